/*
 * Runs one of many small deferred actions, picked by kind, on the object held in target. Each
 * branch casts target to the type that its kind implies, so a mismatched pair fails with a
 * ClassCastException only when run. The actions include firing callbacks, deleting or trimming
 * cached files, cancelling futures and jobs, handing on or releasing video frames, closing
 * streams, and updating animation or camera state. Kinds 0 to 28 each have a branch, and any other
 * value treats target as a MaterialButton. The secondary constructor fixes kind 8, so that
 * runnable throws the given violation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.location.Location
import android.webkit.WebView

import androidx.activity.FullyDrawnReporter
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.lifecycle.LifecycleCameraRepository
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.LiveDataPublisher
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSpec
import androidx.media3.effect.GlTextureFrame
import androidx.media3.test.utils.FakeMediaPeriod
import androidx.media3.test.utils.FakeMediaSource
import androidx.media3.test.utils.HostActivity

import com.adyen.checkout.voucher.internal.ui.view.FullVoucherView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.facebook.LoggingBehavior
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.internal.Logger
import com.google.android.material.button.MaterialButton
import com.google.firebase.installations.FirebaseInstallations
import com.uber.autodispose.android.internal.MainThreadDisposable

import java.io.File
import java.io.InputStream
import java.util.PriorityQueue
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.Semaphore
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.Job

import okio.Source

class DispatchRunnable8(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

  // The message is not kept; the violation is thrown when run.
  constructor(message: String?, violation: Violation) : this(violation, 8)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val period: FakeMediaPeriod = target as FakeMediaPeriod
        val dataSpec: DataSpec = FakeMediaPeriod.q
        period.a()
        return
      }

      1 -> {
        val source: FakeMediaSource = target as FakeMediaSource
        val mediaItem: MediaItem = FakeMediaSource.FAKE_MEDIA_ITEM
        source.i(true)
        return
      }

      // Kind 2 reports completion to a gatekeeper callback, and kind 3 below reports an error to a
      // settings callback.
      2 -> {
        val callback: FetchedAppGateKeepersManager.Callback = target as FetchedAppGateKeepersManager.Callback
        val fetchedAppGateKeepersManager: FetchedAppGateKeepersManager = FetchedAppGateKeepersManager
        callback.onCompleted()
        return
      }

      3 -> {
        val callback: FetchedAppSettingsManager.FetchedAppSettingsCallback =
            target as FetchedAppSettingsManager.FetchedAppSettingsCallback
        val fetchedAppSettingsManager: FetchedAppSettingsManager = FetchedAppSettingsManager
        callback.onError()
        return
      }

      4 -> {
        // Each file is deleted in turn; the result of delete is not checked, so a file that cannot
        // be deleted stays without any sign.
        val filesToDelete: Array<File> = target as Array<File>
        val companion: FileLruCache.Companion = FileLruCache.Companion
        for (file in filesToDelete) {
          file.delete()
        }

        return
      }

      5 -> {
        // Trims the cache directory, oldest files first, until it fits the limits.
        val cache: FileLruCache = target as FileLruCache
        val companion: FileLruCache.Companion = FileLruCache.Companion
        val condition: Condition = cache.g
        val limits: FileLruCache.Limits = cache.b
        val tag: String = FileLruCache.i
        val lock: ReentrantLock = cache.f
        // Under the lock, d is cleared and e is set before trimming starts; the finally block
        // below clears e and signals g, so waiting threads wake even if trimming throws.
        lock.lock()
        try {
          cache.d = false
          cache.e = true
        } finally {
          lock.unlock()
        }

        try {
          Logger.Companion.log(LoggingBehavior.CACHE, tag, "trim started")
          val queue: PriorityQueue<CacheFileEntry> = PriorityQueue<CacheFileEntry>()
          var size: Long = 0L
          var count: Long = 0L
          // listFiles returns null when the directory cannot be read; size and count then stay
          // zero and nothing is removed.
          val files: Array<File>? = cache.c.listFiles(AtomicHelper.cacheFileFilter)
          if (files != null) {
            for (file in files) {
              val entry: CacheFileEntry = CacheFileEntry(file)
              queue.add(entry)
              Logger.Companion.log(
                  LoggingBehavior.CACHE,
                  tag,
                  StringBuilder().append("  trim considering time=").append(entry.lastModified)
                      .append(" name=").append(file.name).toString()
              )
              size += file.length()
              count++
            }
          }

          // Example: with byteCount 1000 and fileCount 10, files of 600, 300 and 200 bytes total
          // 1100, so the head of the queue goes; if that is the 600-byte file, size falls to 500
          // and the loop stops.
          while (size > limits.byteCount || count > limits.fileCount) {
            val file: File = queue.remove().file
            Logger.Companion.log(LoggingBehavior.CACHE, tag, "  trim removing " + file.name)
            // The length is read before delete because File.length returns 0 for a file that no
            // longer exists.
            size -= file.length()
            count--
            file.delete()
          }
        } finally {
          lock.lock()
          try {
            cache.e = false
            condition.signalAll()
          } finally {
            lock.unlock()
          }
        }

        return
      }

      6 -> {
        val installations: FirebaseInstallations = target as FirebaseInstallations
        val lockObject: Any = FirebaseInstallations.m
        installations.a(false)
        return
      }

      7 -> {
        // Kind 7 tells every back-stack listener in o that a back-stack change was cancelled.
        val listeners: ArrayList<FragmentManager.OnBackStackChangedListener> =
            (target as FragmentManager).o as ArrayList<FragmentManager.OnBackStackChangedListener>
        for (listener in listeners) {
          listener.onBackStackChangeCancelled()
        }

        return
      }

      8 -> {
        val violation: Violation = target as Violation
        val fragmentStrictMode: FragmentStrictMode = FragmentStrictMode
        // The violation is thrown on whatever thread runs this runnable.
        throw violation
      }

      9 -> {
        FullVoucherView.f(target as FullVoucherView)
        return
      }

      10 -> {
        val reporter: FullyDrawnReporter = target as FullyDrawnReporter
        // Under the lock in c, e is cleared; b is invoked and fully drawn is reported only when d
        // is zero and f is false, otherwise nothing is reported on this run.
        synchronized(reporter.c) {
          reporter.e = false
          if (reporter.d == 0 && !reporter.f) {
            reporter.b.invoke()
            reporter.fullyDrawnReported()
          }
        }

        return
      }

      11 -> {
        (target as Future<*>).cancel(false)
        return
      }

      12 -> {
        val processor: androidx.media3.effect.o = target as androidx.media3.effect.o
        // Nothing happens while g is set; otherwise the pending frame k is offered to consumer h
        // and cleared only when the offer is accepted, so a refused frame stays for a later run.
        if (!processor.g.get()) {
          val frame: GlTextureFrame? = processor.k
          if (frame != null) {
            val consumer = processor.h
            if (consumer != null && consumer.offerFrame(frame)) {
              processor.k = null
            }
          }
        }

        return
      }

      13 -> {
        val frame: GlTextureFrame = target as GlTextureFrame
        // Kind 13 passes the frame's texture info to its own release callback.
        frame.releaseTextureCallback.accept(frame.glTextureInfo)
        return
      }

      14 -> {
        (target as MultiFrameQueueHolder).drainPendingFrames()
        return
      }

      15 -> {
        (target as HlsWrapperCallback).onPrepared()
        return
      }

      16 -> {
        (target as HostActivity.HostedTest).forceStop()
        return
      }

      17 -> {
        val analyzer: NonBlockingImageAnalyzer = target as NonBlockingImageAnalyzer
        // postedImage is cleared and cachedImage is nulled before being handed to
        // onValidImageAvailable, all under analyzerLock, so the same cached image is delivered at
        // most once.
        synchronized(analyzer.analyzerLock) {
          analyzer.postedImage = null
          val image: ImageProxy? = analyzer.cachedImage
          if (image != null) {
            analyzer.cachedImage = null
            analyzer.onValidImageAvailable(image)
          }
        }

        return
      }

      18 -> {
        InAppMessageHtmlBaseView.g(target as WebView)
        return
      }

      19 -> {
        val provider: LifecycleCameraProviderImpl = target as LifecycleCameraProviderImpl
        // Only when d() returns true: all use cases are unbound, then the keys in i, or every key
        // in b when i is null, are walked under the repository lock, and each camera still present
        // in b goes to m; f must be non-null here or the !! throws.
        if (provider.d()) {
          provider.unbindAll()
          val repository: LifecycleCameraRepository = provider.f!!
          val selectedKeys = provider.i
          synchronized(repository.a) {
            val keys = selectedKeys ?: repository.b.keys
            val iterator = keys.iterator()
            while (iterator.hasNext()) {
              val key = iterator.next()
              if (repository.b.containsKey(key)) {
                repository.m(repository.b.get(key) as LifecycleCamera)
              }
            }
          }
        }

        return
      }

      20 -> {
        // A null target is allowed and does nothing.
        val job: Job? = target as Job?
        if (job != null) {
          job.cancel()
        }

        return
      }

      21 -> {
        val subscription: LiveDataPublisher.LiveDataSubscription<*> =
            target as LiveDataPublisher.LiveDataSubscription<*>
        // The observer is removed only while e is set, and e is then cleared; g is cleared in
        // every case.
        if (subscription.e) {
          subscription.c.removeObserver(subscription)
          subscription.e = false
        }

        subscription.g = null
        return
      }

      22 -> {
        val state: LocationCallbackState = target as LocationCallbackState
        // The pending timeout is dropped before the callback gets a null location.
        state.timeoutTask = null
        state.onLocationChanged(null as Location?)
        return
      }

      23 -> {
        // Kinds 23 to 25 each close a reader, an okio source or an input stream through
        // Utils.closeQuietly.
        val reader: JsonReader = target as JsonReader
        val taskCache: HashMap<*, *> = LottieCompositionFactory.a
        Utils.closeQuietly(reader)
        return
      }

      24 -> {
        val source: Source = target as Source
        val taskCache: HashMap<*, *> = LottieCompositionFactory.a
        Utils.closeQuietly(source)
        return
      }

      25 -> {
        val stream: InputStream = target as InputStream
        val taskCache: HashMap<*, *> = LottieCompositionFactory.a
        Utils.closeQuietly(stream)
        return
      }

      26 -> {
        val drawable: LottieDrawable = target as LottieDrawable
        val semaphore: Semaphore = drawable.R
        val compositionLayer: CompositionLayer? = drawable.s
        if (compositionLayer != null) {
          // acquired guards the release, so an interrupt while waiting for a permit of R neither
          // sets progress nor returns a permit it never took.
          var acquired = false
          try {
            semaphore.acquire()
            acquired = true
            compositionLayer.setProgress(drawable.b.getAnimatedValueAbsolute())
          } catch (e: InterruptedException) {
            // interrupted while waiting; the progress update is skipped
          } finally {
            if (acquired) {
              semaphore.release()
            }
          }
        }

        return
      }

      27 -> {
        val task: LottieTask<*> = target as LottieTask<*>
        val executor: Executor = LottieTask.EXECUTOR
        task.a()
        return
      }

      28 -> {
        (target as MainThreadDisposable).a()
        return
      }

      else -> {
        // Every kind outside 0 to 28, negative values included, lands here.
        MaterialButton.a(target as MaterialButton)
        return
      }
    }
  }
}
