package com.talrito.mobile.rule.api;

import java.util.List;

/**
 * Rule Execution context
 * 
 *
 */
public interface IRuleSessionContext {
         /**
          * Allows rules to perform any pre-evaluation actions
          * 
          * @param data - the input data list
          */
         public void doPreEval( List<?> data );
}
