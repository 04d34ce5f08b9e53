package com.talrito.mobile.rule.api;

/**
 * Abstract factory for acquiring references to RuleRuntime and RuleAdministrator implementations.
 */
public abstract class RuleServiceProvider {
         
         /**
          * Get the default RuleRuntime object
          * 
          * @return DefaultRuleRuntime
          * @throws RuleException
          */
         public abstract RuleRuntime getRuleRuntime() throws RuleException;

         /**
          * Returns a {@link RuleAdministrator} for an specific engine instance.
          * 
          * @return RuleAdministrator instance
          * @throws RuleException
          */
         public abstract RuleAdministrator getRuleAdministrator() throws RuleException;
}
