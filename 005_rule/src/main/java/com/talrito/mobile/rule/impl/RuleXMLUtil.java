/*
 * Helpers for reading rule XML: the text of a tag, and the Java class for a type name.
 */
package com.talrito.mobile.rule.impl;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RuleXMLUtil {
	public static String getChildElementText(Element elem, String tagName){
		// getElementsByTag matches the element itself and any descendant, so the first match in
		// document order is used; null when there is none.
		Elements elems = elem.getElementsByTag(tagName);
		Element child = elems!=null?elems.first():null;
		return child != null ? child.text() : null;
	}

	public static Class<?> getPropertyType(String type) {
		if (type == null) {
			return null;
		}
		// Unsigned and wrapper names map to the signed primitive, e.g. "uint" and "Integer" both
		// give int.class.
		Class<?> retVal = null;

		// is it a primitive?
		if ("uint".equals(type) || "int".equals(type) || "Integer".equals(type)) {
			retVal = int.class;
		} else if ("ulong".equals(type) || "long".equals(type) || "Long".equals(type)) {
			retVal = long.class;
		} else if ("boolean".equals(type) || "Boolean".equals(type)) {
			retVal = boolean.class;
		} else if ("ubyte".equals(type) || "byte".equals(type) || "Byte".equals(type)) {
			retVal = byte.class;
		} else if ("ushort".equals(type) || "short".equals(type) || "Short".equals(type)) {
			retVal = short.class;
		} else if ("ufloat".equals(type) || "float".equals(type) || "Float".equals(type)) {
			retVal = float.class;
		} else if ("udouble".equals(type) || "double".equals(type) || "Double".equals(type)) {
			retVal = double.class;
		} else if ("String".equals(type)) {
			retVal = String.class;
		} else {
			// otherwise try to load a class with this name
			try {
				// Any other name must be a fully qualified class name such as java.util.Date; if
				// no class with that name is found the result is null.
				retVal = Class.forName(type);
			} catch (ClassNotFoundException e) {
				// unknown type, return null
			}
		}

		return retVal;
	}

}
