/*
 * Turns an XML rule set description into a CompositeRuleExecutionSet. For each rule element it
 * asks the engine context for a new instance of the named rule and lets the rule read its own
 * element. The set's name and description come from the XML, and any rule that cannot be built
 * fails the whole set.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.IRuleEngineContext;
import com.talrito.mobile.rule.api.RuleException;
import com.talrito.mobile.rule.api.RuleExecutionSet;
import com.talrito.mobile.rule.api.RuleExecutionSetProvider;

import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class RuleExecutionSetProviderImpl implements RuleExecutionSetProvider {
	private final IRuleEngineContext engine;

	public RuleExecutionSetProviderImpl(IRuleEngineContext engine) {
		if (engine == null) {
			throw new IllegalArgumentException();
		}
		this.engine = engine;
	}

	@SuppressWarnings("rawtypes")
	public RuleExecutionSet createRuleExecutionSet(String xml, Map properties) throws RuleException {
		// Jsoup parses the string as HTML, so the rule tags are found inside the document it
		// generates.
		return createRuleExecutionSet(Jsoup.parse(xml), properties);
	}

	@SuppressWarnings("rawtypes")
	public RuleExecutionSet createRuleExecutionSet(Element xmlConfig, Map properties) throws RuleException {
		if (xmlConfig == null) {
			throw new IllegalArgumentException();
		}
		List<Element> elements = xmlConfig.getElementsByTag("rule");
		CompositeRuleExecutionSet ruleSet = new CompositeRuleExecutionSet();
		// The lookup searches all descendants in document order, so the first name element under
		// the root is used, which is the set's own name only if it comes before the rules.
		String s = RuleXMLUtil.getChildElementText(xmlConfig, "name");
		if (s != null) {
			ruleSet.setName(s.trim());
		}
		s = RuleXMLUtil.getChildElementText(xmlConfig, "description");
		if (s != null) {
			ruleSet.setDescription(s.trim());
		}
		for (Element element : elements) {
			if (element == null) {
				continue;
			}
			String ruleName = RuleXMLUtil.getChildElementText(element, "name");
			if (ruleName == null) {
				throw new RuleException("Invalid rule execution set configuration ");
			}
			ruleName = ruleName.trim();
			try {
				ActiveRule rule = engine.createRuleInstance(ruleName);
				rule.initialize(element);
				ruleSet.addRule(rule);
			} catch (Exception e) {
				throw new RuleException("Failed to initialize rule :" + ruleName, e);
			}
		}
		return ruleSet;
	}

}
