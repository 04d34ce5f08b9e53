/*
 * Marker type with no members; it only names a common type.
 */
package com.talrito.mobile.rule.api;

public interface Handle {
}
