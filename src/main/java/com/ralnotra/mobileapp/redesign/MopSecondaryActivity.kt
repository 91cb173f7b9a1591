/*
 * Receives deep-link intents: the intent's data URI and extras are passed to a DeepLinkViewModel,
 * the URI is also stored in a DeepLinkState, a StartupTask is started, and Compose content is set.
 * All three objects are created lazily and synchronized on first use. onNewIntent updates only the
 * view model, not the DeepLinkState, and does not start the task again.
 */
package com.ralnotra.mobileapp.redesign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.*

class MopSecondaryActivity : BaseActivity() {

    val viewModel: LazyViewModel
    val deepLinkState: LazyValue
    val startup: LazyValue

    init {
        // The view model is looked up with owner, factory and extras producers that all draw on
        // this activity.
        val factoryProducer = ActivityOwnerProducer(this, 2)
        viewModel = LazyViewModel(
            DeepLinkViewModel::class,
            ActivityOwnerProducer(this, 3),
            factoryProducer,
            ActivityExtrasProducer(this, 1)
        )
        val mode = LazyMode.SYNCHRONIZED
        deepLinkState = CoreFunctions.lazyOf(mode, LazyInitializer(this, 23))
        startup = CoreFunctions.lazyOf(mode, LazyInitializer(this, 24))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel.value as DeepLinkViewModel).setData(intent?.data)
        (viewModel.value as DeepLinkViewModel).setExtras(intent?.extras)

        // When the intent has no URI, DeepLinkState keeps whatever URI it held before.
        val uri: Uri? = intent.data
        if (uri != null) {
            (deepLinkState.value as DeepLinkState).uri = uri
        }

        (startup.value as StartupTask).start()

        ComposeContent.setContent(this, ComposableContentLambda(ScreenContentLambda(17, this), true, -1409807538))
    }

    override fun onNewIntent(intent: Intent?) {
        // Later intents refresh the view model's data and extras, and a null intent passes null
        // for both.
        super.onNewIntent(intent)
        (viewModel.value as DeepLinkViewModel).setData(intent?.data)
        (viewModel.value as DeepLinkViewModel).setExtras(intent?.extras)
    }
}
