/*
 * Declares a callback with separate handlers for an asynchronous result and an error.
 */
package com.talrito.mobile.core.ui.api;

public interface IAsyncCallback {

    public void success(Object result) ;
    
    public void failed(Object error);
}
