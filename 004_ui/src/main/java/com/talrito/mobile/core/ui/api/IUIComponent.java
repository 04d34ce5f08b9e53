package com.talrito.mobile.core.ui.api;

/**
 * A UI field, looked up by name.
 */
public interface IUIComponent {
}
