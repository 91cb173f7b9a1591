/*
 * Hosts the app's single Compose root and routes incoming intents, deep links and notification
 * taps into navigation. Both onCreate and onNewIntent copy the intent's data and extras into
 * MainViewModel and then call handleLaunchIntent, which resolves links in a coroutine and
 * dispatches a notification tap at most once per flag reset. onPause then wipes the activity
 * intent and the view model's copies, so a later resume or recreation does not replay the same
 * link or notification. Activity results and new intents are also forwarded to the MopKoinSetup
 * singleton from Koin.
 */
package com.ralnotra.mobileapp

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.compose.integration.RootComponent
import com.ralnotra.mobileapp.providers.DebugInfoProvider
import com.ralnotra.mobileapp.providers.deeplinks.UniversalLinkResolverProvider
import com.ralnotra.mobileapp.service.NotificationHelper
import com.ralnotra.presentation.initialization.utils.BackgroundRestartHandler
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NotificationData
import kotlinx.coroutines.launch
import mcdonalds.app.MopKoinSetup
import org.koin.android.ext.android.inject
import timber.log.Timber

class MainActivity : AppCompatActivity() {
    var active = false

    private val backgroundRestartHandler: BackgroundRestartHandler by inject()
    private val navigation: Navigation by inject()
    private val mainViewModel: MainViewModel by viewModels()

    private val debugInfoProvider: DebugInfoProvider by inject()
    private val mopInitComponent: MopInitComponent by inject()
    private val universalLinkResolverProvider: UniversalLinkResolverProvider by inject()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate itself tells a restart from a fresh start only by savedInstanceState being
        // non-null; this key is written alongside that.
        outState.putBoolean("activity_restarted", true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.tag("MCDInspect").d("MainActivity - Configuration changed: $newConfig")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, the order the SplashScreen library
        // requires.
        val splashScreen = installSplashScreen()
        splashScreen.setOnExitAnimationListener { }
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The URI and extras are stored before setContent, so RootComponent sees them on its first
        // composition.
        mainViewModel.hackIntentAction = intent?.data
        mainViewModel.hackIntentExtras = intent?.extras
        // Debug info is only collected on builds whose showDebugPanel flag is set.
        if (BuildConfig.showDebugPanel) {
            mainViewModel.debugInfo = debugInfoProvider.debugInfo
        }

        handleLaunchIntent(intent)

        setContent {

            App()
        }

        if (savedInstanceState != null) {
            try {
                lifecycleScope.launch {
                    Timber.tag("MCDInspect").d("MainActivity - Post-recreate token check completed")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        if (savedInstanceState != null) {

            Timber.tag("MCDInspect").d("MainActivity - Activity was restarted")
        } else {

            Timber.tag("MCDInspect").d("MainActivity - Activity started fresh")
        }
    }

    @Composable
    private fun App() {
        RootComponent(viewModel = mainViewModel, mopInitComponent = mopInitComponent)
    }

    override fun onDestroy() {
        super.onDestroy()
        active = false
    }

    // Falls back to the default handling when the MOP setup does not consume the result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // MopKoinSetup is looked up from Koin on each call; a false return means it did not take
        // the result.
        val mopKoinSetup: MopKoinSetup by inject()
        if (!mopKoinSetup.onActivityResult(lifecycleScope, requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Link resolution runs asynchronously in lifecycleScope, while the notification part below
     * runs immediately, so a notification may be dispatched before the link is resolved.
     */
    fun handleLaunchIntent(intent: Intent?) {
        lifecycleScope.launch {
            intent?.let {
                // The first callback receives a resolved link; the second clears the URI stored in
                // the view model.
                universalLinkResolverProvider.resolveDeeplink(
                    it,
                    this@MainActivity,
                    navigation,
                    // A link handed on later (onNewIntent) opens at once once the root has handled its launch intent; the
                    // launch intent's own link is the root's to open (getIntent() stays the launch intent).
                    { link -> if (mainViewModel.handleIntentRunned && it !== this@MainActivity.intent) lifecycleScope.launch { navigation.onDeeplinkReceived(link) }
                        else mainViewModel.hackIntentAction = Uri.parse(link) },
                    { mainViewModel.hackIntentAction = null }
                )
            }
        }

        if(intent == null) return
        // Without extras there is no notification data to read, so only the link path above runs.
        val extras = intent.extras ?: return

        val notificationTitle = NotificationHelper.getNotificationTitle(extras)
        val notificationText = NotificationHelper.getNotificationText(extras)
        val clickThroughUrl = NotificationHelper.getClickThroughUrl(extras)
        val notificationId = NotificationHelper.getNotificationId(extras)
        // The notificationHandled flag stops the same tap from being dispatched twice before
        // onPause resets it.
        if (!mainViewModel.notificationHandled) {
            // Only an intent carrying a notification id counts as a notification tap; the other
            // fields are passed as read.
            notificationId?.let {
                lifecycleScope.launch {
                    // The flag is set inside the coroutine, just before navigation is told about
                    // the tap.
                    mainViewModel.notificationHandled = true
                    navigation.onNotificationPressed(NotificationData(it, clickThroughUrl, notificationTitle, notificationText))
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() stays the launch intent and handleLaunchIntent
        // treats this intent as a later link.
        mainViewModel.hackIntentAction = intent.data
        mainViewModel.hackIntentExtras = intent.extras
        handleLaunchIntent(intent)
        val mopKoinSetup: MopKoinSetup by inject()
        // The MOP setup sees the new intent only after the app's own link and notification
        // handling has been started.
        mopKoinSetup.onNewIntent(lifecycleScope, intent, this)
    }

    override fun onPause() {
        super.onPause()
        // The activity intent and the view model's copies are cleared, so a recreation or return
        // to the foreground does not process the same link again.
        intent?.data = null
        intent?.replaceExtras(Bundle())
        mainViewModel.hackIntentAction = null
        mainViewModel.hackIntentExtras = Bundle.EMPTY
        // Resetting the flag lets the next intent's notification be dispatched.
        mainViewModel.notificationHandled = false
    }

}
