/*
 * Update-flow hooks: cancel when the prompt is declined, dismiss when the download fails.
 */
package com.iflytek.aimovie.core;

public interface UpdateCallback 
{
	public void show();
	public void cancel();
	public void dismiss();
}
