/*
 * Calls storage.addNetworkLog as a one-argument suspend function, passing null.
 */
package com

import com.ralnotra.compose.ui.utils.DebugLogStorage

suspend fun addNetworkLogOf(storage: DebugLogStorage) = (storage::addNetworkLog as suspend (Any?) -> Any?)(null)
