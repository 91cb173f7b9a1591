/*
 * Hosts a Compose screen whose view model receives each intent's data URI and extras, both at
 * creation and on re-delivery. The launch URI is also stored in deep-link state.
 */
package com.ralnotra.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.DeepLinkState
import com.MopSecondaryViewModel
import kotlinx.coroutines.launch

class MopSecondaryActivity : ComponentActivity() {

    private val viewModel: MopSecondaryViewModel by viewModels()
    private val deepLinkState: DeepLinkState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDeepLinkState() }
    private val secondaryValue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getSecondaryValue() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setData(intent?.data)
        viewModel.setExtras(intent?.extras)

        // Only a non-null URI overwrites the deep-link state, and onNewIntent never updates it.
        intent.data?.let {
            deepLinkState.uri = it
        }

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.collectMopSecondary(this@MopSecondaryActivity)
        }

        setContent {
            mopSecondaryContent()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.setData(intent?.data)
        viewModel.setExtras(intent?.extras)
    }
}
