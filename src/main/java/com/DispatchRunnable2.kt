/*
 * Packs many unrelated one-shot actions into a single Runnable. The constructor stores a target
 * object and an integer selector. run() casts the target to the type that selector expects and
 * performs that one action. The cases share no state. Each selector must come with a target of the
 * matching type, or the cast throws ClassCastException. Any selector without its own branch falls
 * through to dispatching a SubscriptionCallback.
 */
package com

import android.media.AudioManager
import android.os.ConditionVariable
import android.os.HandlerThread
import androidx.activity.ComponentDialog
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.media3.common.VideoFrameProcessor
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.test.utils.ExoPlayerTestRunner
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.window.layout.WindowLayoutInfo
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small actions on [target], chosen by [selector].
 */
class DispatchRunnable2(val target: Any, val selector: Int)
    : Runnable {

    /**
     * Fixes the selector at 25 and makes the message the target. playerInternal is accepted but
     * not stored.
     */
    constructor(playerInternal: androidx.media3.exoplayer.n, message: PlayerMessage) : this(message, 25)

    override fun run() {

        when (selector) {
            // Hands the consumer a layout whose feature list is empty.
            28 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(
                listOf()
           ))

            12 -> {
                val audioDeviceWatcher = target as androidx.media3.exoplayer.d
                val audioManager: AudioManager? = audioDeviceWatcher.a
                // Unregistering is skipped when a is null. Otherwise b must be non-null, or
                // checkNotNull throws NullPointerException.
                if (audioManager != null) {
                    audioManager.unregisterAudioDeviceCallback(Preconditions.checkNotNull(audioDeviceWatcher.b))
                }
            }

            13 -> {
                val routeWatcher = target as androidx.media3.exoplayer.g
                Preconditions.checkNotNull(routeWatcher.a)
                    .unregisterControllerCallback(
                        MediaRouter2Compat.asControllerCallback(Preconditions.checkNotNull(routeWatcher.c)))
                // c is cleared right after its callback is unregistered, so c must be set again
                // before this case can run another time.
                routeWatcher.c = null
                routeWatcher.a.unregisterRouteCallback(
                    MediaRouter2Compat.asRouteCallback(Preconditions.checkNotNull(routeWatcher.b)))
            }
            1 -> ComponentDialog.a(target as ComponentDialog)

            25 -> {
                val message = target as PlayerMessage
                try {
                    // Delivers the message on the thread running this task. A playback failure is
                    // logged and rethrown as an unchecked RuntimeException, so it surfaces on that
                    // thread.
                    androidx.media3.exoplayer.n.e(message)
                } catch (e: ExoPlaybackException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }

            4 -> {
                val player = target as ExoPlayer
                player.release()
            }

            16 -> {
                val timeBar = target as DefaultTimeBar
                timeBar.d(false)
            }

            17 -> (target as VideoFrameProcessor.Listener).onEnded()
            // Throws NullPointerException if L is null. Otherwise sink 0 is redrawn.
            2 -> Preconditions.checkNotNull((target as CompositionPlayer).L)
                .getSink(0).redraw()

            3 -> {
                val holder = target as CompositionPlayerHolder
                holder.player.U = true

                holder.player.O()
            }
            6 -> {
                val audioSink = target as DefaultAudioSink

                val onPeriodicPositionUpdate = audioSink.d0
                // Silence is reported only once d0 reaches 300000, and the counter is then reset.
                // For example, 300000 calls onSilenceSkipped and sets d0 to 0, while 299999 leaves
                // everything unchanged.
                if (onPeriodicPositionUpdate >= 300000L) {
                    audioSink.q.onSilenceSkipped()
                    audioSink.d0 = 0L
                    return
                }
                return
            }

            8 -> {

                val drmSession = target as androidx.media3.exoplayer.drm.b
                drmSession.release(null)
            }
            23 -> {
                val condition = target as ConditionVariable
                // Unblocks any threads waiting in block() on this condition.
                condition.open()
            }
            9 -> {
                val manager = target as DefaultPreloadManager
                // Releases l and m, then the looper of n, in that order.
                manager.l.release()
                manager.m.release()
                manager.n.releaseLooper()
            }

            27 -> {
                val context = target as SourceContext
                context.execute()
            }

            5 -> {
                val collector = target as DefaultAnalyticsCollector

                val eventTime = collector.a()
                // Reports event 1028 with the current event time before f is released.
                collector.f(eventTime, 1028, EventTimeAction(eventTime, 4))
                collector.f.release()
            }
            // Passing true lets the future interrupt its task if that task is already running.
            19 -> (target as ListenableFuture<*>).cancel(true)
            11 -> {
                val effect = target as androidx.fragment.app.h

                FragmentManager.isLoggingEnabled(2)
                // Completes this effect on the operation of every entry in c.
                effect.c.forEach {
                    ((it as androidx.fragment.app.i).operation.completeEffect(effect))
                }
            }

            26 -> {
                val runner = target as ExoPlayerTestRunner

                val threadPreliminary: HandlerThread = runner.k

                // The thread is read before the release attempt. The finally block therefore quits
                // it whether release succeeds, throws, or w is null. A failure goes to runner.a
                // instead of propagating.
                try {
                    val player = runner.w

                    if (player != null) {
                        player.release()
                    }

                } catch (e: Exception) {
                    runner.a(e)
                }
                finally {
                    threadPreliminary.quit()
                }
            }
            7 -> {
                val sessionReference = target as androidx.media3.exoplayer.drm.d

                // Runs at most once per reference, because c is set only after the release and
                // removal. The session is released only when b is set. The reference is removed
                // from d.m either way.
                val flag = sessionReference.c
                if (!flag) {
                    val session = sessionReference.b
                    if (session != null) {
                        session.release(sessionReference.a)
                    }
                    sessionReference.d.m.remove(sessionReference)
                    sessionReference.c = true
                }
            }
            21 -> {
                val node = target as DualSurfaceProcessorNode
                val map = node.d
                // A null map means nothing to close. Otherwise every edge in it is closed.
                if (map != null) {
                    for (surfaceEdge in map.values) {
                        surfaceEdge.close()
                    }
                }
            }

            10 -> {
                val ref = target as Ref.ObjectRef<(() -> Unit)?>

                // Reads the ref when the task runs, not when it was built. A lambda assigned or
                // cleared later is therefore the one honoured.
                val seekCancel = ref.element
                if (seekCancel != null)
                    seekCancel.invoke()

            }
            18 -> {
                val frameHandler = target as androidx.media3.exoplayer.video.b

                frameHandler.h.onFrameAvailableForRendering()
            }
            0 -> {
                val executor = target as androidx.activity.a_2

                val onBackInvokedCallback = executor.b
                // The callback runs at most once: it is cleared after running, so later runs find
                // null and do nothing.
                if (onBackInvokedCallback != null) {
                    onBackInvokedCallback.run()
                    executor.b = null
                }
            }
            22 -> {
                val encoder = target as androidx.camera.video.internal.encoder.e
                encoder.a()
            }
            14 -> {
                val internalDaggerField = target as SurfaceOutput
                internalDaggerField.close()
            }
            24 -> {
                val playerImpl = target as androidx.media3.exoplayer.l

                // A fresh audio session id is generated from e and applied through
                // setStateInBackground.
                val generateAudioSessionIdV21 = Util.generateAudioSessionIdV21(playerImpl.e)
                playerImpl.E.setStateInBackground(generateAudioSessionIdV21)
            }
            15 -> {
                val processor = target as DefaultSurfaceProcessor
                processor.j = true
                processor.a()
            }
            20 -> {
                val processor = target as DualSurfaceProcessor
                processor.f = true
                processor.a()
            }

            else -> {
                // Every selector without its own branch, including any unexpected value, lands
                // here. It must therefore come with a SubscriptionHolder, whose dispatcher
                // receives a SubscriptionCallback built with code 5.
                val subscriptionHolder = target as SubscriptionHolder
                subscriptionHolder.dispatcher.dispatch(SubscriptionCallback(subscriptionHolder, 5), true)
            }
        }
    }
}
