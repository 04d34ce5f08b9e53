/*
 * Checked exception that loadConfig throws for invalid rule or rule-set configuration.
 */
package com.talrito.mobile.rule.impl;

public class ConfigurationException extends Exception{
	
	public ConfigurationException(String explanation){
		super(explanation);
	}

	public ConfigurationException() {
		super();
	}
}
