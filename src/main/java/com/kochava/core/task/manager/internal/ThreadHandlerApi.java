/*
 * Exposes a primary Android Handler, a UI Handler and an ExecutorService thread pool for
 * scheduling work.
 */
package com.kochava.core.task.manager.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

public interface ThreadHandlerApi
{
	@NonNull
	Handler getPrimaryHandler();

	@NonNull
	Handler getUiHandler();

	@NonNull
	ExecutorService getThreadPool();
}
