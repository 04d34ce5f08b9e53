/*
 * Holds a view-group id and a duplicate-free list of view ids, kept in insertion order and created
 * on the first add, then builds one LazyLoadViewGroup from them on first request and caches it.
 */
package com.talrito.mobile.core.ui.common;

import com.talrito.mobile.core.ui.api.IViewGroup;
import com.talrito.mobile.core.ui.api.IViewGroupDescriptor;
import com.talrito.mobile.core.ui.api.IWorkbenchRTContext;

import java.util.LinkedList;

public class BaseViewGroupDescriptor implements IViewGroupDescriptor {
	private LinkedList<String> viewIds;
	private String id;
	private IViewGroup vg;
	@Override
	public IViewGroupDescriptor addView(String viewId) {
		if(viewIds == null){
			viewIds = new LinkedList<String>();
		}
		if(!viewIds.contains(viewId)){
			viewIds.add(viewId);
		}
		return this;
	}

	@Override
	public IViewGroupDescriptor removeView(String viewId) {
		if(viewIds != null){
			viewIds.remove(viewId);
		}
		return this;
	}

	@Override
	public String[] getViewIds() {
		// Gives the caller an array copy, and an empty array rather than null when no view was
		// ever added.
		return viewIds != null ? viewIds.toArray(new String[viewIds.size()]) : new String[0];
	}

	@Override
	public IViewGroup createViewGroup(IWorkbenchRTContext ctx) {
		// Because the group is cached after the first call, views added or removed later do not
		// change the returned group, and later contexts are ignored.
		if(vg == null) {
			vg = new LazyLoadViewGroup(getId(),getViewIds());
			vg.init(ctx);
		}
		return vg;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
