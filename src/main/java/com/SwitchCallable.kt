/*
 * Runs one of many unrelated small jobs picked by kind, casting target and argument to what that
 * job needs: thread renaming around a call, remote-config writes, bitmap decoding, a
 * messaging-service start, frame readback, latch-guarded value capture, Lottie composition
 * loading, mock generation, work resolution, Sentry serialization and a scoped call. Kinds are
 * tested in order from 0, and each branch either returns its job's result or returns null after a
 * side effect. Pairing a kind with the wrong types fails with a ClassCastException at the first
 * cast. Every kind above 26 or below 0 reaches the final branch.
 */
package com

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Pair
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.datasource.BitmapUtil
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.effect.BitmapFrame
import androidx.media3.effect.GlTextureFrame
import androidx.media3.inspector.FrameExtractorInternal
import androidx.work.impl.WorkerWrapper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.internal.LockOnGetVariable
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.messaging.ServiceStarter
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.sylatix.gateway.android.sdk.Gateway
import io.sentry.CheckIn
import io.sentry.IScopes
import io.sentry.ISerializer
import io.sentry.SentryBaseEvent
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryLogEvents
import io.sentry.SentryMetricsEvents
import io.sentry.Session
import io.sentry.UserFeedback
import io.sentry.clientreport.ClientReport
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import okio.Source
import org.json.JSONObject

