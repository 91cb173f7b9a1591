/*
 * Hosts the Compose UI and feeds launch intents into a DeepLinkViewModel. The URI and extras of an
 * incoming intent, at creation or through onNewIntent, are pushed into the view model and then
 * passed to handleIntent. handleIntent asks Firebase for a dynamic link and starts a notification
 * handler from the extras. onPause clears both the intent and the view model so a later resume
 * does not replay the same link. The startup task runs only when the activity is recreated from
 * saved state.
 */
package com.ralnotra.mobileapp.redesign

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.AppLogger
import com.DeepLinkViewModel
import com.NotificationHandlerCoroutine
import com.StartupTask
import com.readPushMessage
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainActivity : ComponentActivity() {
    // Startup task resolved lazily
    private val startupTask: StartupTask by inject()
    private val viewModel: DeepLinkViewModel by viewModels()

    //StartUpAppSync
    private val startupHelper: StartUpAppSync by inject()
    
    
    override fun onCreate(savedInstanceState: Bundle?) {

        // Install splash screen before super.onCreate()
        // Keep splash screen visible until isLoading = false
        installSplashScreen().setKeepOnScreenCondition { isLoading }

        super.onCreate(savedInstanceState)

        // These values are set before setContent, so AppNavHost can read the launch link on its
        // first composition.
        viewModel.setDeepLinkUri(intent?.data)
        viewModel.setIntentExtras(intent?.extras)

        handleIntent(intent)
        
        // Set up Compose content directly - no Fragment nesting
        setContent {
            MobileAppTheme {
                AppNavHost(deepLinkViewModel = viewModel)
            }
        }

        // Only execute startup task when restoring from a saved state
        if (savedInstanceState != null) {
            // Failures are logged and swallowed, so a failing startup task does not stop the
            // activity from being created.
            try {
                startupTask.execute()
            } catch (e: Exception) {
                AppLogger.eFall{ "Error executing startup task: ${e.message}" }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        //clear old intent so app doesn't reuse it
        intent?.data = null
        // Replacing the extras with an empty Bundle removes the notification keys that
        // handleIntent reads.
        intent?.replaceExtras(Bundle())
        viewModel.setDeepLinkUri(null)
        viewModel.setIntentExtras(Bundle.EMPTY)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is not passed to setIntent, so onPause still clears the intent the
        // activity was created with.
        getDeepLinkViewModel().setDeepLinkUri(intent?.data)          // new data
        getDeepLinkViewModel().setIntentExtras(intent?.extras)        // NEW extras
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val dynamicLinkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLinkTask.addOnSuccessListener(this) {

        }
        dynamicLinkTask.addOnFailureListener(this) {

        }
        // Get notification data from intent
        
        intent?.extras?.run {

        val notificationTitle = getString("notificationTitle")

        val notificationText = getString("notificationText")

        val pushMessage = readPushMessage(this)

        // Get notification ID with 0 fallback
        val notificationId = getString("mId").let {
            // A missing mId gives 0, while a non-numeric value makes toInt throw.
            it?.toInt() ?: 0
        }

        // Handle notification in the lifecycle scope
        lifecycleScope.launch {
            // The coroutine is tied to lifecycleScope and is cancelled if the activity is
            // destroyed.
            NotificationHandlerCoroutine(
                activity = this@MainActivity,
                id = notificationId,
                pushNotification = pushMessage,
                notificationTitle = notificationTitle,
                notificationText = notificationText
            ).run {

            }
        }
    }

    }

    companion object {
        const val NO_FLAGS = 0
    }

    fun getDeepLinkViewModel(): DeepLinkViewModel = viewModel
}
