/*
 * Rule set that keeps its active rules in insertion order keyed by rule name, together with
 * inherited key-value properties, a name, a description, a default filter class name and a version
 * number.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.RuleExecutionSet;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A composite object which holds rules and properties
 * 
 * 
 */
public class CompositeRuleExecutionSet extends PropertySupportObject implements RuleExecutionSet {
	private static final long serialVersionUID = -7321256441136371179L;
	
	/**
	 * Keyed by getName(): adding a rule whose name is already present replaces the old rule but
	 * keeps its original position in iteration order.
	 */
	protected Map<String, ActiveRule> rules = new LinkedHashMap<String,ActiveRule>();
	private String name;
	private String description;
	private String defaultObjectFilter;
	private int currentVersion;
	
	public CompositeRuleExecutionSet() {
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void addRule(ActiveRule rule) {
		if(rule == null ) {
			throw new IllegalArgumentException();
		}
		this.rules.put(rule.getName(), rule);
	}

	public ActiveRule removeRule(String name) {
		return this.rules.remove(name);
	}

	/**
	 * Live key view of the map; removing names through it removes the rules.
	 */
	public Set<String> getAllRuleNames() {
		return this.rules.keySet();
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setDefaultObjectFilter(String filter) {
		defaultObjectFilter = filter;
	}

	@Override
	public String getDefaultObjectFilter() {
		return defaultObjectFilter;
	}

	@Override
	public List getRules() {
		return new LinkedList<ActiveRule>(this.rules.values());
	}

	public int getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}
}