/** Runs one of several small tasks, chosen by [kind], on [target] and [argument]. */
class SwitchCallable(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : Callable<Any?> {

    /**
     * The result type depends on the branch: a bitmap, a byte array, a composition result,
     * whatever a delegate returns, or null where the side effect is the point.
     */
    override fun call(): Any? {
        if (kind == 0) {
            val nameSupplier = target as Supplier<*>
            val delegate = argument as Callable<*>
            val thread = Thread.currentThread()
            val originalName = thread.name
            // The new name is read from the supplier at call time, and trySetName reports whether
            // renaming worked, so a thread that refused keeps its name and is not restored.
            val hasChanged = Callables.trySetName(nameSupplier.get() as String, thread)
            try {
                return delegate.call()
            } finally {
                // Restoring in finally puts the old name back whether the delegate returns or
                // throws, so a pooled thread does not keep the task's name.
                if (hasChanged) {
                    Callables.trySetName(originalName, thread)
                }
            }
        }
        if (kind == 1) {
            val cacheClient = target as ConfigCacheClient
            val containerToSave = argument as ConfigContainer
            // Returns whatever the storage client's write gives back for the container.
            return cacheClient.storageClient.write(containerToSave)
        }
        if (kind == 2) {
            val loader = target as DataSourceBitmapLoader
            val data = argument as ByteArray
            val makeImmutable = loader.e
            // The whole array is decoded, since its full length is passed, bounded by the loader's
            // options and maximum output dimension.
            val bitmap = BitmapUtil.decode(data, data.size, loader.options, loader.maximumOutputDimension)
            // The boolean read from the loader decides whether the decoded bitmap goes through
            // makeShared or is returned as decoded.
            return if (makeImmutable) BitmapUtil.makeShared(bitmap) else bitmap
        }
        if (kind == 3) {
            val loader = target as DataSourceBitmapLoader
            val imageUri = argument as Uri
            // Kind 3 fetches the bytes itself: a fresh data source from the loader's factory is
            // opened on the URI and read to the end, then decoded as in kind 2.
            val dataSource = loader.dataSourceFactory.createDataSource()
            val bitmapFactoryOptions = loader.options
            val maxSize = loader.maximumOutputDimension
            val makeImmutable = loader.e
            try {
                dataSource.open(DataSpec(imageUri))
                val readData = DataSourceUtil.readToEnd(dataSource)
                val bitmap = BitmapUtil.decode(readData, readData.size, bitmapFactoryOptions, maxSize)
                return if (makeImmutable) BitmapUtil.makeShared(bitmap) else bitmap
            } finally {
                // Closing in finally releases the data source even when open, read or decode
                // throws, and the exception still reaches the caller.
                dataSource.close()
            }
        }
        if (kind == 4) {
            val context = target as Context
            val intent = argument as Intent
            // The intent goes to the shared ServiceStarter instance, and its return value becomes
            // this branch's result.
            return ServiceStarter.getInstance().startMessagingService(context, intent)
        }
        if (kind == 5) {
            val remoteConfig = target as FirebaseRemoteConfig
            val customSignals = argument as CustomSignals
            // Kinds 5 and 6 hand custom signals or settings on and return null, so a caller
            // waiting on the result learns only that the update ran.
            remoteConfig.i.setCustomSignals(customSignals.a)
            return null
        }
        if (kind == 6) {
            val remoteConfig = target as FirebaseRemoteConfig
            val settings = argument as FirebaseRemoteConfigSettings
            remoteConfig.i.setConfigSettings(settings)
            return null
        }
        if (kind == 7) {
            val internal = target as FrameExtractorInternal
            val completer = argument as CallbackToFutureAdapter.Completer<Any?>
            val exoPlayer = internal.f
            // The value goes to the completer rather than the return: the player's decoder
            // counters, or null when there is no player, so the future completes either way.
            completer.set(
                if (exoPlayer != null) exoPlayer.videoDecoderCounters else null
            )
            return null
        }
        if (kind == 8) {
            return (target as Gateway).c(
                argument as com.sylatix.gateway.android.sdk.a_2
            )
        }
        if (kind == 9) {
            val shader = target as androidx.media3.effect.n
            val frame = argument as GlTextureFrame
            val textureInfo = frame.glTextureInfo
            val shaderProgram = shader.b
            // The frame and its metadata are stored before the texture is queued with the frame's
            // own presentation time, so they are already set when queueing starts.
            shaderProgram.i = frame
            shaderProgram.j = frame.metadata
            shaderProgram.c.queueInputFrame(
                shaderProgram.d,
                textureInfo,
                frame.presentationTimeUs
            )
            return null
        }
        if (kind == 10) {
            val inputHandler = target as InputHandler
            val frame = argument as GlTextureFrame
            val queue = inputHandler.frameQueue as FrameQueueHolder
            val textureInfo = frame.glTextureInfo
            val bitmap: Bitmap
            try {
                // The buffer size is width times height times the queue's capacity; a 4 by 2
                // texture with capacity 4 needs 32 bytes.
                val requiredSize = textureInfo.width * textureInfo.height * queue.capacity
                val currentBuffer = queue.pixelBuffer
                // A new direct buffer is allocated only when none exists or its size differs, so
                // same-sized frames reuse one buffer; clear resets its position before each read.
                if (currentBuffer == null || currentBuffer.capacity() != requiredSize) {
                    queue.pixelBuffer = ByteBuffer.allocateDirect(requiredSize)
                }
                (queue.pixelBuffer as Buffer).clear()
                bitmap = queue.readBitmapFromTexture(textureInfo)
            } catch (exception: Exception) {
                // On failure the frame is released here because the release below is skipped, then
                // the error goes to the registered listener on its own executor, if one is set,
                // and the branch returns null.
                frame.release()
                val error = VideoFrameProcessingException(exception)
                val onErrorListener = queue.listenerHolder.get() as Pair<*, *>?
                if (onErrorListener != null) {
                    (onErrorListener.first as Executor).execute(
                        ErrorDispatchRunnable(onErrorListener, error, 2)
                    )
                }
                return null
            }
            Preconditions.checkState(queue.pixelBuffer != null)
            // Pixels in the queue's buffer are copied into the bitmap from the readback before it
            // is wrapped with the frame's timestamp and format.
            bitmap.copyPixelsFromBuffer(queue.pixelBuffer)
            val frameInfo =
                androidx.media3.effect.c(
                    bitmap, BitmapFrame.Metadata(
                        frame.presentationTimeUs, frame.format
                    )
                )
            // Order matters: the frame is queued as pending and released, the ready flag is set,
            // then the listener's runnable is dispatched unless the queue was released, and
            // pending frames are drained last.
            queue.pendingFrames.add(frameInfo)
            frame.release()
            queue.isReady.set(true)
            val handler = queue.inputHandler
            if (!(handler.frameQueue as FrameQueueHolder).isReleased.get()) {
                val dispatchRunnable = (handler.listenerRef as AtomicReference<*>).get() as Pair<*, *>?
                if (dispatchRunnable != null) {
                    (dispatchRunnable.first as Executor).execute(dispatchRunnable.second as Runnable)
                }
            }
            queue.drainPendingFrames()
            return null
        }
        if (kind == 11) {
            val holder = target as LockOnGetVariable<Any?>
            val task = argument as Callable<*>
            try {
                // The task's result is stored before the countdown; countDown sits in finally so
                // waiters wake even when the task throws, in which case the stored value is not
                // replaced and the exception propagates.
                holder.a = task.call()
            } finally {
                holder.b?.countDown()
            }
            return null
        }
        if (kind == 12) {
            val animationView = target as LottieAnimationView
            val assetName = argument as String
            // With composition caching off, null is passed as the cache key so the loaded
            // composition is not cached.
            return if (animationView.cacheComposition) LottieCompositionFactory.fromAssetSync(
                animationView.context,
                assetName
            ) else LottieCompositionFactory.fromAssetSync(
                animationView.context, assetName, null
            )
        }
        if (kind == 13) {
            // Kinds 13 to 17 each load a composition synchronously from a different JSON source,
            // with the string argument passed as the cache key.
            return LottieCompositionFactory.fromJsonSourceSync(
                target as Source,
                argument as String
            )
        }
        if (kind == 14) {
            return LottieCompositionFactory.fromJsonStringSync(
                target as String,
                argument as String
            )
        }
        if (kind == 15) {
            return LottieCompositionFactory.fromJsonReaderSync(
                target as JsonReader,
                argument as String
            )
        }
        if (kind == 16) {
            return LottieCompositionFactory.fromJsonInputStreamSync(
                target as InputStream,
                argument as String
            )
        }
        if (kind == 17) {
            return LottieCompositionFactory.fromJsonSync(
                target as JSONObject,
                argument as String
            )
        }
        if (kind == 18) {
            return (target as CachingMockGenerator).generator.mockClass(
                argument as MockParameters
            )
        }
        if (kind == 19) {
            val resolution = target as WorkResolution
            val workerWrapper = argument as WorkerWrapper
            // Exactly three resolution types are handled, each forwarding its payload to the
            // matching worker-wrapper method; any other type throws NoWhenBranchMatchedException.
            return if (resolution is WorkerWrapper.Resolution.Finished) {
                workerWrapper.onWorkFinished((resolution as WorkerWrapper.Resolution.Finished).result)
            } else if (resolution is WorkerWrapper.Resolution.Failed) {
                workerWrapper.onWorkFailed((resolution as WorkerWrapper.Resolution.Failed).result)
            } else if (resolution is WorkerWrapper.Resolution.ResetWorkerStatus) {
                workerWrapper.resetWorkerStatus((resolution as WorkerWrapper.Resolution.ResetWorkerStatus).reason)
            } else {
                throw NoWhenBranchMatchedException()
            }
        } else if (kind == 20) {
            val serializer = target as ISerializer
            val session = argument as Session
            // Kinds 20 to 26 share one pattern: the argument is serialized through a UTF-8 writer
            // into an in-memory stream and that stream's bytes are returned, with use closing
            // writer and stream on every exit.
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(session, writer)
                    return stream.toByteArray()
                }
            }
        } else if (kind == 21) {
            val serializer = target as ISerializer
            val event = argument as SentryBaseEvent
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(event, writer)
                    return stream.toByteArray()
                }
            }
        } else if (kind == 22) {
            val serializer = target as ISerializer
            val feedback = argument as UserFeedback
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(feedback, writer)
                    return stream.toByteArray()
                }
            }
        } else if (kind == 23) {
            val serializer = target as ISerializer
            val report = argument as ClientReport
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(report, writer)
                    return stream.toByteArray()
                }
            }
        } else if (kind == 24) {
            val serializer = target as ISerializer
            val checkIn = argument as CheckIn
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(checkIn, writer)
                    return stream.toByteArray()
                }
            }
        } else if (kind == 25) {
            val serializer = target as ISerializer
            val logEvents = argument as SentryLogEvents
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(logEvents, writer)
                    return stream.toByteArray()
                }
            }
        } else if (kind == 26) {
            val serializer = target as ISerializer
            val metricsEvents = argument as SentryMetricsEvents
            ByteArrayOutputStream().use { stream ->
                BufferedWriter(OutputStreamWriter(stream, SentryEnvelopeItem.UTF_8)).use { writer ->
                    serializer.serialize(metricsEvents, writer)
                    return stream.toByteArray()
                }
            }
        } else {
            val scopes = target as IScopes
            val runnable = argument as Callable<*>
            // The token from makeCurrent is closed by use whether the callable returns or throws,
            // and the callable's result is returned.
            scopes.makeCurrent().use { return runnable.call() }
        }
    }
}
