package com.talrito.mobile.core.ui.common;

import com.talrito.mobile.core.ui.api.IViewGroup;
import com.talrito.mobile.core.ui.api.IWorkbenchRTContext;

/**
 * View group that keeps the ids of its views, to be loaded when shown.
 */
public class LazyLoadViewGroup implements IViewGroup {
	private final String id;
	private final String[] viewIds;
	private IWorkbenchRTContext ctx;

	/**
	 * The array is stored as given, so later changes by the caller show up here.
	 */
	public LazyLoadViewGroup(String id, String[] viewIds) {
		this.id = id;
		this.viewIds = viewIds;
	}

	@Override
	public void init(IWorkbenchRTContext ctx) {
		this.ctx = ctx;
	}
}
