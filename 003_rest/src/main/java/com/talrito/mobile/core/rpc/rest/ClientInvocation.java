package com.talrito.mobile.core.rpc.rest;

/**
 * An invocation built for an IRestClient to run.
 */
public class ClientInvocation {
}
