package com.talrito.mobile.rule.api;

import java.util.List;
import java.util.Map;

/**
 * Entry point for opening sessions against registered execution sets.
 */
public interface RuleRuntime {

         /**
          * Session type codes passed to createRuleSession; any other value is not one of these
          * two.
          */
         public static int STATEFUL_SESSION_TYPE = 0;
         public static int STATELESS_SESSION_TYPE = 1;
         
         /**
          * Return a RuleSession which has the implemented behavior of the interface of the given type
          * 
          * @param bindUri
          * @param properties
          * @param sessionType
          * @return
          * @throws RuleException
          */
         public RuleSession createRuleSession(String bindUri, Map properties, int sessionType) throws RuleException;
         
         
         /**
          * Return a list of RegistrationIdentifers
          * 
          * @return a list of RegistrationIdentifiers representing all existed rule repositories
          */
         public List getRegistrations() throws RuleException;
}
