/*
 * Runs one background job chosen by taskId and casts the five untyped slots, arg1 to arg5, to the
 * types that job needs, so each caller must fill the slots in the order its branch expects or run
 * fails with ClassCastException. Ids 0 to 10 each have their own branch, and any other id takes
 * the view-hierarchy snapshot branch. Several jobs hand their outcome back to a waiting thread
 * through a shared holder paired with a wake-up signal: an AtomicReference with a
 * ConditionVariable or a CountDownLatch, a Ref with a Condition, or a future or completer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Trace
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.ConditionVariable
import androidx.media3.session.ConnectedControllersManager
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken
import androidx.media3.session.a_2
import androidx.media3.session.k0
import androidx.media3.session.legacy.MediaControllerCompat
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.o0
import androidx.work.Operation
import androidx.work.Tracer
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lansano.otpublishers.headless.Internal.Network.c.c
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.io.readText
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response

class TaskRunnable4(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val taskId: Int
) : Runnable {

    /**
     * Lets callers pass the String slot second: a call whose second argument is statically a
     * String resolves to this more specific overload, which stores that String in arg3 and moves
     * the third argument into arg2. For example (a, "x", b, c, d, 7) gives arg2 = b and arg3 =
     * "x".
     */
    constructor(arg1: Any?, arg3: String, arg2: Any?, arg4: Any?, arg5: Any?, taskId: Int) :
        this(arg1, arg2, arg3, arg4, arg5, taskId)

    public override fun run() {
        when (taskId) {
            0 -> {
                val style = arg1 as TextStyle
                val direction = arg2 as LayoutDirection
                val text = arg3 as String
                val density = arg4 as Density
                val resolver = arg5 as FontFamily.Resolver

                // The trace section spans the whole measurement and is closed in finally, so it
                // still ends on the thread that began it when text layout throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measurement runs inside a mutable snapshot, which keeps its state reads
                    // apart from writers on other threads and applies any changes made inside when
                    // the block returns.
                    Snapshot.withMutableSnapshot {
                        val intrinsics = ParagraphIntrinsics(
                            text,
                            resolveDefaults(style, direction),
                            emptyList(),
                            density,
                            resolver
                        )
                        intrinsics.maxIntrinsicWidth
                        intrinsics.minIntrinsicWidth
                    }
                } finally {
                    Trace.endSection()
                }
            }
            1 -> {
                val owner = arg1 as a_2
                val command = arg2 as ConnectedControllersManager.AsyncCommand
                val firstFlag = arg3 as AtomicBoolean
                val queueState = arg4 as CommandQueueState
                val secondFlag = arg5 as AtomicBoolean

                // The listener is attached with a direct executor, so it runs on the thread that
                // completes the command's future, or at once on this thread if that future is
                // already done. The same flags and queue state are passed on to it.
                command.run().addListener(
                    CommandListenerTask(4, owner, firstFlag, queueState, secondFlag),
                    MoreExecutors.directExecutor()
                )
            }
            2 -> {
                DefaultInAppMessageFullViewFactory.a(
                    arg1 as View,
                    arg2 as InAppMessageFullView,
                    arg3 as InAppMessageFull,
                    arg4 as Context,
                    arg5 as View
                )
            }
            3 -> {
                val controller = arg1 as SystemBarsController
                val statusBarStyle = arg2 as SystemBarStyle
                val navigationBarStyle = arg3 as SystemBarStyle
                val activity = arg4 as ComponentActivity
                val view = arg5 as View

                val window = activity.window
                // Dark mode is worked out separately for each bar from the view's resources, and
                // setUp then gets both styles, the activity's window, the view and both flags.
                val statusBarIsDark = statusBarStyle.detectDarkMode(view.resources)
                val navigationBarIsDark = navigationBarStyle.detectDarkMode(view.resources)
                controller.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
            }
            4 -> {
                val imageCapture = arg1 as ImageCapture
                val outputFileOptions = arg2 as ImageCapture.OutputFileOptions
                // The secondary options may be null, hence the nullable cast; every other slot
                // here must be non-null.
                val secondaryOutputFileOptions = arg3 as ImageCapture.OutputFileOptions?
                val executor = arg4 as Executor
                val callback = arg5 as ImageCapture.OnImageSavedCallback

                imageCapture.takePicture(outputFileOptions, secondaryOutputFileOptions, executor, callback)
            }
            5 -> {
                val session = arg1 as k0
                val resultRef = arg2 as AtomicReference<Any?>
                val controllerInfo = arg3 as MediaSession.ControllerInfo
                val params = arg4 as MediaLibraryService.LibraryParams
                val condition = arg5 as ConditionVariable

                resultRef.set(session.m.M(controllerInfo, params))
                // The value is stored before the condition is opened, so the thread blocked on
                // that ConditionVariable reads the result once it wakes, never an unset value.
                condition.open()
            }
            6 -> {
                val sessionStub = arg1 as o0
                val session = arg2 as MediaSession
                val action = arg3 as String
                val extras = arg4 as Bundle
                val controller = arg5 as MediaController

                // A CustomCommandTask is queued through execute only when handleCustomCommand
                // returns false; a true result ends the job here.
                if (!sessionStub.h.handleCustomCommand(session, action, extras)) {
                    sessionStub.e.execute(CustomCommandTask(sessionStub, controller, action, extras))
                }
            }
            7 -> {
                val openIdKeyUrl = arg1 as URL
                val result = arg2 as Ref.ObjectRef<String?>
                val kid = arg3 as String
                val lock = arg4 as ReentrantLock
                val condition = arg5 as Condition

                val connection =
                    FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection
                try {
                    // The whole body is read as UTF-8 through an 8192-character buffer and parsed
                    // as one JSON object, and the entry named by kid becomes the result.
                    val text = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).readText()
                    connection.inputStream.close()
                    result.element = JSONObject(text).optString(kid)
                } catch (e: Exception) {
                    // The key stays unset when it can't be fetched
                } finally {
                    connection.disconnect()
                    // Disconnecting and signalling sit in finally, so a waiter on the condition is
                    // woken whether the fetch succeeded or threw. signal needs the lock held,
                    // hence withLock, and it wakes one waiting thread.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            8 -> {
                val tracer = arg1 as Tracer
                val block = arg2 as () -> Any?
                val sectionName = arg3 as String
                val state = arg4 as MutableLiveData<Operation.State>
                val completer = arg5 as CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>

                // enabled is read once, so beginSection and endSection stay paired even when
                // tracing is switched on or off while the block runs.
                val enabled = tracer.isEnabled()
                try {
                    if (enabled) {
                        tracer.beginSection(sectionName)
                    }
                    // The block's return value is ignored. On a normal return SUCCESS is posted to
                    // the LiveData and set on the completer. Any Throwable, errors included, is
                    // posted as a FAILURE state instead, and the completer finishes with that
                    // exception.
                    try {
                        block()
                        val success = Operation.SUCCESS
                        state.postValue(success)
                        completer.set(success)
                    } catch (t: Throwable) {
                        state.postValue(Operation.State.FAILURE(t))
                        completer.setException(t)
                    }
                } finally {
                    if (enabled) {
                        tracer.endSection()
                    }
                }
            }
            9 -> {
                val context = arg1 as Context
                val token = arg2 as MediaSessionCompat.Token
                val packageName = arg3 as String
                val controllerCompat = arg4 as MediaControllerCompat
                val future = arg5 as SettableFuture<SessionToken>

                val packageManager = context.packageManager
                // uid starts at -1 and stays there when the package is not found, so the future is
                // still completed: an unknown packageName gives a SessionToken with uid -1 rather
                // than an exception.
                var uid = -1
                try {
                    uid = packageManager.getApplicationInfo(packageName, 0).uid
                } catch (e: PackageManager.NameNotFoundException) {
                    // The uid stays unknown
                }
                future.set(SessionToken(token, packageName, uid, controllerCompat.sessionInfo))
            }
            10 -> {
                (arg1 as c).a(arg2 as Response<*>, arg3 as OTCallback, arg4 as Handler, arg5 as OTResponse)
            }
            else -> {
                val hierarchyRef = arg1 as AtomicReference<Any?>
                val view = arg2 as View
                val exporters = arg3 as List<ViewHierarchyExporter>
                val latch = arg4 as CountDownLatch
                val logger = arg5 as ILogger

                try {
                    hierarchyRef.set(ViewHierarchyEventProcessor.snapshotViewHierarchy(view, exporters))
                    // The snapshot is stored before the latch is counted down, so a thread
                    // released by await reads the new value; anything thrown is logged at ERROR
                    // level.
                    latch.countDown()
                } catch (t: Throwable) {
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", t)
                }
            }
        }
    }
}
