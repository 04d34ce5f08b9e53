package com.talrito.mobile.core.ui.api;

/**
 * An input event handed to a command handler.
 */
public class InputEvent {
}
