/*
 * Named, described set of active rules that carries its own key-value properties and the class
 * name of a default object filter, kept as a string.
 */
package com.talrito.mobile.rule.api;

import java.util.List;

/**
 * RuleExecutionSet representing a set of rules.
 * <p>
 * 
 */
public interface RuleExecutionSet {
         public String getName();

         public String getDescription();

         public Object getProperty( Object key );

         public void setProperty( Object key, Object value );

         public void setDefaultObjectFilter( String className );

         public String getDefaultObjectFilter();

         public List<ActiveRule> getRules();
}
