/*
 * Forwards each profiling result into the producer's channel with trySend, which never suspends
 * the caller.
 */
package com

import android.os.ProfilingResult
import java.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

public class ProfilingResultChannelConsumer(val producerScope: ProducerScope<ProfilingResult>) : Consumer<Any>
{
    override fun accept(result: Any)
    {
        producerScope.trySend(result as ProfilingResult)
    }
}
