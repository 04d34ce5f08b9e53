package com.talrito.mobile.rule.api;

import java.util.Map;

/**
 * This interface defines the operations for administering a rule engine
 * <p>
 * It registers and unregisters RuleExecutionSets, and provides a factory method to create RuleExecutionSetProviders.
 */
public interface RuleAdministrator {
         /**
          * Factory method to create RuleExecutionSetProvider
          * 
          * @param properties - provider properties
          * @return RuleExecutionSetProvider
          * @throws RuleException
          */
         public RuleExecutionSetProvider getRuleExecutionSetProvider( Map properties ) throws RuleException;

         /**
          * Registers a RuleExecutionSet with the RuleAdministrator
          * 
          * @param bindUri - bind URI for RuleExecutionSet
          * @param rset - RuleExecutionSet
          * @param properties - registration properties
          * @throws RuleException
          */
         public void registerRuleExecutionSet( String bindUri, RuleExecutionSet rset, Map properties )
                           throws RuleException;

         /**
          * Unregisters a RuleExecutionSet from RuleAdministrator
          * @param bindUri - bind URI used to identify a RuleExecutionSet
          * @param properties - registration properties
          * @throws RuleException
          */
         public void unregisterRuleExecutionSet( String bindUri, Map properties ) throws RuleException;
}
