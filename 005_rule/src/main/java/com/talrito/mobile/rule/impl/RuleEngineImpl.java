/*
 * Keeps two registries: rule names mapped to rule classes, and bind URIs mapped to rule execution
 * sets. Rule classes come from /rules.properties at construction or from addRule. The provider
 * built here calls back into createRuleInstance to turn each named rule in a set's XML into a
 * fresh instance. The administrator stores finished sets by URI, and the runtime looks them up to
 * open stateless sessions.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.core.log.api.Trace;
import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.IRuleEngineContext;
import com.talrito.mobile.rule.api.RuleAdministrator;
import com.talrito.mobile.rule.api.RuleException;
import com.talrito.mobile.rule.api.RuleExecutionSet;
import com.talrito.mobile.rule.api.RuleExecutionSetMetadata;
import com.talrito.mobile.rule.api.RuleExecutionSetProvider;
import com.talrito.mobile.rule.api.RuleRuntime;
import com.talrito.mobile.rule.api.RuleServiceProvider;
import com.talrito.mobile.rule.api.RuleSession;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class RuleEngineImpl extends RuleServiceProvider implements RuleEngine, IRuleEngineContext {
	private static final Trace log= Trace.register(RuleEngineImpl.class);
	/**
	 * Bind URI to registered execution set; a null URI or set is never stored because
	 * addRuleExecutionSet rejects both.
	 */
	private Map<String, RuleExecutionSet> ruleSetRepository = Collections.synchronizedMap(new HashMap<String, RuleExecutionSet>());
	/**
	 * Rule name to a class already checked to be an ActiveRule; getRule makes a new instance from
	 * it on every request.
	 */
	private Map<String, Class> ruleRepository = Collections.synchronizedMap(new HashMap<String,Class>());
	/**
	 * The provider gets this engine as its context, so rule names in set XML are resolved against
	 * ruleRepository.
	 */
	@SuppressWarnings("rawtypes")
	private RuleExecutionSetProviderImpl provider = new RuleExecutionSetProviderImpl(this);

	@SuppressWarnings({ "rawtypes", "serial" })
	private RuleRuntime runtime = new RuleRuntime() {

		public List getRegistrations() throws RuleException {
			return new ArrayList<String>(getRuleExecutionSetURIs());
		}

		// The URI lookup comes before the type check, so an unknown URI fails with RuleException
		// whatever the type; any type other than the stateful constant gets a stateless session.
		public RuleSession createRuleSession(String bindUri, Map properties, int type) throws RuleException {
			RuleExecutionSet ruleset = getRuleExecutionSet(bindUri);
			if (ruleset == null) {
				throw new RuleException("Cannot find rule execution set :" + bindUri);
			}
			// stateful sessions are not supported
			if (type == RuleRuntime.STATEFUL_SESSION_TYPE) {
				throw new UnsupportedOperationException();
			}
			return new ActiveStatelessRuleSession(ruleset,bindUri);
		}

	};

	@SuppressWarnings({ "rawtypes", "serial" })
	private RuleAdministrator admin = new RuleAdministrator() {

		public RuleExecutionSetProvider getRuleExecutionSetProvider(Map properties) throws RuleException {
			return provider;
		}

		// Registering under a URI that is already bound removes the old set first, so the new set
		// replaces it.
		public void registerRuleExecutionSet(String bindUri, RuleExecutionSet ruleset, Map properties) throws RuleException {
			if ((bindUri == null) || (ruleset == null)) {
				throw new IllegalArgumentException();
			}
			if (hasRuleExecutionSet(bindUri)) {
				unregisterRuleExecutionSet(bindUri, properties);
			}
			addRuleExecutionSet(bindUri, ruleset);
		}

		public void unregisterRuleExecutionSet(String bindUri, Map properties) throws RuleException {
			if (bindUri == null) {
				throw new IllegalArgumentException();
			}
			removeRuleExecutionSet(bindUri);
		}

	};

	public RuleEngineImpl() {
		InputStream ins = getClass().getResourceAsStream("/rules.properties");
		if (ins != null) {
			// The try-with-resources only closes the stream; any failure while loading is logged
			// and swallowed, and rules added before the failure stay registered.
			try (InputStream closing = ins) {
				loadProperties(ins);
			} catch (Throwable e) {
				log.error("Failed to load in rules.properties", e);
			}
		}
	}

	void loadProperties(InputStream ins) throws IOException, RuleException {
		Properties props = new Properties();
		props.load(ins);
		Iterator<Object> itr = props.keySet().iterator();
		while (itr.hasNext()) {
			// Each key is a rule name and its value a class name, e.g. check=foo.CheckRule
			// registers foo.CheckRule under check; one bad class ends loading with a
			// RuleException.
			String key = (String) itr.next();
			String className = props.getProperty(key);
			addRule(key, className);
		}
	}

	@Override
	public RuleRuntime getRuleRuntime() {
		return runtime;
	}

	@Override
	public RuleAdministrator getRuleAdministrator() {
		return admin;
	}

	public RuleExecutionSet getRuleExecutionSet(String bindUri) {
		return ruleSetRepository.get(bindUri);
	}

	public ActiveRule getRule(String name) throws RuleException {
		try {
			Class clazz = ruleRepository.get(name);
			// An unregistered name gives a null class, and the resulting NullPointerException,
			// like a missing public no-argument constructor, is wrapped in the RuleException
			// below.
			ActiveRule rule = (ActiveRule) clazz.newInstance();
			try {
				// Only a public setName(String) is found; any failure to find or call it is
				// ignored.
				Method setter = clazz.getMethod("setName", String.class);
				setter.invoke(rule, name);
			} catch (Throwable e) {
				// a name setter is optional
			}
			return rule;
		} catch (Exception e) {
			throw new RuleException("Failed to create rule :" + name, e);
		}
	}

	public ActiveRule createRuleInstance(String ruleName) throws RuleException {
		return getRule(ruleName);
	}

	public void addRuleExecutionSet(String bindUri, RuleExecutionSet set) {
		if ((bindUri == null) || (set == null)) {
			throw new IllegalArgumentException();
		}
		ruleSetRepository.put(bindUri, set);
	}

	@SuppressWarnings({ "rawtypes" })
	public void addRule(String name, String ruleclass) throws RuleException {
		if ((name == null) || (ruleclass == null)) {
			throw new IllegalArgumentException();
		}
		try {
			Class clazz = Class.forName(ruleclass);
			// A class that loads but is not an ActiveRule is rejected; a name that is already
			// registered is overwritten.
			if (ActiveRule.class.isAssignableFrom(clazz)) {
				ruleRepository.put(name, clazz);
			} else {
				throw new RuleException("Rule class : " + ruleclass + " is not subclass of ActiveRule");
			}
		} catch (ClassNotFoundException e) {
			throw new RuleException("Cannot find rule class :" + ruleclass, e);
		}
	}

	/**
	 * Returns the live key set of the synchronized map, not a copy; getRegistrations copies it
	 * into a new list.
	 */
	public Set<String> getRuleExecutionSetURIs() {
		return ruleSetRepository.keySet();
	}

	public Set<String> getRuleNames() {
		return ruleRepository.keySet();
	}

	public boolean hasRuleExecutionSet(String bindUri) {
		return ruleSetRepository.containsKey(bindUri);
	}

	public boolean hasRule(String name) {
		return ruleRepository.containsKey(name);
	}

	public RuleExecutionSet removeRuleExecutionSet(String bindUri) {
		return ruleSetRepository.remove(bindUri);
	}

	@SuppressWarnings({ "rawtypes" })
	public String removeRule(String name) {
		Class clazz = ruleRepository.remove(name);
		return clazz != null ? clazz.getName() : null;
	}

	/**
	 * Builds a fresh metadata object on each call, carrying the URI it was found under; null when
	 * no set is bound there.
	 */
	public RuleExecutionSetMetadata getRuleExecutionSetMetadata(String bindUri) {
		RuleExecutionSet ruleset = getRuleExecutionSet(bindUri);
		if (ruleset == null) {
			return null;
		}
		RuleExecutionSetMetaDataImpl info = new RuleExecutionSetMetaDataImpl();
		info.setName(ruleset.getName());
		info.setDescription(ruleset.getDescription());
		info.setUri(bindUri);
		return info;
	}

}
