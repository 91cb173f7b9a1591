/*
 * Packs two untyped values and an integer id into one Runnable, so a single class stands for many
 * unrelated deferred actions. run() branches on id and casts first and second to the types that
 * branch expects. Each branch then does one thing: remove an entry from a collection, forward a
 * result or error to a listener, swap surfaces, or run a wrapped task with guaranteed follow-up
 * work. An id that does not match its value types fails with a cast exception only when the task
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.camera2.impl.UseCaseThreads
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.imagecapture.TakePictureManagerImpl
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.util.Consumer
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.Format
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.SurfaceAssetLoader
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter

import com.facebook.bolts.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.kochava.core.task.manager.internal.TaskManager

import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs one of several small tasks, chosen by id, on the two captured values.
class TaskDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : Runnable {

    /**
     * Nothing is checked at construction, so every cast happens here, at run time.
     */
    override fun run() {
        when (id) {
            0 -> {
                val player = first as SimpleBasePlayer
                val listenableFuture = second as ListenableFuture<*>
                // The result of castNonNull is discarded.
                Util.castNonNull(player.g)
                // The finished future leaves e, and S is called with m() only once e is empty and
                // h is false.
                player.e.remove(listenableFuture)
                if (player.e.isEmpty() && !player.h) {
                    player.S(player.m(), false, false)
                }
            }
            1 -> {
                val processorHolder = first as VideoFrameProcessorHolder
                val videoFrameProcessingException = second as VideoFrameProcessingException
                processorHolder.processor.listener.onError(videoFrameProcessingException)
            }
            // The same operation is taken out of both b and c.
            2 -> {
                val controller = first as SpecialEffectsController
                val operation = second as androidx.fragment.app.j0
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            3 -> {
                val view = first as SphericalGLSurfaceView
                val surfaceTexture = second as SurfaceTexture
                val oldSurfaceTexture = view.g
                val oldSurface = view.h
                // The new surface is stored and handed to every listener before the old texture
                // and surface are released, so no listener is left holding only a released one.
                val newSurface = Surface(surfaceTexture)
                view.g = surfaceTexture
                view.h = newSurface
                val iterator = view.a.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SphericalGLSurfaceView.VideoSurfaceListener).onVideoSurfaceCreated(newSurface)
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            4 -> {
                val splashScreenViewProvider = first as SplashScreenViewProvider
                val listener = second as SplashScreen.OnExitAnimationListener
                // The splash view is raised above its siblings before the listener takes over its
                // exit.
                splashScreenViewProvider.getView().bringToFront()
                listener.onSplashScreenExit(splashScreenViewProvider)
            }
            5 -> {
                val surfaceAssetLoader = first as SurfaceAssetLoader
                // The format, which may be null, is stored before a() runs.
                surfaceAssetLoader.i = second as Format?
                try {
                    surfaceAssetLoader.a()
                } catch (e: RuntimeException) {
                    surfaceAssetLoader.b.onError(ExportException.createForAssetLoader(e, 1000))
                }
            }
            6 -> {
                val surfaceOutput = first as qb9
                val listenerReference = second as AtomicReference<*>
                // The consumer is read from the reference when the task runs, not when it was
                // built. A null reference makes this cast throw.
                val consumer = listenerReference.get() as Consumer<SurfaceOutput.Event>
                consumer.accept(SurfaceOutput.Event.of(0, surfaceOutput))
            }
            7 -> {
                val processorExecutor = first as SurfaceProcessorWithExecutor
                val surfaceRequest = second as SurfaceRequest
                try {
                    processorExecutor.a.onInputSurface(surfaceRequest)
                } catch (e: ProcessingException) {
                    Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor input.", e)
                    processorExecutor.c.accept(e)
                }
            }
            8 -> {
                val processorExecutor = first as SurfaceProcessorWithExecutor
                val surfaceOutput = second as SurfaceOutput
                try {
                    processorExecutor.a.onOutputSurface(surfaceOutput)
                } catch (e: ProcessingException) {
                    Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor output.", e)
                    processorExecutor.c.accept(e)
                }
            }
            9 -> {
                val manager = first as TakePictureManagerImpl
                val request = second as RequestWithCallback
                manager.e.remove(request)
            }
            10 -> {
                val takePictureRequest = first as TakePictureRequest
                val imageProxy = second as ImageProxy
                val inMemoryCallback = takePictureRequest.getInMemoryCallback()
                // requireNonNull throws before any callback runs if the request has no in-memory
                // callback or the image is null.
                Objects.requireNonNull(inMemoryCallback)
                Objects.requireNonNull(imageProxy)
                inMemoryCallback!!.onCaptureSuccess(imageProxy)
            }
            11 -> {
                val takePictureRequest = first as TakePictureRequest
                val bitmap = second as Bitmap
                // The on-disk callback takes priority. If neither callback is set, the bitmap is
                // silently dropped.
                if (takePictureRequest.getOnDiskCallback() != null) {
                    takePictureRequest.getOnDiskCallback()!!.onPostviewBitmapAvailable(bitmap)
                } else {
                    if (takePictureRequest.getInMemoryCallback() != null) {
                        takePictureRequest.getInMemoryCallback()!!.onPostviewBitmapAvailable(bitmap)
                    }
                }
            }
            12 -> {
                val takePictureRequest = first as TakePictureRequest
                val outputFileResults = second as ImageCapture.OutputFileResults
                val onImageSavedCallback = takePictureRequest.getOnDiskCallback()
                // This is the on-disk counterpart of id 10 and fails early in the same way.
                Objects.requireNonNull(onImageSavedCallback)
                Objects.requireNonNull(outputFileResults)
                onImageSavedCallback!!.onImageSaved(outputFileResults)
            }
            13 -> {
                val takePictureRequest = first as TakePictureRequest
                val imageCaptureException = second as ImageCaptureException
                val hasInMemoryCallback = takePictureRequest.getInMemoryCallback() != null
                val hasOnDiskCallback = takePictureRequest.getOnDiskCallback() != null
                // Exactly one callback must be set. An in-memory-only request gets the error
                // through that callback, and a request with both callbacks or neither throws
                // IllegalStateException.
                if (hasInMemoryCallback && !hasOnDiskCallback) {
                    val onImageCapturedCallback = takePictureRequest.getInMemoryCallback()
                    Objects.requireNonNull(onImageCapturedCallback)
                    onImageCapturedCallback!!.onError(imageCaptureException)
                } else {
                    if (!hasOnDiskCallback || hasInMemoryCallback) {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                    val onDiskCallback = takePictureRequest.getOnDiskCallback()
                    Objects.requireNonNull(onDiskCallback)
                    onDiskCallback!!.onError(imageCaptureException)
                }
            }
            14 -> {
                val future = first as ScheduledFuture<*>
                val task = second as TaskCompletionSource<*>
                // The scheduled work is cancelled with interruption allowed. trySetCancelled
                // leaves an already-completed source as it is.
                future.cancel(true)
                task.trySetCancelled()
            }
            15 -> {
                val taskManager = first as TaskManager
                val target = second as Runnable
                try {
                    target.run()
                } catch (throwable: Throwable) {
                    taskManager.onUncaughtException(Thread.currentThread(), throwable)
                }
            }
            16 -> {
                val implementation = first as androidx.camera.view.i
                val surfaceRequest = second as SurfaceRequest
                // h and g are cleared only when h is this very request (identity, not equality),
                // so a stale request leaves newer state alone. l is handled whatever the request.
                if (implementation.h != null && implementation.h === surfaceRequest) {
                    implementation.h = null
                    implementation.g = null
                }
                val closeable = implementation.l
                if (closeable != null) {
                    closeable.b()
                    implementation.l = null
                }
            }
            17 -> {
                val onFrameUpdateListener = first as PreviewView.OnFrameUpdateListener
                val surfaceTexture = second as SurfaceTexture
                // The listener gets the timestamp of the frame most recently latched into the
                // texture.
                onFrameUpdateListener.onFrameUpdate(surfaceTexture.getTimestamp())
            }
            18 -> {
                val teaserJob = first as Ref.ObjectRef<*>
                val timeoutJob = second as Ref.ObjectRef<*>
                (teaserJob.element as CoroutineScope).cancel()
                (timeoutJob.element as CoroutineScope).cancel()
            }
            19 -> {
                val command = first as Runnable
                val countDownLatch = second as CountDownLatch
                try {
                    command.run()
                } finally {
                    // The count-down runs even when the command throws, so a thread waiting on the
                    // latch is released; the exception still propagates.
                    countDownLatch.countDown()
                }
            }
            20 -> {
                val limiter = first as TimeLimiter
                val token = second as StartStopToken
                // The token's work is stopped through b with reason code 3.
                limiter.b.stopWork(token, 3)
            }
            21 -> {
                val lastTask = first as Runnable
                val transactionExecutor = second as TransactionExecutor
                try {
                    lastTask.run()
                } finally {
                    // Putting scheduleNext in finally keeps the serial queue moving even when this
                    // task throws.
                    transactionExecutor.scheduleNext()
                }
            }
            22 -> {
                val source = first as androidx.media3.transformer.v
                val trackSamples = second as ImmutableList.Builder<ExportResult.ProcessedInput>
                // The builder is built only now, so every entry added before the task runs is
                // included.
                source.e.onCompleted(trackSamples.build(), source.d.b, source.d.c)
            }
            23 -> {
                val pool = first as TrustedWebActivityServiceConnectionPool
                val scope = second as Uri
                // The URI entry is dropped from b.
                pool.b.remove(scope)
            }
            24 -> {
                val threads = first as UseCaseThreads
                val runnable = second as Runnable
                val threadLocal = threads.f
                // The flag is set on f for the current thread only while the runnable runs.
                // remove() in finally keeps reused threads from carrying it into later work.
                threadLocal.set(true)
                try {
                    runnable.run()
                } finally {
                    threadLocal.remove()
                }
            }
            25 -> {
                val videoCapture = first as VideoCapture<*>
                // q() runs only when the surface is the same instance as v. A null surface matches
                // only when v is also null.
                if ((second as DeferrableSurface?) === videoCapture.v) {
                    videoCapture.q()
                }
            }
            26 -> {
                val callbackHolder = first as CameraCaptureCallbackHolder
                val sessionConfigBuilder = second as SessionConfig.Builder
                // The holder is detached from the session configuration being built.
                sessionConfigBuilder.removeCameraCaptureCallback(callbackHolder)
            }
            27 -> {
                val taskExecutor = first as GlTaskExecutor
                val task = second as VideoFrameTask
                try {
                    task.run()
                } catch (e: Exception) {
                    taskExecutor.reportError(e)
                }
            }
            28 -> {
                val eventDispatcher = first as VideoRendererEventListener.EventDispatcher
                val decoderName = second as String
                // Listener b receives the name of the released decoder.
                val listener = Util.castNonNull(eventDispatcher.b)
                listener.onVideoDecoderReleased(decoderName)
            }
            else -> {
                val eventDispatcher = first as VideoRendererEventListener.EventDispatcher
                val videoSize = second as VideoSize
                val listener = Util.castNonNull(eventDispatcher.b)
                listener.onVideoSizeChanged(videoSize)
            }
        }
    }
}
