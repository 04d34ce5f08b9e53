package com.talrito.mobile.rule.api;

import java.util.Map;

import org.jsoup.nodes.Element;

/**
 * Creates RuleExecutionSet objects so that they may be registered with the rule engine.
 * 
 * A RuleExecutionSet contains references to the Rule objects used during a RuleSession.
 */
public interface RuleExecutionSetProvider {
         /**
          * Builds a set for a bind URI from provider properties alone, without XML.
          */
         public RuleExecutionSet createRuleExecutionSet( String bindUri, Map properties ) throws RuleException;
         
         /**
          * Creates a RuleExecutionSet from an XML configuration element.
          * <p>
          * The rules referred to by the configuration still need to be registered
          * with the RuleEngine before calling this api.
          * 
          * @param xml configuration xml
          * @param properties
          * @return
          * @throws RuleException
          */
         public RuleExecutionSet createRuleExecutionSet(Element xml, Map properties) throws RuleException;
}
