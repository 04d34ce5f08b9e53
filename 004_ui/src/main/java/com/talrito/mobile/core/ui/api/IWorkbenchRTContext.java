package com.talrito.mobile.core.ui.api;

/**
 * Runtime context of the workbench.
 */
public interface IWorkbenchRTContext {
}
