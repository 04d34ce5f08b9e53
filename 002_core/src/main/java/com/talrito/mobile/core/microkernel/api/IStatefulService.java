package com.talrito.mobile.core.microkernel.api;

/**
 * A service that holds state; instances come from an IStatefulServiceFactory.
 */
public interface IStatefulService {
}
