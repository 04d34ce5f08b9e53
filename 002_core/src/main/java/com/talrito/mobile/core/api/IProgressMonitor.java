/*
 * Callbacks a task reports to: total work, progress with an info text, task name, and an end by
 * result, cancellation or failure.
 */
package com.talrito.mobile.core.api;

/**
 * Receives the progress of a task.
 */
public interface IProgressMonitor {
	void beginTask(int totalWork);
	void updateProgress(int curProgressWork, String taskInfo);
	void setTaskName(String taskName);
	void done(Object result);
	void taskCanceled(boolean mayInterrupt);
	void taskFailed(Throwable ex, String taskInfo);
}
