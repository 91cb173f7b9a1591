/*
 * Hosts the app's main screen. It installs a splash screen, optional edge-to-edge window handling
 * and the composed content, then passes incoming intents, activity results and lifecycle changes
 * to the shared MainViewModel, an OrderPaymentHandler and the IOI location-tracking controller.
 * Each intent's deep-link data and extras are pushed into the view model on create and on every
 * new intent, and handleNotificationIntent then reads notification extras and launches coroutine
 * tasks. Ordering-payment results and redirects are handled only while PaymentFeatureFlags reports
 * the feature enabled for the current AppConfiguration. onPause wipes the intent and the view
 * model's copies, and onResume re-checks an active IOI session against location settings and
 * permissions.
 */
package com.ralnotra.mobileapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.p;

import com.ActivityInjector;
import com.ActivityScope;
import com.Api31SplashScreenHelper;
import com.AppConfiguration;
import com.AppConfigurationCompanion;
import com.AppLoggers;
import com.BaseFinishActivity;
import com.C3PaymentHost;
import com.C3PaymentRegistry;
import com.C3PaymentSession;
import com.Cart;
import com.ComponentLookup;
import com.ContentLambda;
import com.ContentSetter;
import com.CoroutineLauncher;
import com.CoroutineUnitResult;
import com.DependencyScope;
import com.EdgeToEdgeController;
import com.EdgeToEdgeHandler;
import com.EdgeToEdgeLifecycleObserver;
import com.EdgeToEdgeListener;
import com.FailureResult;
import com.IntentHandlerAction;
import com.IntentTask;
import com.IoiHost;
import com.IoiHostImpl;
import com.IoiSessionController;
import com.Lazy2;
import com.LazyFactory;
import com.LocationCompat;
import com.MainActivityInitializer;
import com.MainContent;
import com.MainViewModel;
import com.NoOpEdgeToEdgeHandler;
import com.NotificationOpenedTask;
import com.ObservableValue;
import com.OrderPaymentHandler;
import com.OrderingPath;
import com.PayloadHandlerTask;
import com.PaymentFeatureFlags;
import com.PaymentLoggerInitializer;
import com.PaymentLoggerProvider;
import com.PaymentPresenterFragment;
import com.PaymentResultTask;
import com.PermissionHelper;
import com.RestoreStateTask;
import com.ResultHelper;
import com.ScopeResolver;
import com.SplashCondition;
import com.SplashScreenHelper;
import com.StringReplacer;
import com.SystemBarsRunnable;
import com.SystemBarsState;
import com.ViewModelDelegate;
import com.ViewModelScope;
import com.ic6;
import com.o6o;
import com.qhf;
import com.tlh;
import com.wyk;
import com.xr8;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collaborators sit behind Lazy2 holders built in the constructor and are only obtained through
 * getValue when a method needs them.
 */
public final class MainActivity extends BaseFinishActivity {
    public boolean isCreated;

    /**
     * Resolves to the EdgeToEdgeHandler read in onCreate; a NoOpEdgeToEdgeHandler result skips all
     * window setup.
     */
    public final Lazy2 edgeToEdgeState;

    /**
     * Read only in onCreate, and only when the IOI session store reports an active session, to
     * attempt a resume of the host.
     */
    public final Lazy2 ioiHost;
    public final Lazy2 lazyPrimary;

    public final Lazy2 lazyServices;
    public final Lazy2 lazyTertiary;
    public final Lazy2 lazyQuaternary;

    /**
     * Backs getViewModel; the deep link, intentExtras and notificationHandled stored through it
     * are the state shared by the intent handlers and onPause.
     */
    public final ViewModelDelegate viewModel;
    public static final int DEFAULT_CODE = 0;

