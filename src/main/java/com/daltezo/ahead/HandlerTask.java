/*
 * Plain mutable holder grouping an AdController listener, a Runnable and an Android Handler.
 */
package com.daltezo.ahead;

import android.os.Handler;

public class HandlerTask {
	public AdController.Listener listener;
	public Runnable task;
	public Handler handler;
}
