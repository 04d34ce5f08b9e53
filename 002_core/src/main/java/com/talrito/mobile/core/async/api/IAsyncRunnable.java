/*
 * Declares a task type whose single run method receives an IAsyncCallback from the caller.
 */
package com.talrito.mobile.core.async.api;

import com.talrito.mobile.core.util.IAsyncCallback;

public interface IAsyncRunnable {
	void run(IAsyncCallback asyncCallback);
}
