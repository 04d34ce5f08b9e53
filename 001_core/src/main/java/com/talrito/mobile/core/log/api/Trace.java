/*
 * Wraps a java.util.logging Logger named by the registering class's full name; error logs the
 * message and the throwable at SEVERE level.
 */
package com.talrito.mobile.core.log.api;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger registered per class; hands on to java.util.logging.
 */
public class Trace {
	private final Logger logger;

	private Trace(Logger logger) {
		this.logger = logger;
	}

	public static Trace register(Class<?> clazz) {
		return new Trace(Logger.getLogger(clazz.getName()));
	}

	public void error(String message, Throwable t) {
		logger.log(Level.SEVERE, message, t);
	}
}