    /**
     * Collaborators are wrapped here rather than built, so nothing needs injection before onCreate
     * runs; the integer given to each MainActivityInitializer is the only thing that tells one
     * holder's initializer from another's.
     */
    public MainActivity() {
        qhf lazyThreadSafetyMode = qhf.SYNCHRONIZED;
        this.lazyServices = LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 2));
        this.lazyPrimary = LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 3));
        MainActivityInitializer factoryProducer = new MainActivityInitializer(this, 9);
        this.viewModel = new ViewModelDelegate(wyk.a.b(MainViewModel.class), new MainActivityInitializer(this, 10), factoryProducer, new MainActivityInitializer(this, 11));
        LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 4));
        this.lazyTertiary = LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 5));
        this.lazyQuaternary = LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 6));
        this.edgeToEdgeState = LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 7));
        this.ioiHost = LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 8));
    }

    /**
     * Callers invoke this repeatedly instead of caching the result, so each call reads the
     * delegate again.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * IntentTask is launched first for every call, even with a null intent; the
     * notification-opened task is launched only when the extras carry an mId and the view model
     * has not marked the notification handled.
     */
    public final void handleNotificationIntent(Intent intent) {
        CoroutineLauncher.launch(ic6.b(this), null, null, new IntentTask(this, intent, null, 2), 3);
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                String title = extras.getString("notificationTitle");
                String text = extras.getString("notificationText");
                String eventData = extras.getString("ed");
                String clickThroughUrl = "";
                if (eventData != null) {
                    try {
                        // getString throws JSONException when the key is absent, so for ed =
                        // {"clickThroughUrl":"x"} the URL is x, while malformed JSON or a missing
                        // key is printed and leaves it empty.
                        String url = new JSONObject(eventData).getString("clickThroughUrl");
                        url.getClass();
                        clickThroughUrl = url;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Falls back to the explicit deep link extra when no click-through URL is present.
                String deepLink = o6o.G(clickThroughUrl) ? extras.getString("extra_deep_link_url") : clickThroughUrl;
                String messageIdString = extras.getString("mId");
                Integer messageId;
                if (messageIdString != null) {
                    // A decimal string such as "42" becomes 42; with no mId extra, messageId stays
                    // null and no NotificationOpenedTask is launched.
                    messageId = Integer.parseInt(messageIdString);
                } else {
                    messageId = null;
                }
                // onPause resets notificationHandled to false; while it is true, an opened
                // notification is not reported again.
                if (!getViewModel().notificationHandled && messageId != null) {
                    CoroutineLauncher.launch(ic6.b(this), null, null, new NotificationOpenedTask(this, messageId, deepLink, title, text, null, 21), 3);
                }
            }
        }
    }

    /**
     * Routes by request code: 2849 and 10001 go to PaymentResultTask only while the payment
     * feature is enabled, 4321 with RESULT_OK (-1) forwards its payload bundle to the cart, and
     * every other case, including 4321 with any other result or an ordering code while the feature
     * is off, reaches the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler and its logger come from new holders on each call, separate from the
        // activity's fields.
        Lazy2 handlerLazy = LazyFactory.create(qhf.SYNCHRONIZED, new MainActivityInitializer(this, 0));
        OrderPaymentHandler orderHandler = (OrderPaymentHandler) handlerLazy.getValue();
        ActivityScope scope = ic6.b(this);
        orderHandler.getClass();
        Lazy2 loggerLazy = LazyFactory.create(qhf.SYNCHRONIZED, new PaymentLoggerInitializer(orderHandler, 0));
        AppConfiguration.Companion.getClass();
        AppConfiguration config = AppConfigurationCompanion.current();
        // These request codes belong to the ordering payment flow when it is enabled.
        if ((requestCode == 2849 || requestCode == 10001) && PaymentFeatureFlags.isEnabled(config)) {
            scope.launch(new PaymentResultTask(orderHandler, this, resultCode, data, null));
            ((xr8) (PaymentLoggerProvider) loggerLazy.getValue()).c("MainActivity(Order).onActivityResult");
            return;
        }
        // A 4321 result is consumed even without a payload bundle; the call is still logged and
        // super is not invoked.
        if (requestCode == 4321 && resultCode == -1) {
            if (data != null) {
                Bundle bundleExtra = data.getBundleExtra("payload");
                if (bundleExtra != null) {
                    Cart cart = orderHandler.getCart(this);
                    CoroutineLauncher.launch(ViewModelScope.of(cart), null, null, new PayloadHandlerTask(cart, bundleExtra, null), 3);
                }
            }
            ((xr8) (PaymentLoggerProvider) loggerLazy.getValue()).c("MainActivity(Order).onActivityResult");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only logs the new configuration after the superclass has applied it.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        tlh logger = AppLoggers.logger;
        logger.h("AppInspect");
        logger.a("MainActivity - Configuration changed: " + newConfig);
    }

    /**
     * The splash screen is installed and injection done before super.onCreate; the view model
     * receives the launch intent's data and extras before notification handling and content setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreenHelper splashScreen;
        // Android 12 (API 31) and later get Api31SplashScreenHelper; earlier levels use the base
        // helper.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new Api31SplashScreenHelper(this);
        } else {
            splashScreen = new SplashScreenHelper(this);
        }
        splashScreen.install();
        splashScreen.setKeepOnScreenCondition(new SplashCondition(27));
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        Lazy2 lazy2 = this.edgeToEdgeState;
        // A NoOpEdgeToEdgeHandler means edge-to-edge is off, so neither a controller nor a
        // lifecycle observer is created.
        if (!((EdgeToEdgeHandler) lazy2.getValue() instanceof NoOpEdgeToEdgeHandler)) {
            EdgeToEdgeHandler handler = (EdgeToEdgeHandler) lazy2.getValue();
            handler.getClass();
            Window window = getWindow();
            window.getClass();
            Lifecycle lifecycle = getLifecycle();
            lifecycle.getClass();
            EdgeToEdgeListener listener = new EdgeToEdgeListener(handler, 20);
            EdgeToEdgeController controller = new EdgeToEdgeController(window, listener);
            // Applies the system bar setup once the decor view is ready.
            if (controller.pending) {
                SystemBarsState systemBars = controller.systemBars;
                systemBars.window.getDecorView().post(new SystemBarsRunnable(false, systemBars));
                controller.pending = false;
            }
            lifecycle.addObserver(new EdgeToEdgeLifecycleObserver(controller));
        }
        MainViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // A launch with no intent stores a null deep link and null extras.
        viewModel.setDeepLink(intent != null ? intent.getData() : null);
        MainViewModel viewModel2 = getViewModel();
        Intent intent2 = getIntent();
        Bundle extras = intent2 != null ? intent2.getExtras() : null;
        ((ObservableValue) viewModel2.intentExtras).setValue(extras);
        handleNotificationIntent(getIntent());
        // The session flag lives in private preferences (mode 0); when it is set, tracking
        // restarts with this activity and a host resume is attempted.
        if (getSharedPreferences("ioi_session_store", 0).getBoolean("active", false)) {
            IoiSessionController.startTracking(this);
            Object result;
            // Any Throwable from resume is turned into a FailureResult instead of propagating, so
            // a failed resume is only logged and onCreate continues.
            try {
                ((IoiHostImpl) (IoiHost) this.ioiHost.getValue()).resume();
                result = CoroutineUnitResult.INSTANCE;
            } catch (Throwable th) {
                result = new FailureResult(th);
            }
            Throwable error = ResultHelper.exceptionOrNull(result);
            if (error != null) {
                tlh logger = AppLoggers.logger;
                logger.h("IOI");
                logger.k(error, "KMP IOIHost.resume skipped");
            }
        }
        MainContent callback = new MainContent(this, 10);
        // Content is set before any saved-state restore task is launched.
        ContentSetter.setContent(this, new ContentLambda(callback, true, 1675757229));
        // Restore runs only when the activity is recreated with saved state; an exception while
        // launching the task is logged, not thrown.
        if (savedInstanceState != null) {
            try {
                CoroutineLauncher.launch(ic6.b(this), null, null, new RestoreStateTask(this, null, 15), 3);
            } catch (Exception e) {
                AppLoggers.logger.d(e);
            }
        }
        if (savedInstanceState != null) {
            tlh logger = AppLoggers.logger;
            logger.h("AppInspect");
            logger.a("MainActivity - Activity was restarted");
        } else {
            tlh logger = AppLoggers.logger;
            logger.h("AppInspect");
            logger.a("MainActivity - Activity started fresh");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.isCreated = false;
    }

    /**
     * The new intent is processed directly because getIntent still returns the old one until
     * setIntent is called, and setIntent runs only on the ordering-redirect paths. A URI counts as
     * a payment redirect only if it starts with Cart.REDIRECT_URL, has at least one query
     * parameter and the payment feature is enabled.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        getViewModel().setDeepLink(intent.getData());
        MainViewModel viewModel = getViewModel();
        Bundle extras = intent.getExtras();
        ((ObservableValue) viewModel.intentExtras).setValue(extras);
        handleNotificationIntent(intent);
        qhf lazyThreadSafetyMode = qhf.SYNCHRONIZED;
        OrderPaymentHandler orderHandler = (OrderPaymentHandler) LazyFactory.create(lazyThreadSafetyMode, new MainActivityInitializer(this, 1)).getValue();
        p scope = ic6.b(this);
        orderHandler.getClass();
        AppConfiguration.Companion.getClass();
        if (PaymentFeatureFlags.isEnabled(AppConfigurationCompanion.current())) {
            Uri data = intent.getData();
            if (data != null) {
                String uri = data.toString();
                uri.getClass();
                String redirectPrefix = Cart.REDIRECT_URL;
                boolean consumed = false;
                // A redirect URL without query parameters, or any other URI, is left with only the
                // view-model updates above.
                if (StringReplacer.startsWith(uri, redirectPrefix, false)) {
                    Set<String> queryParameterNames = data.getQueryParameterNames();
                    queryParameterNames.getClass();
                    if (!queryParameterNames.isEmpty()) {
                        C3PaymentSession cachedC3 = C3PaymentRegistry.current;
                        if (cachedC3 != null) {
                            PaymentPresenterFragment fragment = cachedC3.fragment;
                            // A live payment fragment with a cached host handles the 3DS redirect itself.
                            if (fragment.isAdded() && fragment.isActive.get()) {
                                Uri data1 = intent.getData();
                                if (data1 != null) {
                                    String uri1 = data1.toString();
                                    uri1.getClass();
                                    // The URI test is repeated against the fixed internal ordering
                                    // path built from OrderingPath.segment, and query parameters
                                    // are required again.
                                    if (StringReplacer.startsWith(uri1, "appinternal://app.ordering.3ds1.example/" + OrderingPath.segment + "/ordering",
                                            false) && !data1.getQueryParameterNames().isEmpty()) {
                                        C3PaymentHost paymentHost = fragment.paymentHost;
                                        // Without a paymentHost the fragment cannot take the
                                        // redirect, so consumed stays false and control falls to
                                        // the cart path below.
                                        if (paymentHost != null) {
                                            DependencyScope dependencyScope = ComponentLookup.of(fragment).container.scope;
                                            ((xr8) (PaymentLoggerProvider) ScopeResolver.resolve(wyk.a, PaymentLoggerProvider.class, dependencyScope, null, null))
                                                    .c("C3 PaymentPresenterFragment consumed Adyen 3DS redirect");
                                            AppLoggers.logger.a("PaymentPresenterFragment: consuming Adyen 3DS redirect with cached C3 payment host");
                                            CoroutineLauncher.launch(ic6.b(fragment), null, null, new IntentHandlerAction(paymentHost, intent, null, 19), 3);
                                            consumed = true;
                                        }
                                    }
                                }
                            }
                            // Returning here keeps the cart from also handling a redirect the
                            // fragment has already taken.
                            if (consumed) {
                                setIntent(intent);
                                return;
                            }
                        }
                        ((xr8) (PaymentLoggerProvider) LazyFactory.create(lazyThreadSafetyMode, new PaymentLoggerInitializer(orderHandler, 1)).getValue()).c("MainActivity(Order).onNewIntent");
                        setIntent(intent);
                        Cart cart = orderHandler.getCart(this);
                        CoroutineLauncher.launch(scope, null, null, new IntentTask(cart, intent, null, 14), 3);
                    }
                }
            }
        }
    }

    /**
     * Clears the current intent's data and extras and resets the view model's copies, so the same
     * deep link and extras are not seen again after the pause; notificationHandled goes back to
     * false for the next intent.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Intent intent = getIntent();
        if (intent != null) {
            intent.setData(null);
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            Bundle extras = intent2.getExtras();
            if (extras != null) {
                // getExtras returns a copy, so the emptied bundle is written back with
                // replaceExtras; clearing alone would leave the intent's extras unchanged.
                extras.clear();
                intent2.replaceExtras(extras);
            }
        }
        getViewModel().setDeepLink(null);
        MainViewModel viewModel = getViewModel();
        Bundle emptyBundle = Bundle.EMPTY;
        ((ObservableValue) viewModel.intentExtras).setValue(emptyBundle);
        getViewModel().notificationHandled = false;
    }

    /**
     * On each resume an active IOI session is re-checked. With location services on and fine or
     * coarse permission granted (0 is PERMISSION_GRANTED), tracking starts if it is not running,
     * otherwise the foreground notification is refreshed. With location off, no LocationManager,
     * or both permissions denied, tracking stops.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getSharedPreferences("ioi_session_store", 0).getBoolean("active", false)) {
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            // The same flag is re-read through the application context, which every IOI call below
            // uses except startTracking, which receives the activity.
            if (applicationContext.getSharedPreferences("ioi_session_store", 0).getBoolean("active", false)) {
                Object systemService = applicationContext.getSystemService("location");
                LocationManager locationManager;
                if (systemService instanceof LocationManager) {
                    locationManager = (LocationManager) systemService;
                } else {
                    locationManager = null;
                }
                boolean locationEnabled;
                // A missing or non-LocationManager service counts as location disabled.
                if (locationManager == null) {
                    locationEnabled = false;
                } else {
                    int apiLevel = LocationCompat.apiLevel;
                    locationEnabled = locationManager.isLocationEnabled();
                }
                if (locationEnabled) {
                    int fineResult = PermissionHelper.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION");
                    int coarseResult = PermissionHelper.checkSelfPermission(applicationContext, "android.permission.ACCESS_COARSE_LOCATION");
                    if (fineResult == 0 || coarseResult == 0) {
                        IoiSessionController.initialize(applicationContext);
                        if (!IoiSessionController.isTracking) {
                            IoiSessionController.startTracking(this);
                            return;
                        }
                        IoiSessionController.refreshNotification(applicationContext);
                        tlh logger = AppLoggers.logger;
                        logger.h("IoiLocationTracking");
                        logger.a("Refreshed IOI foreground notification");
                        return;
                    }
                }
                // Without location access the tracking session is ended.
                IoiSessionController.stopTracking(applicationContext);
                return;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Sets activity_restarted to true; onCreate decides restart versus fresh start from
        // whether savedInstanceState is null, not from this key.
        outState.getClass();
        super.onSaveInstanceState(outState);
        outState.putBoolean("activity_restarted", true);
    }
}
