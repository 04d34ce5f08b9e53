/*
 * Named, described rule whose behaviour is tuned through key-value properties.
 */
package com.talrito.mobile.rule.api;

public interface Rule {
         public String getName();

         public String getDescription();

         public Object getProperty( Object key );

         public void setProperty( Object key, Object value );
}
