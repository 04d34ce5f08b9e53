/*
 * Static null-safe string helpers: blank means null or nothing but whitespace after trimming, and
 * trim returns null for null.
 */
package com.talrito.mobile.core.util;

/**
 * Null-safe string checks.
 */
public class StringUtils {
	private StringUtils() {
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static String trim(String s) {
		return s == null ? null : s.trim();
	}
}
