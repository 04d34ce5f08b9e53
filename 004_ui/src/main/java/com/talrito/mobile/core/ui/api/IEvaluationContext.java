/*
 * Declares lookups of UI components and arbitrary objects, each by name.
 */
package com.talrito.mobile.core.ui.api;

public interface IEvaluationContext {
	public IUIComponent getField(String name);
	public Object  getBean(String name);
}
