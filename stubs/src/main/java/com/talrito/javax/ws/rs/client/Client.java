/*
 * Stand-in: the JAX-RS client API that the product ships repackaged under its own package name is
 * not available here. This empty interface only lets IRestClient compile; no member is called.
 */
package com.talrito.javax.ws.rs.client;

/**
 * Declares nothing, unlike the JAX-RS Client.
 */
public interface Client {
}
