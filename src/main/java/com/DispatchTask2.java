/*
 * Packs one deferred callback into a Runnable that can be handed to an executor. Each instance
 * stores a target, a payload and an int code. At run time, type decides how the two objects are
 * cast and which callback receives the code. The callbacks cover camera capture progress, activity
 * results, Auth Tab navigation, profile writer results, DRM session events, listener sets,
 * location status, media session results and several TV UI adapters and fragments. Callers must
 * pair each type with the matching target and payload classes, or run throws ClassCastException.
 */
package com;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.browser.auth.AuthTabCallback;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.SessionResult;
import androidx.profileinstaller.DeviceProfileWriter;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.A;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.B;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    public final int code;

    /**
     * Builds a type 0 task. run passes a value derived from the request metadata to
     * onCaptureProcessProgressed, with code as the second argument.
     */
    public DispatchTask2(CameraCaptureCallback cameraCaptureCallback, CameraCallbackMap cameraCallbackMap, RequestMetadata requestMetadata, int i) {
        this.type = 0;
        this.target = cameraCaptureCallback;
        this.payload = requestMetadata;
        this.code = i;
    }

    /**
     * This constructor takes the int code second. The next constructor takes it third, so callers
     * can use either order. In both, kind becomes the dispatch type.
     */
    public DispatchTask2(Object target, int code, Object payload, int kind) {
        this.type = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DispatchTask2(Object target, Object payload, int code, int kind) {
        this.type = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                CameraCaptureCallback callback = (CameraCaptureCallback) this.target;
                RequestMetadata metadata = (RequestMetadata) this.payload;
                callback.onCaptureProcessProgressed(CameraCallbackMap.b(metadata), this.code);
            }
            case 1 -> {
                ComponentActivity$activityResultRegistry$1 registry =
                        (ComponentActivity$activityResultRegistry$1) this.target;
                ActivityResultContract.SynchronousResult result = (ActivityResultContract.SynchronousResult) this.payload;
                // Delivers a result the contract computed synchronously, with code as the request
                // code.
                registry.dispatchResult(this.code, result.getValue());
            }
            case 2 -> {
                ActivityResultRegistry registry =
                        (ComponentActivity$activityResultRegistry$1) this.target;
                IntentSender.SendIntentException exception =
                        (IntentSender.SendIntentException) this.payload;
                // Reports a failed IntentSender launch as a canceled result (resultCode 0). Its
                // Intent carries the sender-request action and the exception as an extra, so the
                // contract can tell this failure apart from a normal cancel.
                registry.dispatchResult(this.code, 0, new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
            }
            // Posted by AuthTabCallbackStub.onNavigationEvent: code is the navigation event and
            // payload is its extras.
            case 3 -> {
                Object callback = this.target;
                Object payload = this.payload;
                ((AuthTabCallback) callback).onNavigationEvent(this.code, (Bundle) payload);
            }
            case 4 -> {
                Object writer = this.target;
                int code = this.code;
                Object payload = this.payload;
                ((DeviceProfileWriter) writer).c.onResultReceived(code, payload);
            }
            // Here the target is the event dispatcher and the payload is the listener. The
            // dispatcher supplies the window index and media period id, and code is passed as the
            // third argument.
            case 5 -> {
                Object listener = this.target;
                Object payload = this.payload;
                ((DrmSessionEventListener) payload).onDrmSessionAcquired(
                        ((DrmSessionEventListener.EventDispatcher) listener).windowIndex,
                        ((DrmSessionEventListener.EventDispatcher) listener).mediaPeriodId,
                        this.code);
            }
            case 6 -> {
                Object listenerSet = this.target;
                ListenerSet.Event event = (ListenerSet.Event) this.payload;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // while events are delivered do not disturb this loop.
                Iterator iterator = ((CopyOnWriteArraySet) listenerSet).iterator();
                while (iterator.hasNext()) {
                    androidx.media3.common.util.c listenerHolder = (androidx.media3.common.util.c) iterator.next();
                    if (!listenerHolder.d) {
                        // A code of -1 records nothing; any other code is added to the holder
                        // before the event is invoked.
                        if (this.code != -1) {
                            listenerHolder.b.add(this.code);
                        }
                        listenerHolder.c = true;
                        event.invoke(listenerHolder.a);
                    }
                }
            }
            case 7 -> {
                Object wrapper = this.target;
                Executor expectedExecutor = (Executor) this.payload;
                StatusCallbackWrapper statusWrapper = (StatusCallbackWrapper) wrapper;
                // The callback fires only if the wrapper still uses the executor this task was
                // posted with. An event that was queued before the wrapper switched executors is
                // dropped.
                if (statusWrapper.executor == expectedExecutor) {
                    statusWrapper.callback.onStatusChanged(this.code);
                }
            }
            case 8 -> {
                Object fixWrapper = this.target;
                Executor expectedExecutor = (Executor) this.payload;
                androidx.core.location.c locationWrapper = (androidx.core.location.c) fixWrapper;
                // The same stale-executor guard as type 7, here applied before reporting the first
                // fix with code as its argument.
                if (locationWrapper.b == expectedExecutor) {
                    locationWrapper.a.onFirstFix(this.code);
                }
            }
            case 9 -> {
                Object holder = this.target;
                Object future = this.payload;
                androidx.media3.session.c0 controller = (androidx.media3.session.c0) holder;
                // getClass() throws NullPointerException here if the target is null, before the
                // future is read.
                controller.getClass();
                SessionResult result;
                try {
                    // get() blocks this thread until the future finishes; a null result fails the
                    // precondition check with the given message.
                    ListenableFuture listenableFuture = (ListenableFuture) future;
                    result = Preconditions.checkNotNull(
                            (SessionResult) listenableFuture.get(), "SessionResult must not be null");
                } catch (CancellationException e) {
                    Log.w("MCImplBase", "Session operation cancelled", e);
                    // A cancelled operation becomes SessionResult code 1, while an execution
                    // failure or interruption becomes code -1. The session therefore always
                    // receives a result.
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e2) {
                    Log.w("MCImplBase", "Session operation failed", e2);
                    result = new SessionResult(-1);
                }
                IMediaSession session = controller.F;
                // With no session the result is still computed, but it is not sent.
                if (session != null) {
                    try {
                        int resultCode = this.code;
                        session.onControllerResult(controller.c, resultCode, result.toBundle());
                    } catch (RemoteException e3) {
                        // A RemoteException while sending is logged and otherwise ignored, so the
                        // task ends normally.
                        Log.w("MCImplBase", "Error in sending");
                    }
                }
            }
            case 10 -> {
                Object holder = this.target;
                Object pair = this.payload;
                DrmEventHolder drmHolder = (DrmEventHolder) holder;
                Pair idPair = (Pair) pair;
                int resultCode = this.code;
                // The payload pair supplies the window index first and the media period id second,
                // and code is passed as the third argument.
                drmHolder.parent.drmEventListener.onDrmSessionAcquired((Integer) idPair.first, (MediaSource.MediaPeriodId) idPair.second, resultCode);
            }
            // Types 11 and 13 hand a JSON item and code to an adapter, while type 12 and the
            // default hand a string and code to a fragment.
            case 11 -> {
                Object callback = this.target;
                Object jsonObject = this.payload;
                com.lansano.otpublishers.headless.UI.TVUI.adapter.c adapter = (com.lansano.otpublishers.headless.UI.TVUI.adapter.c) callback;
                JSONObject item = (JSONObject) jsonObject;
                int index = this.code;
                adapter.a(item, index);
            }
            case 12 -> {
                Object callback = this.target;
                Object jsonObject = this.payload;
                A fragment = (A) callback;
                String text = (String) jsonObject;
                int index = this.code;
                fragment.a(text, index);
            }
            case 13 -> {
                Object adapter = this.target;
                Object jsonObject = this.payload;
                com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b.a(
                        (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b) adapter, (JSONObject) jsonObject, this.code);
            }
            // Any type not matched above, including 14 and above and negative values, lands here.
            default -> {
                Object fragment = this.target;
                Object jsonObject = this.payload;
                B tvFragment = (B) fragment;
                String text = (String) jsonObject;
                int index = this.code;
                B.a((B) tvFragment, (String) text, index);
            }
        }
    }
}
