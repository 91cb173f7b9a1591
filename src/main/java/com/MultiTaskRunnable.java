/*
 * Packs seventeen small deferred tasks into one Runnable. Kind picks a branch in run, and target
 * is cast to whatever that branch needs: a view, a preference list, a RecyclerView, a toolbar, a
 * data binding or a queued executor. Many branches read or call private library fields and methods
 * by name through LibraryInternals. Kind 2 sets up the payment web view screen from its launch
 * intent. Kind 9 drains a QueuedExecutor's queue on the current thread through drainQueue, which
 * coordinates with other workers through the executor's queue lock and its workerState field.
 */
package com;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.collection.SimpleArrayMap;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.Logger;
import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.PaySdkWebView;
import com.ralvolix.sdk.integration.xecure3ds.spec.ToolbarCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.ralvolix.sdk.utils.PaySdkUtility;
import com.ralvolix.sdk.utils.webview.JBridgeWebView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.samsung.android.sdk.samsungpay.v2.service.UserSignUpNotifyListener;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch of run: 0 to 15 pick their own case, and any other value returns the
     * ViewPager target to idle.
     */
    public final int kind;
    /**
     * run casts this to the type the chosen branch expects, so a mismatch throws
     * ClassCastException only when run executes.
     */
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 1:
                ((Disposable) LibraryInternals.get(this.target, "disposable")).dispose();
                return;
            case 2:
                final PaySdkWebView paySdkWebView = (PaySdkWebView) this.target;
                // Binds the loader layout, web view, toolbar, title and cancel button from the
                // activity layout before any later step uses them.
                paySdkWebView.layout = (LinearLayout) paySdkWebView.findViewById(R.id.llLoader);
                paySdkWebView.bridgeWebView = (JBridgeWebView) paySdkWebView.findViewById(R.id.webview_paydollar);
                paySdkWebView.toolbar = (Toolbar) paySdkWebView.findViewById(R.id.toolbar);
                paySdkWebView.textView = (TextView) paySdkWebView.findViewById(R.id.tvTitle);
                paySdkWebView.button = (Button) paySdkWebView.findViewById(R.id.btnCancel);
                final Intent intent = paySdkWebView.getIntent();
                paySdkWebView.url = intent.getStringExtra("mcdToken");
                intent.getStringExtra("tokenExpiry");
                paySdkWebView.returnUrl = intent.getStringExtra("appUrlScheme");
                try {
                    // The try guards the optional extras. If a read throws, the affected fields
                    // keep whatever they already held, and the close prompt falls back below.
                    paySdkWebView.showAlert = intent.getBooleanExtra("showCloseButton", false);
                    paySdkWebView.backEnabled = intent.getBooleanExtra("showToolbar", true);
                    paySdkWebView.message = intent.getStringExtra("webViewClosePrompt");
                } catch (Exception ex) {
                }
                // A missing or empty close prompt is replaced by the lbl_close_webview string
                // resource.
                if (paySdkWebView.message == null || paySdkWebView.message.equals("")) {
                    paySdkWebView.message = paySdkWebView.getResources().getString(R.string.lbl_close_webview);
                }
                // The showCloseButton extra, false by default, decides whether the cancel button
                // appears. GONE also removes the space the button would take.
                if (paySdkWebView.showAlert) {
                    paySdkWebView.button.setVisibility(View.VISIBLE);
                } else {
                    paySdkWebView.button.setVisibility(View.GONE);
                }
                new PaySdkUtility();

                paySdkWebView.bridgeWebView.setWebChromeClient(new WebChromeClient());
                paySdkWebView.bridgeWebView.getSettings().setSupportMultipleWindows(true);
                paySdkWebView.bridgeWebView.getSettings().setJavaScriptEnabled(true);
                paySdkWebView.bridgeWebView.getSettings().setJavaScriptEnabled(true);
                paySdkWebView.bridgeWebView.getSettings().setAllowContentAccess(true);
                paySdkWebView.bridgeWebView.getSettings().setDomStorageEnabled(true);
                paySdkWebView.bridgeWebView.setWebChromeClient(new PaySdkWebViewHolder(paySdkWebView));
                paySdkWebView.bridgeWebView.setJBridgeWebViewDelegate(paySdkWebView.backCallback);
                paySdkWebView.bridgeWebView.setJsIntegrateProtocol(paySdkWebView.resultCallback);

                paySdkWebView.bridgeWebView.currPath = 0;
                // The page URL is the mcdToken extra with the SDK version and the appUrlScheme
                // extra appended using '&'. A null extra therefore shows up as the text null in
                // the URL.
                paySdkWebView.bridgeWebView.loadUrl(paySdkWebView.url + "&sdkVersion=" + "1.1.30" + "&appUrlScheme=" + paySdkWebView.returnUrl);
                try {
                    paySdkWebView.setSupportActionBar(paySdkWebView.toolbar);
                    // With showToolbar true, which is the default, the toolbar stays and is styled
                    // only when the static uiCustomization and its toolbar part are both non-null.
                    // With showToolbar false, the action bar is hidden.
                    if (paySdkWebView.backEnabled) {
                        UiCustomization uiCustomization = PaySdkWebView.uiCustomization;
                        if (uiCustomization != null) {
                            ToolbarCustomization toolbarCustomization = uiCustomization.getToolbarCustomization();
                            paySdkWebView.getSupportActionBar().setDisplayShowTitleEnabled(false);
                            if (toolbarCustomization != null) {
                                if (!PaySdkWebView.isNullOrEmpty(toolbarCustomization.getBackgroundColor())) {
                                    // The parsed background color also tints the status bar.
                                    // Color.parseColor throws on a malformed string, and the catch
                                    // below absorbs that, which skips every later customization
                                    // step.
                                    paySdkWebView.toolbar.setBackgroundColor(Color.parseColor(toolbarCustomization.getBackgroundColor()));
                                    paySdkWebView.getWindow().setStatusBarColor(Color.parseColor(toolbarCustomization.getBackgroundColor()));
                                }
                                if (!PaySdkWebView.isNullOrEmpty(toolbarCustomization.getHeaderText())) {
                                    paySdkWebView.textView.setText(toolbarCustomization.getHeaderText());
                                }
                                if (!PaySdkWebView.isNullOrEmpty(toolbarCustomization.getButtonText())) {
                                    paySdkWebView.button.setText(toolbarCustomization.getButtonText());
                                }
                                if (!PaySdkWebView.isNullOrEmpty(toolbarCustomization.getTextColor())) {
                                    paySdkWebView.textView.setTextColor(Color.parseColor(toolbarCustomization.getTextColor()));
                                    paySdkWebView.button.setTextColor(Color.parseColor(toolbarCustomization.getTextColor()));
                                }
                                // Font size is applied only to the button, and only when it is
                                // greater than zero.
                                if (toolbarCustomization.getTextFontSize() > 0) {
                                    paySdkWebView.button.setTextSize(toolbarCustomization.getTextFontSize());
                                }
                                if (!PaySdkWebView.isNullOrEmpty(toolbarCustomization.getTextFontName())) {
                                    // Font names are looked up under the fonts/ asset folder. A
                                    // missing file makes createFromAsset throw, which ends the
                                    // customization.
                                    Typeface tf = Typeface.createFromAsset(paySdkWebView.getAssets(), "fonts/" + toolbarCustomization.getTextFontName());
                                    paySdkWebView.textView.setTypeface(tf);
                                    paySdkWebView.button.setTypeface(tf);
                                }
                            }
                        }
                    } else {
                        paySdkWebView.getSupportActionBar().hide();
                    }
                } catch (Exception ex) {

                }
                // The click listener is set after the try, so the cancel button still gets its
                // listener when a customization step fails.
                if (paySdkWebView.button != null) {
                    paySdkWebView.button.setOnClickListener(new NavigationClickListener(paySdkWebView, 5));
                }
                return;
            case 3:
                PreferenceFragment preferenceFragment = (PreferenceFragment) this.target;
                // The list view reports itself as a newly available focusable view, so focus can
                // land on the preference list.
                preferenceFragment.getListView().focusableViewAvailable(preferenceFragment.getListView());
                return;
            case 4:
                PreferenceFragmentCompat preferenceFragmentCompat = (PreferenceFragmentCompat) this.target;
                preferenceFragmentCompat.getListView().focusableViewAvailable(preferenceFragmentCompat.getListView());
                return;
            case 5:
                PreferenceGroup preferenceGroup = (PreferenceGroup) this.target;
                // Empties the group's cache of preference ids kept for reuse.
                synchronized (this) {
                    ((SimpleArrayMap) LibraryInternals.get(preferenceGroup, "mIdRecycleCache")).clear();
                }
                return;
            case 6:
                // Calls the adapter's updatePreferences, which rebuilds the list of preferences
                // the adapter shows.
                LibraryInternals.call((PreferenceGroupAdapter) this.target, "updatePreferences");
                return;
            case 7:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Pending adapter updates are handled only after the first layout has completed
                // and while no layout request is already outstanding.
                if (LibraryInternals.flag(recyclerView, "mFirstLayoutComplete") && !recyclerView.isLayoutRequested()) {
                    // mIsAttached is checked before mLayoutSuppressed, so the latter matters only once attached.
                    if (!LibraryInternals.flag(recyclerView, "mIsAttached")) {
                        recyclerView.requestLayout();
                        return;
                    } else if (LibraryInternals.flag(recyclerView, "mLayoutSuppressed")) {
                        // While layout is suppressed, the deferred flag records that a layout is
                        // still owed for when suppression ends.
                        LibraryInternals.set(recyclerView, "mLayoutWasDefered", true);
                        return;
                    } else {
                        LibraryInternals.call(recyclerView, "consumePendingUpdateOperations");
                        return;
                    }
                }
                return;
            case 8:
                // Registers the request manager as a listener on its own lifecycle, so it receives
                // that lifecycle's start, stop and destroy callbacks.
                RequestManager requestManager = (RequestManager) this.target;
                ((Lifecycle) LibraryInternals.get(requestManager, "lifecycle")).addListener(requestManager);
                return;
            case 9:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // An Error leaves the worker idle so that later tasks can start a new one.
                    synchronized (((QueuedExecutor) this.target).queue) {
                        ((QueuedExecutor) this.target).workerState = ExecutorWorkerState.IDLE;
                        // The Error is rethrown after the state reset, still inside the queue
                        // lock.
                        throw e;
                    }
                }
            case 10:
                UserSignUpNotifyListener userSignUpNotifyListener = (UserSignUpNotifyListener) this.target;
                int i = com.samsung.android.sdk.samsungpay.v2.service.d.c;
                userSignUpNotifyListener.onSuccess();
                return;
            case 11:
                // Asks the staggered layout manager to check for gaps between its spans.
                LibraryInternals.call((StaggeredGridLayoutManager) this.target, "checkForGaps");
                return;
            case 12:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 13:
                // The target is AppCompat's ToolbarActionBar (package-private in the served jar).
                Object callbackWrapper = this.target;
                Window.Callback windowCallback = (Window.Callback) LibraryInternals.get(callbackWrapper, "mWindowCallback");
                DecorToolbar decorToolbar = (DecorToolbar) LibraryInternals.get(callbackWrapper, "mDecorToolbar");
                // Menu callbacks are installed only once per wrapper, and mMenuCallbackSet records that this has
                // happened.
                if (!LibraryInternals.flag(callbackWrapper, "mMenuCallbackSet")) {
                    decorToolbar.setMenuCallbacks(
                            (MenuPresenter.Callback) LibraryInternals.create("androidx.appcompat.app.ToolbarActionBar$ActionMenuPresenterCallback", callbackWrapper),
                            (MenuBuilder.Callback) LibraryInternals.create("androidx.appcompat.app.ToolbarActionBar$MenuBuilderCallback", callbackWrapper));
                    LibraryInternals.set(callbackWrapper, "mMenuCallbackSet", true);
                }
                Menu menu2 = decorToolbar.getMenu();
                MenuBuilder menuBuilder = menu2 instanceof MenuBuilder ? (MenuBuilder) menu2 : null;
                // Item-change dispatch is paused while the menu is rebuilt, so listeners get one
                // update at the end instead of one for each added item.
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    // The menu is emptied before the window callback fills it. If the callback
                    // declines either creating or preparing panel 0, the options panel, the menu
                    // is emptied again so no partial menu is left.
                    menu2.clear();
                    if (!windowCallback.onCreatePanelMenu(0, menu2) || !windowCallback.onPreparePanel(0, null, menu2)) {
                        menu2.clear();
                    }
                    return;
                } finally {
                    // The finally block resumes dispatch even when a callback throws, so an
                    // exception cannot leave the menu paused.
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 14:
                synchronized (this) {
                    // Clearing the pending flag under the lock lets a later change schedule a new
                    // rebind.
                    LibraryInternals.set(this.target, "mPendingRebind", false);
                }
                while (true) {
                    // Drains the shared queue of cleared weak references. Each one that is a data
                    // binding WeakListener is unregistered, so collected observers stop listening,
                    // and any other reference is dropped.
                    Reference poll = ((ReferenceQueue) LibraryInternals.get(ViewDataBinding.class, "sReferenceQueue")).poll();
                    if (poll == null) {
                        break;
                    } else if (LibraryInternals.isInstance(poll, "androidx.databinding.WeakListener")) {
                        LibraryInternals.call(poll, "unregister");
                    }
                }
                View root = ((ViewDataBinding) this.target).getRoot();
                View.OnAttachStateChangeListener reattached = (View.OnAttachStateChangeListener) LibraryInternals.get(ViewDataBinding.class, "ROOT_REATTACHED_LISTENER");
                // A root that is not attached to a window gets the reattach listener instead of an
                // immediate rebind, and removing the listener first keeps it from being added
                // twice. Only an attached root runs its pending bindings now.
                if (!root.isAttachedToWindow()) {
                    root.removeOnAttachStateChangeListener(reattached);
                    root.addOnAttachStateChangeListener(reattached);
                    return;
                }
                ((ViewDataBinding) this.target).executePendingBindings();
                return;
            case 15:
                // Puts the drag helper back into state 0, its idle state, which it reports to its
                // callback.
                LibraryInternals.call((ViewDragHelper) this.target, "setDragState", 0);
                return;
            default:
                ViewPager viewPager = (ViewPager) this.target;
                // Sets the pager's scroll state to idle (0) before populate lays out the pages
                // around the current item.
                LibraryInternals.call(viewPager, "setScrollState", 0);
                LibraryInternals.call(viewPager, "populate");
                return;
        }
    }

    // Runs queued tasks until the queue is empty; returns at once if another worker is already running.
    public void drainQueue() {
        // hasSetRunning makes the worker-state check and the run-count update happen once per
        // call, on the first pass only.
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            // Example: with tasks A and B queued, the first pass marks the executor RUNNING and
            // runs A. The second pass runs B. The third pass finds the queue empty and marks it
            // IDLE.
            while (true) {
                Runnable runnable;
                synchronized (((QueuedExecutor) this.target).queue) {
                    // The RUNNING check, the state change and the first poll all sit in one locked
                    // block, so two callers cannot both become the worker. workerRunCount goes up
                    // once for each call that does become the worker.
                    if (!hasSetRunning) {
                        QueuedExecutor executor = (QueuedExecutor) this.target;
                        if (executor.workerState == ExecutorWorkerState.RUNNING) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.workerState = ExecutorWorkerState.RUNNING;
                        hasSetRunning = true;
                    }

                    runnable = (Runnable) ((QueuedExecutor) this.target).queue.poll();
                    // An empty poll sets the state back to IDLE while the lock is still held, so
                    // the next caller to take the lock sees IDLE and can become the worker.
                    if (runnable == null) {
                        ((QueuedExecutor) this.target).workerState = ExecutorWorkerState.IDLE;
                        return;
                    }
                }
                // Thread.interrupted clears the interrupt flag before each task and records it, so
                // an interrupt seen now does not carry into the task. The finally block restores
                // the flag once the loop ends.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger.e("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
