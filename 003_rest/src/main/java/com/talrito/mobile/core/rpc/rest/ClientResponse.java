package com.talrito.mobile.core.rpc.rest;

/**
 * Response of an invocation run by an IRestClient.
 */
public class ClientResponse {
}
