/*
 * Hosts the payment flow's navigation. onCreate runs dependency injection before the base
 * onCreate, then logs whether a saved state was passed. A single navigation listener is attached
 * to the nav host's controller in onResume and removed from the graph's listener list in onPause,
 * so it is active only while the activity is resumed. A lifecycle tracker is told true on resume
 * and false on destroy. onNewIntent forwards intents whose data URI contains the payment service's
 * return URL to an action run on the lifecycle scope.
 */
package com.ralnotra.payment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;

import com.ActivityInjector;
import com.InsetsListener;
import com.PaymentLazyInitializer;
import com.NavigationListener;
import com.DelegateWrapper;
import com.LifecycleScopeProvider;
import com.PathHelper;
import com.StringReplacer;
import com.ComponentInitializer;
import com.NavigationController;
import com.AppLoggers;
import com.AdyenPaymentService;
import com.NavControllerGraph;
import com.PaymentLifecycleTracker;
import com.PaymentLoggerProvider;
import com.LazyMode;
import com.IntentHandlerAction;
import com.BaseLayoutActivity;
import com.NavHostFinder;
import com.Lazy2;
import com.DebugLogger;
import com.LazyFactory;

import java.util.Objects;

public final class PaymentActivity extends BaseLayoutActivity {

    public final Lazy2 componentsLazy;
    public final Lazy2 loggerLazy;
    public DelegateWrapper compatDelegate;
    public final NavigationListener navigationListener;


    public PaymentActivity() {
        super(R.layout.activity_payment);
        this.componentsLazy = LazyFactory.lazy(LazyMode.NONE, new PaymentLazyInitializer(this, 1));
        // A single logger instance serves the create, pause and resume log lines.
        this.loggerLazy = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new PaymentLazyInitializer(this, 0));
        // One instance is kept so onPause removes the same object that onResume added.
        this.navigationListener = new NavigationListener(this, 1);
    }
    @Override
    public AppCompatDelegate getDelegate() {
        // The wrapper is created on the first call and cached, so every later call returns the
        // same delegate. requireNonNull throws if the base returns no delegate.
        DelegateWrapper wrapper = this.compatDelegate;
        if (wrapper == null) {
            DelegateWrapper freshWrapper = new DelegateWrapper(
                    Objects.requireNonNull(super.getDelegate()));
            this.compatDelegate = freshWrapper;
            return freshWrapper;
        }
        return wrapper;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        AppLoggers.log.infoFormat("PaymentActivity -> onConfigurationChanged: %s", configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ComponentInitializer) PaymentActivity.this.componentInitializerLazy.getValue()).inject(PaymentActivity.this);
        // Both injections happen before super.onCreate, so injected members are set before the
        // base class's creation runs.
        ActivityInjector.inject(PaymentActivity.this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            data.getBooleanQueryParameter("isCheckoutFlow", false);
        }

        PaymentLoggerProvider logger = (PaymentLoggerProvider) PaymentActivity.this.loggerLazy.getValue();
        // The message ends with whether a saved-state bundle was passed, which is false on a first
        // launch.
        String savedInstanceStateExists = PathHelper.concat("PaymentActivity.onCreate hasSavedState: ", savedInstanceState != null);
        ((DebugLogger) logger).log(savedInstanceStateExists);

        ViewCompat.i0(findViewById(android.R.id.content).getRootView(), new InsetsListener(0));
    }

    @Override
    public void onPause() {
        super.onPause();
        ((DebugLogger) ((PaymentLoggerProvider) PaymentActivity.this.loggerLazy.getValue())).log("PaymentActivity.onPause");
        NavigationController navController = NavHostFinder.find(PaymentActivity.this, R.id.nav_host_fragment);
        navigationListener.getClass();
        NavControllerGraph graph = navController.graph;
        graph.getClass();
        // The listener is removed from the graph's own list, undoing the addListener call in
        // onResume.
        graph.listeners.remove(navigationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DebugLogger) ((PaymentLoggerProvider) PaymentActivity.this.loggerLazy.getValue())).log("PaymentActivity.onResume");
        NavHostFinder.find(PaymentActivity.this, R.id.nav_host_fragment).addListener(navigationListener);
        // Tracking is set true on every resume but false only in onDestroy, so it is not cleared
        // on pause.
        PaymentLifecycleTracker.track(PaymentActivity.this, true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String uriString = data.toString();
            uriString.getClass();
            // Only intents whose data URI contains the return URL reach the handler. Other intents
            // get the base handling only.
            if (StringReplacer.contains(uriString, AdyenPaymentService.RETURN_URL, false)) {
                LifecycleScopeProvider.scopeFor(PaymentActivity.this).handle(new IntentHandlerAction(PaymentActivity.this, intent, null, 15));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentLifecycleTracker.track(PaymentActivity.this, false);
    }

    public static final int INITIAL_FLAG = 0;

    }
