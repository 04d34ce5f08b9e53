/*
 * Base for active rules that holds a name and description and, in initialize, loads the
 * description and the properties from an XML element. Subclasses supply evaluate; preEval does
 * nothing unless overridden.
 */
package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.ActiveRule;
import com.talrito.mobile.rule.api.RuleException;

import java.util.List;

import org.jsoup.nodes.Element;

public abstract class AbstractActiveRule extends PropertySupportObject implements ActiveRule {

	private String name;
	private String description;

	public String getName() {
		// Without an explicit name the simple class name is used, and CompositeRuleExecutionSet
		// keys rules by this name, so two unnamed instances of one class would replace each other
		// there.
		if( this.name == null ) {
			return this.getClass().getSimpleName();
		}
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription( String description ) {
		this.description = description;
	}

	public void setName( String name ) {
		this.name = name;
	}

	/**
	 * Initialize the rule, passing a configuration element.
	 *
	 * @param configXml parameters for the rule
	 */
	@Override
	public void initialize( Element configXml ) throws RuleException {
		// A null element leaves the description and properties untouched.
		if( configXml == null ) {
			return;
		}
		String s = RuleXMLUtil.getChildElementText( configXml, "description" );
		if( s != null ) {
			setDescription( s.trim() );
		}
		initProperties( configXml );
	}

	@Override
	public void preEval( List data ) {
	}
}
