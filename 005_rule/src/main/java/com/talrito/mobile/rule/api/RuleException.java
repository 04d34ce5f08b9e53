package com.talrito.mobile.rule.api;

/**
 * Checked error of the rule engine.
 */
public class RuleException extends Exception {
	private static final long serialVersionUID = 1L;

	public RuleException(String message) {
		super(message);
	}

	public RuleException(String message, Throwable cause) {
		super(message, cause);
	}
}
