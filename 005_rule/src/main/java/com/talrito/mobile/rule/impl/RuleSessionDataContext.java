/*
 * Gives session data builders the rule administrator, the runtime and the execution set URL.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.RuleAdministrator;
import com.talrito.mobile.rule.api.RuleRuntime;

public interface RuleSessionDataContext {
	
	public RuleAdministrator getRuleAdmin();
	
	public RuleRuntime getRuleRuntime();
	
	public String getExecuteSetURL();

}
