/*
 * Mutable holder for an execution set's URI, name and description. Setters fill it and the
 * RuleExecutionSetMetadata getters read it back; any field that is never set reads as null.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.RuleExecutionSetMetadata;

/**
 * Description of a registered execution set: its URI, name and description.
 */
public class RuleExecutionSetMetaDataImpl implements RuleExecutionSetMetadata {
	private String uri;
	private String name;
	private String description;

	@Override
	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
