/*
 * Gives empty bodies for the progress callbacks, so a subclass overrides only the events it needs
 * and the others do nothing.
 */
package com.talrito.mobile.core.api;

public abstract class AbstractProgressMonitor implements IProgressMonitor {
	@Override
	public void beginTask(int totalWork) {
	}
	@Override
	public void updateProgress(int curProgressWork, String taskInfo) {
	}
	@Override
	public void setTaskName(String taskName) {
	}
	@Override
	public void done(Object result) {
	}
	@Override
	public void taskCanceled(boolean mayInterrupt) {
	}
	/**
	 * A failure reported here is ignored unless a subclass overrides this method.
	 */
	@Override
	public void taskFailed(Throwable ex, String taskInfo) {
	}

}
