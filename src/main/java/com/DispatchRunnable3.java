/*
 * Runs one of several unrelated tasks on whatever thread executes it, chosen by the mode fixed at
 * construction. The three untyped fields hold each task's inputs, and their meaning changes with
 * mode, so a constructor must put each value where the matching branch casts it. The tasks are:
 * showing a bitmap from a future, decoding an image from a content Uri into a future, and passing
 * a signal and token to a challenge session. Others notify media connections or a test runner
 * through named members reached via LibraryInternals. The rest make a payment request and post its
 * result to the UI thread, or run a Callable and post its result through a Handler.
 */
package com;

import sensor.ChallengeSession;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;

import androidx.concurrent.futures.ResolvableFuture;

import com.ralvolix.sdk.integration.AliPayReq;
import com.ralvolix.sdk.integration.PaySDKImplementation;
import com.ralvolix.sdk.integration.alipay.PayTransAlipay;
import com.ralvolix.sdk.model.PayResult;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class DispatchRunnable3 implements Runnable {

    // Selects which task run() performs.
    public final int mode;
    /**
     * Meaning depends on mode: for example, the result future in mode 1, the Handler in the
     * default branch and the session token in mode 2.
     */
    public Object target;
    /**
     * Mode 1 keeps the ContentResolver here, and the default branch keeps the Callable.
     */
    public Object arg;
    public Object extra;

    /**
     * Mode 7 has no case of its own and runs the default branch; the fields start null and must be
     * assigned before run().
     */
    public DispatchRunnable3() {
        this.mode = 7;
    }

    /**
     * The order differs from the parameters: the session goes to extra, the signal to arg and the
     * token to target.
     */
    public DispatchRunnable3(ChallengeSession challengeSession, String signal, String token) {
        this.mode = 2;
        this.extra = challengeSession;
        this.arg = signal;
        this.target = token;
    }

    public DispatchRunnable3(PaySDKImplementation paySDKImplementation, Gson gson, String s) {
        this.mode = 6;
        this.target = paySDKImplementation;
        this.extra = gson;
        this.arg = s;
    }

    /**
     * The future lands in target, which is where modes 0 and 1 read one.
     */
    public DispatchRunnable3(Object arg, Object extra, ListenableFuture listenableFuture, int mode) {
        this.mode = mode;
        this.arg = arg;
        this.extra = extra;
        this.target = listenableFuture;
    }

    public DispatchRunnable3(int mode, Object target, Object arg, Object extra) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                String text = (String) this.arg;
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) this.extra;
                // Applies the image only while the holder still shows the same text, so a holder
                // that now shows other text keeps what it has.
                if (TextUtils.equals(text, thumbnailHolder.textView.getText())) {
                    Bitmap bitmap = null;
                    try {
                        // get() waits for the future; an execution failure or an interruption
                        // leaves bitmap null, which takes the hiding branch.
                        bitmap = (Bitmap) ((ListenableFuture) this.target).get();
                    } catch (ExecutionException | InterruptedException ignored) {
                    }
                    if (bitmap != null) {
                        thumbnailHolder.imageView.setVisibility(View.VISIBLE);
                        thumbnailHolder.imageView.setImageBitmap(bitmap);
                    } else {
                        // INVISIBLE: the empty image keeps its layout space, and VISIBLE restores it.
                        thumbnailHolder.imageView.setVisibility(View.INVISIBLE);
                        thumbnailHolder.imageView.setImageBitmap(null);
                    }
                }
                return;
            }
            case 1: {
                ResolvableFuture resolvableFuture = (ResolvableFuture) this.target;
                try {
                    ContentResolver contentResolver = (ContentResolver) this.arg;
                    Uri uri = (Uri) this.extra;
                    ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
                    // A provider may return null instead of throwing, and that case also fails the
                    // future with FileNotFoundException.
                    if (descriptor == null) {
                        resolvableFuture.setException(new FileNotFoundException());
                        return;
                    }
                    FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    // Closed before the bitmap check, so the descriptor is released whether or not
                    // decoding succeeded.
                    descriptor.close();
                    if (bitmap != null) {
                        resolvableFuture.set(bitmap);
                        return;
                    } else {
                        resolvableFuture.setException(new IOException("File could not be decoded."));
                        return;
                    }
                } catch (IOException e) {
                    // Also catches FileNotFoundException from openFileDescriptor and any
                    // IOException from close(); these failures also complete the future.
                    resolvableFuture.setException(e);
                    return;
                }
            }
            case 2: {
                ChallengeSession challengeSession = (ChallengeSession) this.extra;
                String signal = (String) this.arg;
                String token = (String) this.target;
                challengeSession.setCprJsSignalWithToken(signal, token);
                return;
            }
            case 3: {
                // The target is androidx.media's MediaBrowserServiceCompat.MediaBrowserServiceImplBase
                // (package-private in the served jar); its outer service holds the connections.
                Object notifier = this.target;
                // Reads the outer service's connection map, then calls the notifier once per
                // connection key with the same parent id and options.
                Map connections = (Map) LibraryInternals.get(LibraryInternals.get(notifier, "this$0"), "mConnections");
                Iterator it = connections.keySet().iterator();
                while (it.hasNext()) {
                    LibraryInternals.call(notifier, "notifyChildrenChangedOnHandler", connections.get((IBinder) it.next()), (String) this.arg, (Bundle) this.extra);
                }
                return;
            }
            case 4: {
                // The target is media3's legacy MediaBrowserServiceCompat.MediaBrowserServiceImplApi23
                // (package-private in the served jar); its outer service holds the connections.
                Object legacyNotifier = this.target;
                Map connections = (Map) LibraryInternals.get(LibraryInternals.get(legacyNotifier, "this$0"), "connections");
                // Unlike mode 3, a key that maps to null throws NullPointerException here and
                // stops the remaining connections from being notified.
                for (IBinder iBinder : (Set<IBinder>) connections.keySet()) {
                    LibraryInternals.call(legacyNotifier, "notifyChildrenChangedForCompatOnHandler", Preconditions.checkNotNull(connections.get(iBinder)),
                            (String) this.arg, (Bundle) this.extra);
                }
                return;
            }
            case 5: {
                // The target is a JUnit ParentRunner (not on the program's class path): runChild(child, notifier).
                LibraryInternals.call(this.target, "runChild", this.arg, this.extra);
                return;
            }
            case 6: {
                PaySDKImplementation paySDKImplementation = (PaySDKImplementation) this.target;
                AliPayReq aliPayReq = new AliPayReq(paySDKImplementation.payData.getActivity(), new PayTransAlipay());
                ((Gson) this.extra).toJson(paySDKImplementation.payData);
                // The payment call runs on this runnable's thread; only the result callback moves
                // to the UI thread.
                PayResult result = aliPayReq.pay(paySDKImplementation.payData, (String) this.arg);
                paySDKImplementation.payData.getActivity().runOnUiThread(new CallbackRunnable(this, result, 1));
                return;
            }
            default: {
                Object callResult = null;
                try {
                    // If call() throws, callResult stays null and null is still posted, so the
                    // dispatcher is always called back.
                    // arg is the font request worker's Callable (an anonymous class in the served jar).
                    callResult = ((java.util.concurrent.Callable) this.arg).call();
                } catch (Exception ignored) {
                }
                PendingRequestDispatcher pendingRequestDispatcher = (PendingRequestDispatcher) this.extra;
                Handler handler = (Handler) this.target;
                // The callback runs on the handler's thread, not on the thread that ran the
                // Callable.
                handler.post(new CallbackRunnable(pendingRequestDispatcher, callResult, false, 5));
                return;
            }
        }
    }
}
