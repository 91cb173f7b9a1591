/*
 * Top-level shortcuts forwarding job options and callbacks to the shared FTRJobManager instance,
 * under a fixed Java-visible class name.
 */
@file:JvmName("FTRJobManagerKt")

package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback

suspend fun<T> asyncJob(options: FTRJobOptions<T>) = FTRJobManager.instance.async<T>(options)

fun<T> launchJob(options: FTRJobOptions<T>, onFailure: ResultCallback<Throwable>? = null, onSuccess: ResultCallback<T>? = null) = FTRJobManager.instance.launch(
    options,
    onFailure,
    onSuccess
)
