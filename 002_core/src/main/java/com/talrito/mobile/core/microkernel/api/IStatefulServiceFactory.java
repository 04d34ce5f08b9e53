/*
 * Declares a factory whose one method returns a new stateful service.
 */
package com.talrito.mobile.core.microkernel.api;

/**
 * Stateful Service Factory.
 */
public interface IStatefulServiceFactory {
	public IStatefulService createService();

}
