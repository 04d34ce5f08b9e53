/*
 * Exercises the engine's rule registry, its administration of sets by URI, and stateless sessions.
 * RecordingRule makes the order of evaluation show in a StringBuilder carried among the session's
 * objects.
 */
package com.talrito.mobile.rule.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrito.mobile.rule.api.ObjectFilter;
import com.talrito.mobile.rule.api.RuleAdministrator;
import com.talrito.mobile.rule.api.RuleException;
import com.talrito.mobile.rule.api.RuleExecutionSet;
import com.talrito.mobile.rule.api.RuleExecutionSetMetadata;
import com.talrito.mobile.rule.api.RuleRuntime;
import com.talrito.mobile.rule.api.StatelessRuleSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RuleEngineImplTest {
	/**
	 * JUnit creates a new test instance for each test method, so each test starts from a fresh
	 * engine and administrator.
	 */
	private final RuleEngineImpl engine = new RuleEngineImpl();
	private final RuleAdministrator admin = engine.getRuleAdministrator();

	@Test
	public void registersRulesByNameAndClass() throws Exception {
		// A rule named first is expected on a new engine without any addRule call.
		assertTrue(engine.hasRule("first"));
		engine.addRule("extra", RecordingRule.class.getName());
		assertTrue(engine.hasRule("extra"));
		assertEquals("extra", engine.getRule("extra").getName());
		// getRule gives a new rule instance on each call.
		assertNotSame(engine.getRule("extra"), engine.getRule("extra"));
		// removeRule returns the class name the rule was registered with.
		assertEquals(RecordingRule.class.getName(), engine.removeRule("extra"));
		assertFalse(engine.hasRule("extra"));
	}

	@Test
	public void rejectsUnknownAndNonRuleClassesAndUnknownNames() {
		try {
			// A class that cannot be loaded and one that is not a rule both throw RuleException,
			// and neither leaves an entry under x.
			engine.addRule("x", "com.example.NoSuchRule");
			fail("expected RuleException");
		} catch (RuleException expected) {
		}
		try {
			engine.addRule("x", String.class.getName());
			fail("expected RuleException");
		} catch (RuleException expected) {
		}
		assertFalse(engine.hasRule("x"));
		try {
			engine.getRule("x");
			fail("expected RuleException");
		} catch (RuleException expected) {
		}
	}

	@Test
	public void administersSetsByUri() throws Exception {
		RuleExecutionSet old = set("<name>old</name>");
		RuleExecutionSet current = set("<name>current</name><description>now</description>");
		admin.registerRuleExecutionSet("uri", old, null);
		// A second registration under the same URI replaces the first, and the runtime lists that
		// URI only once.
		admin.registerRuleExecutionSet("uri", current, null);
		assertSame(current, engine.getRuleExecutionSet("uri"));
		assertEquals(Collections.singletonList("uri"), engine.getRuleRuntime().getRegistrations());
		// Metadata takes the URI from the registration and the name and description from the set.
		RuleExecutionSetMetadata metadata = engine.getRuleExecutionSetMetadata("uri");
		assertEquals("uri", metadata.getUri());
		assertEquals("current", metadata.getName());
		assertEquals("now", metadata.getDescription());

		admin.unregisterRuleExecutionSet("uri", null);
		assertFalse(engine.hasRuleExecutionSet("uri"));
		// After unregistering, the metadata lookup gives null instead of throwing.
		assertNull(engine.getRuleExecutionSetMetadata("uri"));
	}

	@Test
	public void statelessSessionRunsRulesInOrderOverSharedObjects() throws Exception {
		// first adds x. second has a boolean preEval, so it asks for pre-evaluation and then
		// removes a. third has no properties, so its remove(null) changes nothing.
		admin.registerRuleExecutionSet("flow", set("<name>flow</name>"
				+ "<rule><name>first</name><property name=\"add\" value=\"x\"/></rule>"
				+ "<rule><name>second</name><property name=\"preEval\" type=\"boolean\" value=\"true\"/>"
				+ "<property name=\"remove\" value=\"a\"/></rule>"
				+ "<rule><name>third</name></rule>"), null);
		StringBuilder trace = new StringBuilder();
		// A mutable ArrayList is needed because the rules add and remove objects; Arrays.asList
		// alone is fixed-size and would throw on add.
		List result = session("flow").executeRules(new ArrayList(Arrays.asList(trace, "a")));

		// Trace: first sees [a] and adds x. second triggers preEval of itself and third, sees [a,
		// x] and removes a. third then sees [x]. first is not pre-evaluated.
		assertEquals("first[a] p:second p:third second[a, x] third[x] ", trace.toString());
		assertEquals(Arrays.asList(trace, "x"), result);
	}

	@Test
	public void filterDropsAndReplacesObjects() throws Exception {
		admin.registerRuleExecutionSet("flow", set("<name>flow</name><rule><name>first</name></rule>"), null);
		List result = session("flow").executeRules(new ArrayList(Arrays.asList(new StringBuilder(), "a")),
				new ObjectFilter() {
					public Object filter(Object obj) {
						// The StringBuilder maps to null and is dropped, and a becomes A, so only
						// A is returned.
						return obj instanceof String ? ((String) obj).toUpperCase() : null;
					}

					public void reset() {
					}
				});
		assertEquals(Collections.singletonList("A"), result);
	}

	@Test
	public void refusesStatefulSessionsAndUnknownUris() throws Exception {
		admin.registerRuleExecutionSet("flow", set("<name>flow</name>"), null);
		try {
			// Stateful sessions throw UnsupportedOperationException, which is unchecked, rather
			// than RuleException.
			engine.getRuleRuntime().createRuleSession("flow", null, RuleRuntime.STATEFUL_SESSION_TYPE);
			fail("expected UnsupportedOperationException");
		} catch (UnsupportedOperationException expected) {
		}
		try {
			session("unknown");
			fail("expected RuleException");
		} catch (RuleException expected) {
		}
	}

	private RuleExecutionSet set(String content) throws RuleException {
		// Wraps the content in the set's root element and builds the set through the provider
		// without registering it.
		return admin.getRuleExecutionSetProvider(null)
				.createRuleExecutionSet("<rule-execution-set>" + content + "</rule-execution-set>", null);
	}

	private StatelessRuleSession session(String uri) throws RuleException {
		return (StatelessRuleSession) engine.getRuleRuntime().createRuleSession(uri, null,
				RuleRuntime.STATELESS_SESSION_TYPE);
	}
}
