/*
 * Read-only identity of a registered rule set: bind URI, name, description.
 */
package com.talrito.mobile.rule.api;

public interface RuleExecutionSetMetadata {
         public String getUri();

         public String getName();

         public String getDescription();
}
