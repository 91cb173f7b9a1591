/*
 * Holds two plain Boolean flags and three nullable Compose state values in a ViewModel, so they
 * survive configuration changes; writing a state value recomposes its readers, setting a flag does
 * not.
 */
package com.ralnotra.compose.integration

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    var handleIntentRunned: Boolean = false
    var notificationHandled: Boolean = false
    var hackIntentExtras: Bundle? by mutableStateOf(null)
    var hackIntentAction: Uri? by mutableStateOf(null)
    var debugInfo: Map<String, String>? by mutableStateOf(null)
}
