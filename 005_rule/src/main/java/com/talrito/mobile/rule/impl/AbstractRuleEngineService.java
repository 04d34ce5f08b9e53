/*
 * Rule engine service built on a private RuleEngineImpl: most public methods delegate to it, and
 * the rest look up rule sets by bind URI to read or write properties on a set or on one of its
 * rules. Starting the service calls loadConfig, which reads the element returned by the subclass's
 * loadRulesetConfig. It first processes the <rule> name-to-class mappings, then builds each
 * <rule-execution-set> through the administrator's provider and registers it. The provider is
 * therefore only called after all rule elements have been handled.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.core.log.api.Trace;
import com.talrito.mobile.core.util.StringUtils;
import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.Rule;
import com.talrito.mobile.rule.api.RuleAdministrator;
import com.talrito.mobile.rule.api.RuleException;
import com.talrito.mobile.rule.api.RuleExecutionSet;
import com.talrito.mobile.rule.api.RuleExecutionSetMetadata;
import com.talrito.mobile.rule.api.RuleExecutionSetProvider;
import com.talrito.mobile.rule.api.RuleRuntime;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jsoup.nodes.Element;

public abstract class AbstractRuleEngineService implements RuleEngine {
	private static Trace log = Trace.register(AbstractRuleEngineService.class);
	/**
	 * The single engine behind this service; rules, rule sets, the administrator and the runtime
	 * are all obtained from it.
	 */
	private RuleEngineImpl ruleEngine = new RuleEngineImpl();

	@Override
	public RuleAdministrator getRuleAdministrator() {
		return ruleEngine.getRuleAdministrator();
	}

	@Override
	public RuleRuntime getRuleRuntime() {
		return ruleEngine.getRuleRuntime();
	}

	/**
	 * Returns null both when the name resolves to something that is not an ActiveRule and when the
	 * engine throws RuleException, so callers cannot tell the two cases apart.
	 */
	public Set getRulePropertyNames(String ruleName) {
		try {
			Rule rule = ruleEngine.getRule(ruleName);
			if(!(rule instanceof ActiveRule) )
				return null;
			return ((ActiveRule)rule).getPropertyNames();
		} catch (RuleException e) {
			return null;
		}
	}

	/**
	 * An unknown bind URI yields the shared immutable empty set; otherwise a fresh HashSet of
	 * names is built, skipping null rules, so duplicate names collapse into one.
	 */
	public Set getRulesNameofRuleSet(String bindUri) {
		RuleExecutionSet ruleset = findRuleExecutionSet(bindUri);
		if (ruleset == null) {
			return Collections.EMPTY_SET;
		}
		Set names = new HashSet();
		for (Rule rule : ruleset.getRules()) {
			if (rule != null) {
				names.add(rule.getName());
			}
		}
		return names;
	}

	private RuleExecutionSet findRuleExecutionSet(String bindUri) {
		return ruleEngine.getRuleExecutionSet(bindUri);
	}

	/**
	 * Null when the set has no rule with that name; the set itself must be registered, see
	 * findRuleofRuleExecutionSet.
	 */
	public Object getRulePropertyOfRuleset(String bindUri, String ruleName, String propertyName) throws RuleException {
		Rule theRule = findRuleofRuleExecutionSet(bindUri, ruleName);
		if (theRule != null) {
			return theRule.getProperty(propertyName);
		}
		return null;
	}

	/**
	 * Linear scan in getRules order that returns the first rule whose name equals ruleName. The
	 * bind URI must name a registered set, because ruleset is used without a null check.
	 */
	private Rule findRuleofRuleExecutionSet(String bindUri, String ruleName) throws RuleException {
		RuleExecutionSet ruleset = findRuleExecutionSet(bindUri);
		for (Rule rule : ruleset.getRules()) {
			if (rule != null) {
				String name = rule.getName();
				if (name.equals(ruleName)) {
					return rule;
				}
			}

		}
		return null;
	}

	/**
	 * Does nothing when the set has no rule of that name; the bind URI must be registered.
	 */
	public void setRulePropertyOfRuleset(String bindUri, String ruleName, String propertyName, Object value)
	        throws RuleException {
		Rule theRule = findRuleofRuleExecutionSet(bindUri, ruleName);
		if (theRule != null) {
			theRule.setProperty(propertyName, value);
		}
	}

	/**
	 * As with the rule lookups, bindUri must be registered, because ruleset is dereferenced
	 * directly.
	 */
	public Object getPropertyOfRuleSet(String bindUri, String propertyName) throws RuleException {
		RuleExecutionSet ruleset = findRuleExecutionSet(bindUri);
		return ruleset.getProperty(propertyName);
	}

	public void setPropertyOfRuleSet(String bindUri, String propertyName, Object value) throws RuleException {
		RuleExecutionSet ruleset = findRuleExecutionSet(bindUri);
		ruleset.setProperty(propertyName, value);
	}

	/**
	 * Registers a name-to-class mapping; loadConfig makes the same call for <rule> elements that
	 * give a class.
	 */
	public void addRule(String name, String ruleclass) throws RuleException {
		this.ruleEngine.addRule(name, ruleclass);
	}

	public void addRuleExecutionSet(String bindUri, RuleExecutionSet set) {
		this.ruleEngine.addRuleExecutionSet(bindUri, set);
	}

	/**
	 * Retrieve a rule by name. The rule name must have been registered in
	 * the RuleEngine via the {@link #addRule(String, String)} api
	 * 
	 * @param name -
	 *            rule name
	 * @return Rule
	 */
	public Rule getRule(String name) throws RuleException {
		return this.ruleEngine.getRule(name);
	}

	public RuleExecutionSet getRuleExecutionSet(String bindUri) {
		return this.ruleEngine.getRuleExecutionSet(bindUri);
	}

	public RuleExecutionSetMetadata getRuleExecutionSetMetadata(String bindUri) {
		return this.ruleEngine.getRuleExecutionSetMetadata(bindUri);
	}

	public Set getRuleExecutionSetURIs() {
		return this.ruleEngine.getRuleExecutionSetURIs();
	}

	public Set getRuleNames() {
		return this.ruleEngine.getRuleNames();
	}

	public boolean hasRule(String name) {
		return this.ruleEngine.hasRule(name);
	}

	public boolean hasRuleExecutionSet(String bindUri) {
		return this.ruleEngine.hasRuleExecutionSet(bindUri);
	}

	public String removeRule(String name) {
		return this.ruleEngine.removeRule(name);
	}

	public RuleExecutionSet removeRuleExecutionSet(String bindUri) {
		return this.ruleEngine.removeRuleExecutionSet(bindUri);
	}

	/**
	 * Starting only loads configuration; stopService does nothing.
	 */
	protected void startService() throws Exception {
		loadConfig();
	}

	void loadConfig() throws Exception {
		Element config = this.loadRulesetConfig();
		// getElementsByTag matches at any depth, so any <rule> element anywhere under the config
		// root is processed here.
		List<Element> elements = config.getElementsByTag("rule");
		for (Element element : elements) {
			if (element == null) {
				continue;
			}
			String ruleName = RuleXMLUtil.getChildElementText(element, "name");
			String ruleClass = RuleXMLUtil.getChildElementText(element, "class");
			// A null name fails the whole load with ConfigurationException; a present name is
			// trimmed and passes.
			if( ruleName == null ) {
				throw new ConfigurationException("Invalid rule configuration ");
			}
			ruleName = ruleName.trim();
			// A <rule> with a blank class only references an already known name. For example
			// <rule><name>A</name></rule> passes only if A was added earlier, by addRule or by a
			// preceding <rule> element that gave a class.
			if (StringUtils.isBlank(ruleClass) && !this.ruleEngine.hasRule(ruleName)) {
				throw new ConfigurationException("Cannot find rule with name :" + ruleName);
			}
			if (StringUtils.isNotBlank(ruleClass)) {
				this.ruleEngine.addRule(ruleName, StringUtils.trim(ruleClass));
			}
		}
		// Rule sets are handled only after every <rule> element, so a set can use rule names
		// declared anywhere in the config.
		elements = config.getElementsByTag("rule-execution-set");
		for (Element element : elements) {
			if (element == null) {
				continue;
			}
			String name = RuleXMLUtil.getChildElementText(element, "name");
			// The name here is only checked for presence; registration uses ruleset.getName() from
			// the provider's result, not this text.
			if( StringUtils.isBlank(name)) {
				throw new ConfigurationException("Invalid ruleset configuration, missing ruleset name");
			}
			// A provider is obtained for each element, and the provider, creation and registration
			// all receive null properties.
			RuleExecutionSetProvider provider = this.ruleEngine.getRuleAdministrator().getRuleExecutionSetProvider(null);
			RuleExecutionSet ruleset = provider.createRuleExecutionSet(element, null);
			this.ruleEngine.getRuleAdministrator().registerRuleExecutionSet(ruleset.getName(), ruleset, null);
		}
	}

	protected void stopService() throws Exception {
	}

	/**
	 * Subclasses supply the root configuration element; it must not be null, because loadConfig
	 * dereferences it.
	 */
	protected abstract Element loadRulesetConfig();
}
