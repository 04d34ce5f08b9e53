/*
 * Drives the service's startup from inline configuration text that a test subclass hands to Jsoup.
 * The test then reads and writes rules, sets and their properties through the service. It also
 * checks that bad configuration makes startService throw ConfigurationException.
 */
package com.talrito.mobile.rule.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;

public class AbstractRuleEngineServiceTest {

	static class XmlRuleEngineService extends AbstractRuleEngineService {
		private final String xml;

		XmlRuleEngineService(String xml) {
			this.xml = xml;
		}

		@Override
		protected Element loadRulesetConfig() {
			// Jsoup.parse uses the HTML parser here, which wraps the text in html and body
			// elements; the tests expect the rule elements to be found anyway.
			return Jsoup.parse(xml);
		}
	}

	@Test
	public void startLoadsRulesAndSetsFromXml() throws Exception {
		// The class name is padded with spaces and is expected to be trimmed. The set refers to
		// "first", which this text does not declare, and it is still expected to load.
		XmlRuleEngineService service = new XmlRuleEngineService(
				"<rule><name>adder</name><class> " + RecordingRule.class.getName() + " </class></rule>"
				+ "<rule-execution-set><name>orders</name>"
				+ "<rule><name>adder</name><property name=\"add\" value=\"x\"/></rule>"
				+ "<rule><name>first</name></rule></rule-execution-set>");
		service.startService();

		assertTrue(service.hasRule("adder"));
		assertTrue(service.hasRuleExecutionSet("orders"));
		assertEquals(new HashSet<String>(Arrays.asList("adder", "first")), service.getRulesNameofRuleSet("orders"));
		// An unknown set name yields an empty set of names, not null.
		assertTrue(service.getRulesNameofRuleSet("unknown").isEmpty());

		assertEquals("x", service.getRulePropertyOfRuleset("orders", "adder", "add"));
		service.setRulePropertyOfRuleset("orders", "adder", "add", "y");
		assertEquals("y", service.getRulePropertyOfRuleset("orders", "adder", "add"));

		assertNull(service.getPropertyOfRuleSet("orders", "owner"));
		service.setPropertyOfRuleSet("orders", "owner", "shop");
		assertEquals("shop", service.getPropertyOfRuleSet("orders", "owner"));
	}

	@Test
	public void rejectsInvalidConfiguration() throws Exception {
		// Rejected in turn: a rule with no name, a set rule naming an unregistered rule, and a set
		// with no name.
		assertRejected("<rule><class>" + RecordingRule.class.getName() + "</class></rule>");
		assertRejected("<rule><name>unregistered</name></rule>");
		assertRejected("<rule-execution-set><description>no name</description></rule-execution-set>");
	}

	private void assertRejected(String xml) throws Exception {
		try {
			new XmlRuleEngineService(xml).startService();
			fail("expected ConfigurationException");
		} catch (ConfigurationException expected) {
		}
	}
}
