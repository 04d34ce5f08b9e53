/*
 * Checks how the provider turns set XML into a RuleExecutionSet. It covers trimmed names and
 * descriptions, rules kept in document order, property values converted by their type attribute,
 * and the RuleException for bad input.
 */
package com.talrito.mobile.rule.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.RuleAdministrator;
import com.talrito.mobile.rule.api.RuleException;
import com.talrito.mobile.rule.api.RuleExecutionSet;

import java.util.List;

import org.junit.Test;

public class RuleExecutionSetProviderImplTest {
	private final RuleAdministrator admin = new RuleEngineImpl().getRuleAdministrator();

	@Test
	public void buildsSetWithRulesInOrderAndTypedProperties() throws Exception {
		RuleExecutionSet set = create("<rule-execution-set>"
				+ "<name> orders </name><description> Order checks </description>"
				+ "<rule><name>second</name><description> Second rule </description>"
				+ "<property name=\"count\" type=\"int\" value=\" 5 \"/>"
				+ "<property name=\"ratio\" type=\"double\" value=\"0.25\"/>"
				+ "<property name=\"flag\" type=\"boolean\" value=\"true\"/>"
				+ "<property name=\"label\" value=\"  padded  \"/>"
				+ "<property name=\"odd\" type=\"NoSuchType\" value=\"as text\"/>"
				+ "</rule><rule><name>first</name></rule></rule-execution-set>");

		assertEquals("orders", set.getName());
		assertEquals("Order checks", set.getDescription());
		List<ActiveRule> rules = set.getRules();
		assertEquals(2, rules.size());
		// Rules keep document order: second was written first, so it sits at index 0.
		assertEquals("first", rules.get(1).getName());
		ActiveRule rule = rules.get(0);
		assertEquals("second", rule.getName());
		assertEquals("Second rule", rule.getDescription());
		// " 5 " becomes Integer 5, so the value is trimmed before the int conversion.
		assertEquals(5, rule.getProperty("count"));
		assertEquals(0.25, rule.getProperty("ratio"));
		assertEquals(Boolean.TRUE, rule.getProperty("flag"));
		// Values without a type stay text but are trimmed.
		assertEquals("padded", rule.getProperty("label"));
		// An unknown type name falls back to the plain text instead of failing.
		assertEquals("as text", rule.getProperty("odd"));
	}

	@Test
	public void rejectsUnregisteredRuleAndBlankPropertyName() {
		// Rejected: a rule name the engine does not know, and a property name made only of
		// whitespace.
		assertRejected("<rule-execution-set><name>s</name><rule><name>unknown</name></rule></rule-execution-set>");
		assertRejected("<rule-execution-set><name>s</name><rule><name>first</name>"
				+ "<property name=\" \" value=\"1\"/></rule></rule-execution-set>");
	}

	private RuleExecutionSet create(String xml) throws RuleException {
		return admin.getRuleExecutionSetProvider(null).createRuleExecutionSet(xml, null);
	}

	private void assertRejected(String xml) {
		try {
			create(xml);
			fail("expected RuleException");
		} catch (RuleException expected) {
		}
	}
}
