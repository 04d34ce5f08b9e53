package com.talrito.mobile.core.api;

/**
 * Turns a text into a value of one type.
 */
public interface PropertyEditor {
	/**
	 * Text that cannot be converted to the type throws IllegalArgumentException.
	 */
	void setAsText(String text) throws IllegalArgumentException;
	Object getValue();
}
