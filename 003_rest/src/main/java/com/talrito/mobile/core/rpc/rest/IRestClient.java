package com.talrito.mobile.core.rpc.rest;

import com.talrito.javax.ws.rs.client.Client;

import java.util.concurrent.ExecutorService;

/**
 * Client that also runs built invocations directly and exposes an executor for async calls.
 */
public interface IRestClient extends Client {

	/**
	 * Executes the given invocation and returns its response.
	 */
	ClientResponse invoke(ClientInvocation inv);
	
	/**
	 * Executor used to run asynchronous invocations.
	 */
	ExecutorService asyncInvocationExecutor();
}
