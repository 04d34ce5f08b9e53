package com.talrito.mobile.rule.api;

/**
 * Common view of a session over one execution set.
 */
public interface RuleSession {
         public RuleExecutionSetMetadata getRuleExecutionSetMetadata() throws RuleException;

         public void release() throws RuleException;

         /**
          * Returns the type of this session, as defined in the RuleRuntime interface,
          * e.g. {@link RuleRuntime#STATEFUL_SESSION_TYPE}.
          * 
          * @return int session type
          * @throws RuleException
          */
         public int getType() throws RuleException;
}
