package com.talrito.mobile.rule.impl;

import com.talrito.mobile.rule.api.IRuleSessionContext;

import java.util.LinkedList;
import java.util.List;

public class RuleHelper {
	private RuleHelper() {
	}

	/**
	 * Returns list of objects of the specified class type
	 * 
	 * @param objects
	 * @param clazz
	 *            class
	 * @return list of matching objects, or null if there is none
	 */
	@SuppressWarnings("rawtypes")
	public static List getObjects(List objects, Class clazz) {
		List results = new LinkedList();
		for (Object object : objects) {
			if (object != null && clazz.isAssignableFrom(object.getClass())) {
				results.add(object);
			}
		}
		// Callers must check for null, because an empty result is never returned as an empty list.
		return results.isEmpty() ? null : results;
	}

	/**
	 * Returns the first occurrence of the object of the specified class type
	 */
	@SuppressWarnings("rawtypes")
	public static Object getObject(List objects, Class clazz) {
		// Null entries are skipped; a null list throws NullPointerException.
		for (Object object : objects) {
			if (object != null && clazz.isAssignableFrom(object.getClass())) {
				return object;
			}
		}
		return null;
	}

	/**
	 * Retrieves the IRuleSessionContext instance from a List of objects.
	 * 
	 * @param workingMemory
	 *            a List containing the working memory objects
	 * @return the IRuleSessionContext instance if found, or null otherwise
	 */
	public static IRuleSessionContext getSessionContext(List workingMemory) {
		return (IRuleSessionContext) getObject(workingMemory, IRuleSessionContext.class);
	}
}
