package com.talrito.mobile.rule.impl;

import java.util.List;

/**
 * Test rule: writes what it sees to the StringBuilder among the objects, then adds or removes the
 * object that its "add" or "remove" property names; with "preEval" true it asks the session
 * context for a pre-evaluation first.
 */
public class RecordingRule extends AbstractActiveRule {

	@Override
	public void preEval(List objects) {
		trace(objects).append("p:").append(getName()).append(' ');
	}

	@Override
	public void evaluate(List objects) {
		// Only a property typed boolean equals Boolean.TRUE; the untyped text "true" does not.
		if (Boolean.TRUE.equals(getProperty("preEval"))) {
			RuleHelper.getSessionContext(objects).doPreEval(objects);
		}
		// Records the rule name and the String objects present, for example "second[a, x]".
		trace(objects).append(getName()).append(RuleHelper.getObjects(objects, String.class)).append(' ');
		if (getProperty("add") != null) {
			objects.add(getProperty("add"));
		}
		// When "remove" is unset, the argument is null and only a null element would be dropped.
		objects.remove(getProperty("remove"));
	}

	private static StringBuilder trace(List objects) {
		return (StringBuilder) RuleHelper.getObject(objects, StringBuilder.class);
	}
}
