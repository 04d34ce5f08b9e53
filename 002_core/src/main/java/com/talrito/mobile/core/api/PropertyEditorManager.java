package com.talrito.mobile.core.api;

/**
 * Finds editors for the primitive types and String; the JDK's editors do the conversion.
 */
public class PropertyEditorManager {
	private PropertyEditorManager() {
	}

	/**
	 * Returns null for null and for any type other than a primitive or String.
	 */
	public static PropertyEditor findEditor(Class<?> type) {
		// Other classes are refused even when the JDK has an editor for them.
		if (type == null || !(type.isPrimitive() || type == String.class)) {
			return null;
		}
		final java.beans.PropertyEditor editor = java.beans.PropertyEditorManager.findEditor(type);
		if (editor == null) {
			return null;
		}
		// Adapter that passes text and value straight through to the JDK editor.
		return new PropertyEditor() {
			@Override
			public void setAsText(String text) {
				editor.setAsText(text);
			}

			@Override
			public Object getValue() {
				return editor.getValue();
			}
		};
	}
}
