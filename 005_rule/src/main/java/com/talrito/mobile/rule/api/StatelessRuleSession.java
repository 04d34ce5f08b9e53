/*
 * Session that runs rules over a data list, optionally passing the returned list through an
 * ObjectFilter.
 */
package com.talrito.mobile.rule.api;

import java.util.List;

public interface StatelessRuleSession extends RuleSession {
         public List executeRules( List data ) throws RuleException;

         public List executeRules( List data, ObjectFilter filter ) throws RuleException;
}
