package com.talrito.mobile.core.bean.api;

/**
 * A collection that records whether it was changed.
 */
public interface ICollectionDecorator {
	/**
	 * Reads and resets the flag; isChanged reads it without resetting.
	 */
	boolean checkChangedNClear();
	boolean isChanged();
}
