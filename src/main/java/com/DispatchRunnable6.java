/*
 * Bundles many unrelated deferred actions behind one Runnable so any of them can be run later by
 * an executor or handler. The constructor records an integer kind plus two untyped slots. run()
 * switches on kind, casts payload and target to the types that case expects, and performs that
 * single action. Nothing checks the pairing, so a kind given objects of the wrong types fails with
 * ClassCastException only when it runs. Any kind not listed, negatives included, falls to the
 * default payment-result callback. Only kind 21 changes the object after construction, reusing
 * payload to hold its current task.
 */
package com;

import sensor.StringDecoder;
import app.sensor.ExceptionLogger;
import app.sensor.DscSignalController;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Logger;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.model.WorkSpec;

import com.ralvolix.sdk.integration.xecure3ds.RuntimeErrorEvent;
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.ChallengeUIActivity;
import com.ralvolix.sdk.model.PayResult;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.lormeto.cyfsecurity.CYFMonitor;
import com.lormeto.cyfsecurity.CYFWebViewService;
import com.google.common.util.concurrent.ListenableFuture;
import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.StubBase;
import com.tapadoo.alerter.Alerter;

import io.reactivex.MaybeSource;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.processors.UnicastProcessor;
import io.reactivex.subjects.UnicastSubject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.LimitedDispatcher;
import kotlinx.coroutines.test.TestDispatcher;

import mcdonalds.core.util.colorcube.ColorCube;
import mcdonalds.core.util.colorcube.OnColorCubeDominantColorListener;

import org.junit.internal.runners.JUnit4ClassRunner;
import org.junit.internal.runners.MethodRoadie;
import org.junit.internal.runners.TestClass;
import org.junit.internal.runners.TestMethod;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;

