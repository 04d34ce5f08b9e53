/*
 * Builds the list of objects for a rule session from a context.
 */
package com.talrito.mobile.rule.impl;

import java.util.List;

public interface RuleSessionDataProvider {
	
	List createRuleSessionData(RuleSessionDataContext context) throws Exception;

}
