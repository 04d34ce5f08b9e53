package com.talrito.mobile.core.ui.api;

/**
 * A group of views, initialized with the workbench's runtime context.
 */
public interface IViewGroup {
	void init(IWorkbenchRTContext ctx);
}