import app.logging.LogHelper;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the branch in run(); each value expects particular runtime types in payload and
     * target.
     */
    public final int kind;
    /**
     * Not final because kind 21 replaces it with each follow-on task it pulls from the dispatcher.
     */
    public Object payload;
    public final Object target;

    /**
     * Argument order here is payload, target, kind.
     */
    public DispatchRunnable6(Object obj, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Takes target first and payload second, the reverse of the three-argument constructor, so
     * callers must match the order to the kind.
     */
    public DispatchRunnable6(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // Used only by kind 21, where it counts the follow-on tasks run before this runnable
        // yields.
        int i = 0;
        // Each kind is a separate deferred action; payload and target hold its two arguments.
        switch (this.kind) {
            case 0:
                FutureCallback futureCallback = (FutureCallback) this.target;
                Object done;
                try {
                    // getDone expects an already finished future; its result goes to onSuccess
                    // outside the try, so an exception thrown by onSuccess itself is not routed to
                    // onFailure.
                    done = Futures.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // Reports the unwrapped cause when there is one, falling back to the
                    // ExecutionException itself if its cause is null.
                    if (cause == null) {
                        futureCallback.onFailure(e);
                        return;
                    }
                    futureCallback.onFailure(cause);
                    return;
                } catch (RuntimeException | Error e2) {
                    // A RuntimeException or Error raised by getDone is handed to onFailure as is.
                    futureCallback.onFailure(e2);
                    return;
                }
                futureCallback.onSuccess(done);
                return;
            case 1:
                OverflowMenuPopup overflowPopup = (OverflowMenuPopup) this.payload;
                androidx.appcompat.widget.c presenter = (androidx.appcompat.widget.c) this.target;
                // If field c holds a MenuBuilder, its menu mode is changed before the popup is
                // tried.
                MenuBuilder menuBuilder = presenter.c;
                if (menuBuilder != null) {
                    menuBuilder.changeMenuMode();
                }
                View view = (View) presenter.h;
                // The popup is stored in t only when h is a View whose window token is non-null
                // and tryShow succeeds; v is set to null whatever the outcome.
                if (!(view == null || view.getWindowToken() == null || !overflowPopup.tryShow())) {
                    presenter.t = overflowPopup;
                }
                presenter.v = null;
                return;
            case 2:
                ViewGroup viewGroup = (ViewGroup) this.payload;
                // Adds the view held in the Alerter's field a as a child of the payload ViewGroup.
                viewGroup.addView(((Alerter) this.target).a);
                return;
            case 3:
                // Passes the Boolean flag and the Application straight through to the static
                // fetch-or-refresh call.
                CYFMonitor._fetchOrRefreshDSC((Boolean) this.payload, (Application) this.target);
                return;
            // Kinds 4 and 5 push a string signal or a string-array order into the payload
            // controller; here target carries the value, not the receiver.
            case 4:
                ((DscSignalController) this.payload).setBmpJsSignal((String) this.target);
                return;
            case 5:
                ((DscSignalController) this.payload).setBmpOrder((String[]) this.target);
                return;
            case 6:
                CYFWebViewService cYFWebViewService = (CYFWebViewService) this.target;
                Intent intent = (Intent) this.payload;
                int gwe = CYFWebViewService.gwe;
                try {
                    // When flag r is set, the intent is logged and dropped without reading any
                    // extras.
                    if (cYFWebViewService.r.get()) {
                        LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                    // Five string extras are copied into fields a, b, c, e and k before any check,
                    // so they stay stored even if the checks below fail.
                    cYFWebViewService.a = intent.getStringExtra(StringDecoder.decode(""));
                    cYFWebViewService.b = intent.getStringExtra(StringDecoder.decode(""));
                    cYFWebViewService.c = intent.getStringExtra(StringDecoder.decode(""));
                    cYFWebViewService.e = intent.getStringExtra(StringDecoder.decode(""));
                    cYFWebViewService.k = intent.getStringExtra(StringDecoder.decode(""));
                    // A false result from p on field a logs an error and ends through h().
                    if (!CYFWebViewService.p(cYFWebViewService.a)) {
                        LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""));
                        cYFWebViewService.h();
                        return;
                    } else if (cYFWebViewService.s(cYFWebViewService.a, cYFWebViewService.e, cYFWebViewService.b, cYFWebViewService.c)) {
                        return;
                    } else {
                        String str = cYFWebViewService.a;
                        String str2 = cYFWebViewService.e;
                        String str3 = cYFWebViewService.b;
                        String str4 = cYFWebViewService.c;
                        // The four values are copied into n, q, o and p before e() is consulted;
                        // f() runs if e() returns true, h() otherwise.
                        cYFWebViewService.n = str;
                        cYFWebViewService.q = str2;
                        // Control-flow padding driven by the SDK's static counter.
                        if ((CYFWebViewService.gwe ^ 0x82e) != 0) {
                            while (true) {
                                int gweValue = CYFWebViewService.gwe;
                                int shifted = gweValue + 13;
                                if (shifted != 96) {
                                    if (shifted != 150) {
                                        continue;
                                    }
                                    while (true) {
                                        CYFWebViewService.gwe = CYFWebViewService.gwe % 43 >> 124;
                                    }
                                }
                                CYFWebViewService.gwe = gweValue % 26 >> 90;
                                break;
                            }
                        }
                        cYFWebViewService.o = str3;
                        cYFWebViewService.p = str4;
                        if (cYFWebViewService.e()) {
                            cYFWebViewService.f();
                            return;
                        }
                        cYFWebViewService.h();
                        return;
                    }
                } catch (Exception e3) {
                    // Any exception is logged, passed to the exception logger, and then ends in
                    // h(), the same exit as a failed check.
                    LogHelper.error(StringDecoder.decode(""), MessageFormatter2.describe(e3, "", new StringBuilder()));
                    ExceptionLogger.logException(e3);
                    cYFWebViewService.h();
                    return;
                }
            case 7:
                TestDispatcher testDispatcher = (TestDispatcher) this.target;
                CancellableContinuation cancellableContinuation = (CancellableContinuation) this.payload;
                Unit unit = Unit.INSTANCE;
                // Resumes the continuation with Unit without a further dispatch through the test
                // dispatcher.
                cancellableContinuation.resumeUndispatched(testDispatcher, unit);
                return;
            case 8:
                try {
                    // The finally block clears inputFuture on every exit (success, cancellation or
                    // failure), so the chain drops its reference to the finished input.
                    FutureChain futureChain = (ChainingFuture) this.target;
                    // getUninterruptibly waits for the input future while ignoring interrupts; its
                    // value completes completer b only when b is non-null.
                    Object uninterruptibly = Futures.getUninterruptibly((ListenableFuture) this.payload);
                    CallbackToFutureAdapter.Completer completer = futureChain.b;
                    if (completer != null) {
                        completer.set(uninterruptibly);
                    }
                    return;
                } catch (CancellationException cancellation) {
                    ((ChainingFuture) this.target).cancel(false);
                    return;
                } catch (ExecutionException e4) {
                    // A failed input fails the completer with the unwrapped cause, while a
                    // cancelled input cancels the whole chain with false, so no running task is
                    // interrupted.
                    FutureChain failedChain = (ChainingFuture) this.target;
                    Throwable cause2 = e4.getCause();
                    CallbackToFutureAdapter.Completer completer2 = failedChain.b;
                    if (completer2 != null) {
                        completer2.setException(cause2);
                        return;
                    }
                    return;
                } finally {
                    ((ChainingFuture) this.target).inputFuture = null;
                }
            case 9:
                ChallengeUIActivity challengeActivity = (ChallengeUIActivity) this.target;
                // Field U is cancelled first. The status receiver then gets a runtime error
                // carrying the payload string, v() runs, and finish() closes the activity last.
                challengeActivity.U.cancel();
                ChallengeUIActivity.challengeStatusReceiver.runtimeError(new RuntimeErrorEvent("", (String) this.payload));
                challengeActivity.v();
                challengeActivity.finish();
                return;
            case 10:
                ChallengeUIActivity challengeUIActivity = (ChallengeUIActivity) ((ChallengeActivityRef) this.target).activity;
                ChallengeUIActivity challengeUIActivity2 = (ChallengeUIActivity) ((ChallengeActivityRef) this.target).activity;
                String str5 = (String) this.payload;
                // An empty payload is replaced by the activity's field C: payload "" makes w
                // receive C, payload "x" makes it receive "x". Both references read the same
                // activity.
                challengeUIActivity.w("", str5.equals("") ? challengeUIActivity2.C : str5);
                return;
            case 11:
                ColorCube colorCube = (ColorCube) this.target;
                OnColorCubeDominantColorListener onColorCubeDominantColorListener = (OnColorCubeDominantColorListener) this.payload;
                // Kinds 11 and 12 do the same for two different ColorCube types: read the dominant
                // color now and hand it to the listener.
                onColorCubeDominantColorListener.onDominantColor(colorCube.getDominantColor());
                return;
            case 12:
                com.ralnotra.compose.ui.utils.colorcube.ColorCube colorCube2 = (com.ralnotra.compose.ui.utils.colorcube.ColorCube) this.target;
                com.ralnotra.compose.ui.utils.colorcube.OnColorCubeDominantColorListener onColorCubeDominantColorListener2 = (com.ralnotra.compose.ui.utils.colorcube.OnColorCubeDominantColorListener) this.payload;
                onColorCubeDominantColorListener2.onDominantColor(colorCube2.getDominantColor());
                return;
            case 13:
                DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    androidx.recyclerview.widget.p pVar = (androidx.recyclerview.widget.p) it.next();
                    // Each change entry animates up to two views: the old holder's view moves by e
                    // minus c and f minus d and fades to 0, and the new holder's view returns to
                    // zero translation and fades to 1.
                    ArrayList arrayList2 = defaultItemAnimator.r;
                    RecyclerView.ViewHolder viewHolder = pVar.a;
                    View view2 = null;
                    // Either holder may be null, so each side is animated only when its view
                    // exists.
                    final View view3 = viewHolder == null ? null : viewHolder.itemView;
                    RecyclerView.ViewHolder viewHolder2 = pVar.b;
                    if (viewHolder2 != null) {
                        view2 = viewHolder2.itemView;
                    }
                    if (view3 != null) {
                        ViewPropertyAnimator duration = view3.animate().setDuration(defaultItemAnimator.getChangeDuration());
                        // Each animated holder is recorded in r before start() is called on its
                        // animation.
                        arrayList2.add(pVar.a);
                        // Example: e = 120 and c = 20 set translationX to 100.
                        duration.translationX(pVar.e - pVar.c);
                        duration.translationY(pVar.f - pVar.d);
                        duration.alpha(0.0f).setListener(new androidx.recyclerview.widget.n(defaultItemAnimator, pVar, duration, view3)).start();
                    }
                    if (view2 != null) {
                        ViewPropertyAnimator animate = view2.animate();
                        arrayList2.add(pVar.b);
                        animate.translationX(0.0f).translationY(0.0f).setDuration(defaultItemAnimator.getChangeDuration()).alpha(1.0f).setListener(new androidx.recyclerview.widget.o(defaultItemAnimator, pVar, animate, view2)).start();
                    }
                }
                // Once every entry has started, the batch list is emptied and then removed from n.
                arrayList.clear();
                defaultItemAnimator.n.remove(arrayList);
                return;
            case 14:
                Logger logger = Logger.get();
                String str6 = DelayedWorkTracker.e;
                WorkSpec workSpec = (WorkSpec) this.payload;
                // Logs the spec id, then hands the spec to the scheduler held in field a.
                logger.debug(str6, "" + workSpec.id);
                ((DelayedWorkTracker) this.target).a.schedule(workSpec);
                return;
            case 15:
                DelayedTask delayedTask = (DelayedTask) this.payload;
                // The disposable returned by scheduleDirect is stored in the task's
                // directDisposable through replace, linking the task to its scheduled run.
                delayedTask.directDisposable.replace(((ExecutorScheduler) this.target).scheduleDirect(delayedTask));
                return;
            case 16:
                // Unblocks hardware bitmaps and marks the shared state as drawn, then removes the
                // payload draw listener from the target's view and clears the pending list.
                HardwareConfigState.getInstance().unblockHardwareBitmaps();
                ((FirstDrawListener) this.target).state.drawn = true;
                View listenerView = ((FirstDrawListener) this.target).view;
                FirstDrawListener firstDrawListener = (FirstDrawListener) this.payload;
                listenerView.getViewTreeObserver().removeOnDrawListener(firstDrawListener);
                ((FirstDrawListener) this.target).state.pending.clear();
                return;
            // Kinds 17 and 25 forward the payload unchanged to the downstream's onNext.
            case 17:
                ((SubscriberForwarder) this.target).downstream.onNext(this.payload);
                return;
            case 18:
                TimedWindowSubscriber windowSubscriber = (TimedWindowSubscriber) this.target;
                UnicastProcessor unicastProcessor = (UnicastProcessor) this.payload;
                // The new window event is queued first; the drain loop runs only when enter()
                // returns true, and otherwise the event stays in the queue.
                windowSubscriber.queue.offer(new ProcessorWindowEvent(unicastProcessor, false));
                if (windowSubscriber.enter()) {
                    windowSubscriber.drainLoop();
                }
                return;
            case 19:
                JUnit4ClassRunner jUnit4ClassRunner = (JUnit4ClassRunner) this.target;
                RunNotifier runNotifier = (RunNotifier) this.payload;
                // Runs each method in field a against its own new test instance.
                Iterator it2 = jUnit4ClassRunner.a.iterator();
                while (it2.hasNext()) {
                    Method method = (Method) it2.next();
                    TestClass testClass = jUnit4ClassRunner.b;
                    Description description = jUnit4ClassRunner.a(method);
                    Object testInstance;
                    try {
                        // A failing constructor reports the method as started, failed and
                        // finished, then moves on to the next method; for an
                        // InvocationTargetException, the constructor's own exception is reported.
                        testInstance = testClass.getConstructor().newInstance(new Object[0]);
                    } catch (InvocationTargetException e5) {
                        runNotifier.fireTestStarted(description);
                        runNotifier.fireTestFailure(new Failure(description, e5.getCause()));
                        runNotifier.fireTestFinished(description);
                        continue;
                    } catch (Exception e6) {
                        runNotifier.fireTestStarted(description);
                        runNotifier.fireTestFailure(new Failure(description, e6));
                        runNotifier.fireTestFinished(description);
                        continue;
                    }
                    // MethodRoadie runs the test method on the new instance and reports the
                    // outcome to the notifier.
                    new MethodRoadie(testInstance, new TestMethod(method, testClass), runNotifier, description).run();
                }
                return;
            case 20:
                // The continuation is intercepted first so it resumes through its dispatcher; it
                // resumes with a failure result wrapping target's Throwable.
                Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted((PendingContinuation) this.payload);
                Throwable th = (Throwable) this.target;
                Result.Companion companion = Result.Companion;
                intercepted.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
                return;
            case 21:
                try {
                    // Runs the payload task, then keeps pulling follow-on tasks from a() into
                    // payload until a() returns null.
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th2) {
                            // A task's exception goes to the coroutine exception handler, so one
                            // failing task does not stop the loop.
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                        }
                        Runnable nextTask = ((LimitedDispatcher) this.target).a();
                        if (nextTask != null) {
                            this.payload = nextTask;
                            int i3 = i + 1;
                            // From the sixteenth follow-on task on, if b reports that a dispatch
                            // is needed, this runnable re-dispatches itself through b and returns,
                            // and the task just stored in payload runs on the next pass. Example:
                            // i3 reaches 16 when the sixteenth task is fetched.
                            if (i3 >= 16 && DispatchedContinuationKt.safeIsDispatchNeeded(((LimitedDispatcher) this.target).b, (LimitedDispatcher) this.target)) {
                                DispatchedContinuationKt.safeDispatch(((LimitedDispatcher) this.target).b, (LimitedDispatcher) this.target, this);
                                return;
                            }
                            i = i3;
                        } else {
                            return;
                        }
                    }
                } catch (Throwable th3) {
                    // An exception escaping the loop calls decrementAndGet on g while holding lock
                    // f, then is rethrown.
                    synchronized (((LimitedDispatcher) this.target).f) {
                        LimitedDispatcher.g.decrementAndGet((LimitedDispatcher) this.target);
                        throw th3;
                    }
                }
            case 22:
                DistinctValueMapper valueMapper = (DistinctValueMapper) this.target;
                // Mapping, comparing and posting happen under lock, so concurrent runs cannot
                // interleave their updates of currentValue.
                synchronized (valueMapper.lock) {
                    Object apply = valueMapper.mapFunction.apply(this.payload);
                    DistinctValueMapper valueMapper2 = (DistinctValueMapper) this.target;
                    Object obj = valueMapper2.currentValue;
                    // Posts only on change. Null to a value posts, and a value to a different
                    // value or to null posts; null to null or to an equal value posts nothing.
                    // Example: current "a" mapped to "a" posts nothing, mapped to "b" posts "b".
                    if (obj == null && apply != null) {
                        valueMapper2.currentValue = apply;
                        valueMapper2.liveData.postValue(apply);
                    } else if (!(obj == null || obj.equals(apply))) {
                        DistinctValueMapper valueMapper3 = (DistinctValueMapper) this.target;
                        valueMapper3.currentValue = apply;
                        valueMapper3.liveData.postValue(apply);
                    }
                }
                return;
            case 23:
                // Subscribes the payload holder to the MaybeSource in target.
                MaybeObserverHolder maybeObserverHolder = (MaybeObserverHolder) this.payload;
                ((MaybeSource) this.target).subscribe(maybeObserverHolder);
                return;
            case 24:
                IBinder binder = ((androidx.media3.session.legacy.j0) this.payload).a.getBinder();
                // The death recipient is looked up in and removed from the service's map e, keyed
                // by binder; unlinkToDeath runs only when an entry was found.
                androidx.media3.session.legacy.x deathRecipient = (androidx.media3.session.legacy.x) ((MediaBrowserServiceCompat) ((BrowserServiceHolder) this.target).service).e.remove(binder);
                if (deathRecipient != null) {
                    binder.unlinkToDeath(deathRecipient, 0);
                    return;
                }
                return;
            case 25:
                ((ObserverForwarder) this.target).downstream.onNext(this.payload);
                return;
            // Subscribes the payload observer to source a of the subscribe-on operator in target.
            case 26:
                ((ObservableSubscribeOn) this.target).a.subscribe((UpstreamObserver) this.payload);
                return;
            // Same queue-then-drain sequence as kind 18, for an Observable window.
            case 27:
                ((TimedWindowObserver2) this.target).queue.offer(new WindowBoundaryEvent((UnicastSubject) this.payload, false));
                if (((TimedWindowObserver2) this.target).enter()) {
                    ((TimedWindowObserver2) this.target).drainLoop();
                    return;
                }
                return;
            case 28:
                PartnerRequest partnerRequest = (PartnerRequest) this.payload;
                StubBase stubBase = (StubBase) this.target;
                Handler handler = PartnerRequest.d;
                try {
                    IInterface stub = stubBase.getStub();
                    // The request proceeds when a stub exists or the request does not need one; a
                    // missing required stub becomes a RemoteException and is handled like one.
                    if (stub != null || !partnerRequest.needStub) {
                        // a() is called before the request is passed to its handler together with
                        // the stub, which may be null here.
                        partnerRequest.a();
                        partnerRequest.c.handleRequest(stub, partnerRequest);
                        return;
                    }
                    throw new RemoteException();
                } catch (RemoteException e7) {
                    e7.toString();
                    // Every failure path reports code -103 with an empty Bundle and then calls
                    // nextRequest; only NameNotFoundException gets its own error type, and the
                    // success path above does not call nextRequest.
                    partnerRequest.catchError(ErrorType.REMOTE_EXCEPTION, -103, new Bundle());
                    stubBase.nextRequest();
                    return;
                } catch (PackageManager.NameNotFoundException e8) {
                    e8.toString();
                    partnerRequest.catchError(ErrorType.NAME_NOT_FOUND_EXCEPTION, -103, new Bundle());
                    stubBase.nextRequest();
                    return;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    partnerRequest.catchError(ErrorType.REMOTE_EXCEPTION, -103, new Bundle());
                    stubBase.nextRequest();
                    return;
                }
            // Any unlisted kind delivers the payload as a PayResult to the callback of the task's
            // request.
            default:
                ((ChannelPaymentTask) this.target).request.callback.getResponse((PayResult) this.payload);
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 includes its FutureCallback in the text; other kinds use Object's default
        // string.
        switch (this.kind) {
            case 0:
                return DispatchRunnable6.class.getSimpleName() + "" + ((FutureCallback) this.target);
            default:
                return super.toString();
        }
    }
}
