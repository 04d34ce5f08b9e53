/*
 * Contract for acting on an input event and reporting the outcome as text.
 */
package com.talrito.mobile.core.ui.api;

public interface ICommandHandler  {
	/**
	 * 返回成功执行后的操作结果信息
	 */
	String execute(InputEvent event);
}
