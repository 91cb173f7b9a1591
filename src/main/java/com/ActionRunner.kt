/*
 * Groups many small callbacks into one class: each interface method casts the stored target and
 * argument to the types its body needs and runs that body. Where one method serves several cases,
 * the kind code picks the branch. The three constructor values are the only state, and they are
 * read again on every call. A kind that does not match the target's real type fails with
 * ClassCastException at the first cast.
 */
package com

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.ListenerSet
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.work.DirectExecutor

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.common.base.Preconditions
import com.mparticle.internal.KitManager
import com.mparticle.internal.KitsLoadedCallback

import io.sentry.Baggage
import io.sentry.EnvelopeSender
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.JsonObjectReader
import io.sentry.OutboxSender
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryTracer
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.hints.Retryable
import io.sentry.hints.SubmissionResult
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.transport.TransportResult
import io.sentry.util.HintUtils
import io.sentry.util.TracingUtils

import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.functions.Function0

/** Runs one of several callback bodies, chosen by [kind], on [target] and [argument]. */
class ActionRunner(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : ListenerSet.Event<Any?>, SynchronizationGuard.CriticalSection<Any?>, CallbackToFutureAdapter.Resolver<Any?>, com.mparticle.m0, HintUtils.SentryConsumer<Any?>, io.sentry.s, Scope.IWithTransaction, ScopeCallback, io.sentry.instrumentation.file.a_2, Scope.IWithPropagationContext {
    /**
     * Tells a Transformer listener that export has completed. checkNotNull throws
     * NullPointerException rather than pass a null first argument to onCompleted.
     */
    override fun invoke(eventListener: Any?) {
        val target = target as Transformer
        val param = argument as ExportResult
        val cast = eventListener as Transformer.Listener
        cast.onCompleted(Preconditions.checkNotNull(target.A), param)
    }

    /**
     * Kind 4 takes the KitManager branch; every other kind takes the KitsLoadedCallback branch.
     */
    override fun a() {
        if (kind != 4) {
            com.mparticle.internal.d.b(target as com.mparticle.internal.d, argument as KitsLoadedCallback)
        } else {
            com.mparticle.internal.d.a(target as com.mparticle.internal.d, argument as KitManager)
        }
    }

    /**
     * Both branches return null. Kind 1 records success for the whole iterable at once; any other
     * kind reads the argument as a map.
     */
    override fun execute(): Any? {
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            (target as Uploader).c.recordSuccess((argument as Iterable<Nothing>))
            return null
        }
        val t = target as Uploader
        val arg = argument as HashMap<*, *>
        // Each map entry gives one dropped-event record, with its String key and Int count. For
        // example, a map with two entries makes two calls. An empty map records nothing.
        for (entry in arg.entries) {
            val last = entry.value
            t.i.recordLogEventDropped(last as Int, LogEventDropped.Reason.INVALID_PAYLOD, entry.key as String)
        }
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val index1 = target
        val index2 = argument
        val mutable = AtomicBoolean(false)
        // DirectExecutor runs the listener on the thread that cancels, so the flag is set before
        // cancel returns. The same AtomicBoolean is handed to the CompleterRunnable below.
        completer.addCancellationListener({
            mutable.set(true)
        }, DirectExecutor.INSTANCE)
        val exc = index1 as Executor
        val task = CompleterRunnable(mutable, completer, index2 as Function0<*>, 1)
        exc.execute(task)
        // The return value only serves as the future's debug tag.
        return Unit
    }

    override fun accept(context: PropagationContext) {
        val scope = target as IScope
        val options = argument as SentryOptions
        val baggage: Baggage = context.getBaggage()
        // Only mutable baggage is filled from the scope and options. Freezing it afterwards means
        // later calls leave it unchanged.
        if (baggage.isMutable()) {
            baggage.setValuesFromScope(scope, options)
            baggage.freeze()
        }
    }

    override fun run(scope: IScope) {
        // Kind 10 registers a transaction callback on the scope. Every other kind stores the
        // maybeUpdateBaggage result on the target.
        if (kind != 10) {
            val result = target as io.sentry.y0
            val arg = argument as SentryOptions
            result.a = TracingUtils.maybeUpdateBaggage(scope, arg)
        } else {
            val target = target as SentryGestureListener
            val param = argument as ITransaction
            scope.withTransaction(io.sentry.l0(target, scope, param))
        }
    }

    // Reads a number as int, falling back to double and then to long.
    override fun b(): Any? {
        val reader = argument as JsonObjectReader
        // The result is an Integer, Double or Long, depending on which read succeeds first. Each
        // fallback runs only after the previous read throws. If nextLong also throws, that
        // exception propagates.
        return try {
            reader.nextInt()
        } catch (e: Exception) {
            try {
                reader.nextDouble()
            } catch (e2: Exception) {
                reader.nextLong()
            }
        }
    }

    override fun accept(transaction: ITransaction?) {
        when (kind) {
            9 -> {
                val target = target as SentryTracer
                val scope = argument as IScope
                // Uses identity, so the scope is cleared only when it holds this exact tracer.
                if (transaction === target) {
                    scope.clearTransaction()
                }
            }
            11 -> {
                val target = target as SentryGestureListener
                val scope = argument as IScope
                if (transaction === target.e) {
                    scope.clearTransaction()
                }
            }
            12 -> {
                val transaction0 = target as IScope
                val target = argument as ITransaction
                val companion = SentryNavigationListener.Companion
                // Sets the argument transaction only when the scope has none, so an existing
                // transaction is kept.
                if (transaction == null) {
                    transaction0.setTransaction(target)
                }
            }
            else -> {
                val target = target as SentryNavigationListener
                val scope = argument as IScope
                // Uses equals rather than identity, unlike kinds 9 and 11.
                if (transaction == target.g) {
                    scope.clearTransaction()
                }
            }
        }
    }

    /**
     * Kind 14 reads into the array and returns the byte count. Kind 15 reads one byte. Every other
     * kind writes the whole array and returns its length.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        val mode = kind
        if (mode != 14) {
            if (mode != 15) {
                val fileOutputStream = target as SentryFileOutputStream
                val bytes = argument as ByteArray
                fileOutputStream.a.write(bytes)
                return bytes.size
            }
            val fileInputStream = target as SentryFileInputStream
            val atomicInteger = argument as AtomicInteger
            val n = fileInputStream.a.read()
            // The raw byte, or -1 at end of stream, goes to the caller through the AtomicInteger.
            // The return value only says whether a byte was read: for example, n = 65 gives 1, and
            // n = -1 gives 0.
            atomicInteger.set(n)
            return if (n != -1) 1 else 0
        }
        val fileInputStream = target as SentryFileInputStream
        val inputStream = fileInputStream.a
        return inputStream.read(argument as ByteArray)
    }

    override fun accept(o: Any?) {
        when (kind) {
            6 -> {
                val envelopeSender = target as EnvelopeSender
                val file = argument as File
                val retryable = o as Retryable
                val logger = envelopeSender.g
                // A retry-marked hint keeps the file on disk; deletion is attempted only
                // otherwise.
                if (retryable.isRetry()) {
                    logger.log(SentryLevel.INFO, "File not deleted since retry was marked. %s.", file.absolutePath)
                } else {
                    try {
                        if (!file.delete()) {
                            logger.log(SentryLevel.ERROR, "Failed to delete '%s' %s", *arrayOf(file.absolutePath, "after trying to capture it"))
                        }
                    } catch (e: Throwable) {
                        logger.log(SentryLevel.ERROR, e, "Failed to delete '%s' %s", *arrayOf(file.absolutePath, "after trying to capture it"))
                    }
                    logger.log(SentryLevel.DEBUG, "Deleted file %s.", file.absolutePath)
                }
            }
            8 -> OutboxSender.c(target as OutboxSender, argument as File, o as Retryable)
            else -> {
                val envelopeSenderConnection2 = target as io.sentry.transport.b
                val transportResult = argument as TransportResult
                val submissionResult = o as SubmissionResult
                val logger2 = envelopeSenderConnection2.e.c.getLogger()
                val level = SentryLevel.DEBUG
                val strArr = arrayOf(transportResult.isSuccess())
                logger2.log(level, "Marking envelope submission result: %s", *strArr)
                // The submission hint gets the same success flag that was just logged.
                val bl2 = transportResult.isSuccess()
                submissionResult.setResult(bl2)
            }
        }
    }
}
