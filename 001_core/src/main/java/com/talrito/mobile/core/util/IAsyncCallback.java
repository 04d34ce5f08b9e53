/*
 * Receives an asynchronous call's result or error.
 */
package com.talrito.mobile.core.util;

public interface IAsyncCallback {
	
	void success(Object result);
	void failed(Object error);

}
