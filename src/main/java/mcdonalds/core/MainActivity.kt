/*
 * Main screen that only runs once the application reports it is initialized; otherwise it hands
 * off to the splash screen. On creation it combines the application's init task, two main-thread
 * steps, a terms-consent step and an optional splash delay into one task that is disposed when the
 * activity is destroyed. It routes deep links in three ways: a notification extra, a quavaza: URL,
 * or a resolver for everything else. It reloads after a login result and, on a new intent, shows
 * any stored init error, recreates once on request, or handles the link.
 */
package mcdonalds.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.AccessibilityHelper
import com.ActionCompletable
import com.BaseActivity
import com.CompletableState
import com.CompletableTask
import com.CompletedCompletable
import com.ConsentRefAction
import com.ConsentTask
import com.ConsumerAdapter
import com.DeepLinkCallback
import com.ErrorDialogs
import com.ErrorFilter
import com.ErrorHandler
import com.FunctionAdapter
import com.IndexedCallback
import com.KoinAccess
import com.KoinContext
import com.KoinHolder
import com.KoinLookup
import com.LifecycleEvent
import com.LifecycleScopes
import com.MainActivityAction
import com.MainActivityErrorHandler
import com.MainActivityLazyValue
import com.MainScheduler
import com.McdonaldsApplication
import com.NoOps
import com.OnBoardingCallback
import com.PeekCompletable
import com.PiracyCheckerStore
import com.ProgressRunnable
import com.SchedulerCompletable
import com.ScopeBinding
import com.ScopedCompletable
import com.ScopedSubscriptions
import com.ThrottleHandler
import com.UpdatePrompt
import com.ValueRef
import com.WrappedCompletable
import mcdonalds.dataprovider.AppBuildConfig
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.MigrationData
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.config.getHomePath
import mcdonalds.dataprovider.config.getOfflineMode
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.extension.startActivitySafely
import mcdonalds.dataprovider.general.module.NavPoint
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.invites.DeepLinkResolver
import mcdonalds.dataprovider.onboarding.OnBoardingDataProvider
import mcdonalds.dataprovider.resources.MustacheStringTransformer
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Both values are created when the class is first loaded. The container must therefore
         * already provide a UserPrefManager before MainActivity is touched.
         */
        val koinHolder = KoinHolder()
        val userPrefManager = koinHolder.koin.get<UserPrefManager>()

        @JvmStatic
        fun getHomeUrl(): String {
            return getHomePath(ConfigurationManager.getInstance())
                ?: QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.HOME_PATH)
        }
    }

    /**
     * Synchronized lazy lookups. Callers cast the results themselves, for example to ErrorHandler
     * and UserPrefManager.
     */
    val errorDialogLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLookup(koinHolder, 12))
    val dataProviderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLookup(koinHolder, 13))
    val userPrefManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLookup(koinHolder, 14))
    /**
     * Read as a Boolean in onCreate to decide whether to add the 300 ms splash timer.
     */
    val showSplashDelay = lazy(MainActivityLazyValue(this, 0))
    val deferredInitializer = lazy(MainActivityLazyValue(this, 1))

    fun checkAccountRegistration(name: String?, success: Boolean?) {
        // Only an explicit false counts here; a null result, as passed by reloadAfterLogin, skips
        // this block. After finish() the method still goes on to the registration checks below.
        if (success != null && success != true) {
            if (name == QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ACCOUNT_REGISTRATION)) {
                finish()
                navigateByUrl(getHomeUrl())
            }
        }
        // When migration applies and registration is needed, the resetPassword type goes to the
        // migrate screen and any other type goes to the prefill screen. Otherwise a needed
        // registration opens the plain registration screen.
        if (MarketConfiguration.shouldShowMigration(this) && needsAccountRegistration(this)) {
            if (MarketConfiguration.getMigrationType() == MarketConfiguration.MigrationType.resetPassword) {
                startActivitySafely(McdInternalIntent.MIGRATE_ACCOUNT)
            } else {
                startActivitySafely(McdInternalIntent.PREFILL_ACCOUNT)
            }
        } else if (needsAccountRegistration(this)) {
            startActivitySafely(McdInternalIntent.ACCOUNT_REGISTRATION)
        }
    }

    /**
     * Returns true only when the notification link was followed. Null intents, quavaza: links and
     * links sent to the resolver all return false.
     */
    fun handleDeepLink(intent: Intent?): Boolean {
        /*
        Resolve Intent for opening a deep link.
        Always check QuavaZa first, then check other links
        */
        intent?.let {
            val deepLinkUrl = intent.getStringExtra("extra_notification_deep_link_url")
            // Removing the extra and storing the intent stops a later replay, such as
            // reloadAfterLogin's handleDeepLink(intent), from following the same notification link
            // again.
            intent.removeExtra("extra_notification_deep_link_url")
            setIntent(intent)
            // Deep link by notification
            if (deepLinkUrl != null) {
                navigateAndFinish(deepLinkUrl)
                return true
            } else {
                if (intent.data != null && intent.dataString!!.startsWith("quavaza://")) {
                    val url = intent.dataString!!
                    val buildType = (application as AppBuildConfig).getBuildType()
                    val home = getHomeUrl()
                    when {
                        // URLs are matched by prefix. Both toggles set the environment property to
                        // the build type's name and then go home.
                        url.startsWith(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ANALYTICS_ENABLE)) -> {
                            userPrefManager.setAnalyticsEnvironment(true)
                            Toast.makeText(this, "Analytics environment: ON", Toast.LENGTH_SHORT).show()
                            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.ENVIRONMENT, buildType.name))
                            navigateByUrl(home)
                        }
                        url.startsWith(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ANALYTICS_DISABLE)) -> {
                            userPrefManager.setAnalyticsEnvironment(false)
                            Toast.makeText(this, "Analytics environment: OFF", Toast.LENGTH_SHORT).show()
                            TrackingManager.setProperty(PropertyModel(PropertyModel.Property.ENVIRONMENT, buildType.name))
                            navigateByUrl(home)
                        }
                        else -> {
                            navigateAndFinish(url)
                        }
                    }
                    // This runs for every quavaza: URL, including the two analytics toggles.
                    TrackingManager.track(TrackingModel(TrackingModel.Event.OUTBOUND_LINK_CLICK).setContentTitle(url))
                } else {
                    // Links without the quavaza: prefix go to the resolver, with a callback that
                    // holds this activity.
                    KoinAccess.koin().get<DeepLinkResolver>().resolveIntent(intent, DeepLinkCallback(this))
                }
            }
        }
        return false
    }

    /**
     * The activity finishes only when the nav point carries an intent and this is not the task
     * root, so a root main screen stays open underneath.
     */
    fun navigateAndFinish(url: String) {
        val navPoint: NavPoint? = navigateByUrl(url)
        if (navPoint?.intent != null && !isTaskRoot) {
            finish()
        }
    }

    /**
     * Returns true only for a non-blank migration email with the user logged out. For example,
     * "a@b" while logged out gives true, and a null or blank email gives false. A null login value
     * counts as logged out.
     */
    fun needsAccountRegistration(context: Context?): Boolean {
        val migrationData = MigrationData(context)
        val emailIsNull = migrationData.getEmail()?.isBlank() ?: true
        val userPrefManager = userPrefManagerLazy.value as UserPrefManager
        val loggedIn = userPrefManager.loginSubject.currentValue() == true
        if (!emailIsNull && !loggedIn) {
            return true
        }
        return false
    }

    /**
     * Runs in this order: registration check, onboarding fetch, navigate home, set the home link,
     * then replay the current intent's deep link.
     */
    fun reloadAfterLogin() {
        val home = getHomeUrl()
        checkAccountRegistration(null, null)
        KoinAccess.koin().get<OnBoardingDataProvider>().getOnBoarding(OnBoardingCallback(this))
        navigateByUrl(home)
        setHomeLink(home)
        handleDeepLink(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Only request code 6295 is handled here. RESULT_OK reloads, and any other result,
        // including cancel, starts logout.
        if (requestCode != 6295) {
            return
        }

        if (resultCode == RESULT_OK) {
            reloadAfterLogin()
        } else {
            startActivitySafely(McdInternalIntent.LOGOUT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not the expected base class or is not yet initialized, the else
        // branch opens the splash screen, finishes and returns.
        val defaultKey = (application as? McdonaldsApplication)
        if (defaultKey?.initialized == true) {
            // The screen reader state is recorded as the string "true" or "false".
            val sUtil = AccessibilityHelper(this)
            if (sUtil.isScreenReaderEnabled()) {
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.ACCESSIBILITY_VOICEOVER, "true"))
            } else {
                TrackingManager.setProperty(PropertyModel(PropertyModel.Property.ACCESSIBILITY_VOICEOVER, "false"))
            }
            val initCompletable: CompletableTask = (application as McdonaldsApplication).initSubject
            // Both steps are actions scheduled on the main scheduler.
            val firstStep: CompletableTask =
                SchedulerCompletable(ActionCompletable(0, MainActivityAction(this, 4)), MainScheduler.get(), 0)
            val secondStep: CompletableTask =
                SchedulerCompletable(ActionCompletable(0, MainActivityAction(this, 3)), MainScheduler.get(), 0)
            // A null consent value from configuration is reported and treated as already complete.
            val termsAndConditionConsentByMarket =
                ConfigurationManager.getInstance().getStringForKey("account.termsConsent")
            val accountRepository: AccountRepository = KoinAccess.koin().get<AccountRepository>()
            val emptyCompletable: CompletableTask = CompletedCompletable.INSTANCE
            val termsCompletable: CompletableTask = when (termsAndConditionConsentByMarket) {
                null -> {
                    val koin = KoinContext.koin ?: throw IllegalStateException("KoinApplication has not been started")
                    koin.get<FirebaseExceptionProvider>().logAndReport(
                        "termsConsent From Remote Config Was null",
                        McDException("MainActivity", McDError.NOT_EXIST)
                    )
                    emptyCompletable
                }
                else -> {
                    when (userPrefManager.loginSubject.currentValue() == true) {
                        true -> {
                            val storedTermsAndConditionConsent: String? = UserPreference.getTermsAndConditionConsent(this)
                            // Any difference means a refresh. For example, market "v2" against
                            // stored "v1" or against a null stored value both give true.
                            val shouldRefresh = if (termsAndConditionConsentByMarket != storedTermsAndConditionConsent) true else false
                            when {
                                // An empty transformer data set forces the consent task even when
                                // the stored value matches.
                                MustacheStringTransformer.getsInstance().isDataEmpty() || shouldRefresh -> {
                                    val consentRef = ValueRef()
                                    // The consent task and the follow-up action share consentRef.
                                    // The consent task fails if it takes longer than 20 seconds.
                                    WrappedCompletable(
                                        ActionCompletable(
                                            0,
                                            ConsentTask(accountRepository, consentRef, this, termsAndConditionConsentByMarket, 3)
                                        )
                                            .timeout(20L, TimeUnit.SECONDS)
                                            .withConsumer(ConsumerAdapter(15, IndexedCallback(9, this))),
                                        ConsentRefAction(1, consentRef),
                                        2
                                    )
                                }
                                else -> {
                                    // Logged-in users with matching consent and loaded data only
                                    // ensure the market id is set; logged-out users do the same at
                                    // 406.
                                    accountRepository.ensureMarketIdIsSet()
                                }
                            }
                        }
                        else -> {
                            accountRepository.ensureMarketIdIsSet()
                        }
                    }
                }
            }

            // Each of the four tasks gets the same completion action. The terms step is also
            // wrapped with ErrorFilter.
            val tasks = listOf(
                initCompletable,
                firstStep,
                secondStep,
                WrappedCompletable(termsCompletable, FunctionAdapter(10, ErrorFilter.INSTANCE), 4)
            ).map { it.withCompletionAction(MainActivityAction(this, 0)) }
            // The progress count is taken before the delay is added, so it is 4 and does not
            // include the timer.
            val size = tasks.size
            runOnUiThread(ProgressRunnable(this, size, 1))

            val delay: CompletableTask = if (showSplashDelay.value as Boolean) {
                CompletableTask.timer(300L, TimeUnit.MILLISECONDS)
            } else {
                emptyCompletable
            }
            // The four tasks and the delay, five entries in all, are combined and run on the main
            // scheduler. The error listener is attached before the peek adds its final action.
            val combined: CompletableTask =
                SchedulerCompletable(CompletableTask.combine(tasks + delay), MainScheduler.get(), 0)
            val withErrorListener = combined.withListener(ConsumerAdapter(13, IndexedCallback(10, this)))
            val peek = PeekCompletable(
                withErrorListener,
                NoOps.CONSUMER,
                NoOps.CONSUMER,
                NoOps.ACTION,
                MainActivityAction(this, 1)
            )
            // Binding to ON_DESTROY ties the subscription to this activity, so it does not outlive
            // it.
            ScopedCompletable(ScopeBinding.bind(LifecycleScopes.from(this, LifecycleEvent.ON_DESTROY)), peek)
                .subscribe(MainActivityAction(this, 2), ConsumerAdapter(14, MainActivityErrorHandler(0, this)))
        } else {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the holder has a checker, its dialog is dismissed, its fields are cleared and the
        // holder is emptied, so no later activity picks up this instance.
        val checkerHolder = PiracyCheckerStore.getHolder()
        val piracyChecker = checkerHolder.checker
        if (piracyChecker != null) {
            val progressDialog = piracyChecker.p
            if (progressDialog != null) {
                progressDialog.dismiss()
            }
            piracyChecker.p = null
            piracyChecker.a()
            piracyChecker.q = null
            checkerHolder.checker = null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val mcdApplication = (application as McdonaldsApplication)
        val exceptionSubject = mcdApplication.initSubject
        // An error is handled only when the application's init subject has terminated with one.
        // Otherwise the intent goes on to the recreate check or deep link handling.
        if (exceptionSubject.observers.get() === CompletableState.TERMINATED && exceptionSubject.error != null) {
            val throwable = exceptionSubject.observers.get()
                .takeIf { it === CompletableState.TERMINATED }?.let { exceptionSubject.error }
            if (throwable is McDException) {
                val mcDException: McDException = throwable
                // An update requirement or offline mode closes every activity in the affinity
                // after showing the prompt or offline page. Throttling goes to its handler. Any
                // other app error shows a dialog that lasts until destroy.
                when (mcDException.error) {
                    McDError.UPDATE_REQUIRE -> {
                        UpdatePrompt.show(this)
                        finishAffinity()
                    }
                    McDError.OFFLINE_MODE -> {
                        navigateByUrl(getOfflineMode(ConfigurationManager.getInstance()))
                        finishAffinity()
                    }
                    McDError.SERVER_THROTTLED -> {
                        ThrottleHandler.handle(mcDException, this)
                    }
                    else -> {
                        val errorCompletable =
                            ErrorDialogs.showError(errorDialogLazy.value as ErrorHandler, this, mcDException)
                        ScopedSubscriptions.subscribe(
                            ScopeBinding.bind(LifecycleScopes.from(this, LifecycleEvent.ON_DESTROY)),
                            errorCompletable
                        )
                    }
                }
            } else {
                // Any other throwable is shown as a general error.
                val errorCompletable = ErrorDialogs.showError(
                    errorDialogLazy.value as ErrorHandler,
                    this,
                    McDException("MainActivity", McDError.GENERAL)
                )
                ScopedSubscriptions.subscribe(
                    ScopeBinding.bind(LifecycleScopes.from(this, LifecycleEvent.ON_DESTROY)),
                    errorCompletable
                )
            }
        } else {
            // The flag is removed before the intent is stored and the activity recreated, so the
            // recreated activity does not recreate again.
            if (intent?.getBooleanExtra("extra_recreate", false) == true) {
                // Recreate once and clear the flag
                intent.removeExtra("extra_recreate")
                this.intent = intent
                showLoadingFragment()
                recreate()
            } else {
                // New intents without the flag go through the same deep link routing as a fresh
                // launch.
                handleDeepLink(intent)
            }
        }
    }
}
