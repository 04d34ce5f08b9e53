package com.talrito.mobile.core.bean.api;

/**
 * Change support that the collection decorators fire their events through.
 */
public class PropertyChangeSupport extends java.beans.PropertyChangeSupport {
	private static final long serialVersionUID = 1L;

	/**
	 * sourceBean is the source of every event fired; null throws NullPointerException.
	 */
	public PropertyChangeSupport(Object sourceBean) {
		super(sourceBean);
	}
}
