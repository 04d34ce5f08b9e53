/*
 * Describes a view group by its id and view ids, and builds the runtime view group that those ids
 * define.
 */
package com.talrito.mobile.core.ui.api;

public interface IViewGroupDescriptor {
	String getId();
	IViewGroupDescriptor addView(String viewId);
	IViewGroupDescriptor removeView(String viewId);
	String[] getViewIds();
	IViewGroup createViewGroup(IWorkbenchRTContext ctx);
}
