/*
 * Bridges lifecycle events to two kinds of work, chosen by the constructor's kind. For kind 0 it
 * keeps an activity result callback registered under key while the owner is started, and delivers
 * any results stored while it was not. It then unregisters the key on destroy. For any other kind
 * it reports the scanner view as appeared and refreshes a permission flag on each resume.
 * Collaborators are stored as untyped fields and cast on every event, so a kind that does not
 * match the field types fails with ClassCastException at the first event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import shared.utils.permissions.PermissionState
import shared.utils.permissions.isGranted

/**
 * Fields are typed Any? so one class serves both kinds; both handlers read key as a String.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleResultObserver(
    val target: Any?,
    val key: String?,
    val payload: Any?,
    val holder: Any?,
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) = when (kind) {
        0 -> this.onStateChanged(
            target as ActivityResultRegistry,
            payload as ActivityResultCallback<Any?>,
            holder as ActivityResultContract<Any?, Any?>,
            source,
            event
        )
        else -> this.onStateChanged(
            target as ScannerViewModel,
            payload as PermissionState,
            holder as MutableState<Boolean>,
            key as String,
            source,
            event
        )
    }
}

@Suppress("UNUSED_PARAMETER")
private fun LifecycleResultObserver.onStateChanged(
    target: ScannerViewModel,
    permissionState: PermissionState,
    value: MutableState<Boolean>,
    key: String,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    // Runs on every resume, so a permission that changed while the owner was paused is picked up
    // on return.
    if (event == Lifecycle.Event.ON_RESUME) {
        target.emit(ScannerEvent.ViewAppeared(key))
        val granted = permissionState.status.isGranted
        value.value = granted
    }
}

@Suppress("UNUSED_PARAMETER")
private fun LifecycleResultObserver.onStateChanged(
    target: ActivityResultRegistry,
    callback: ActivityResultCallback<Any?>,
    contract: ActivityResultContract<Any?, Any?>,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    val registry = target
    val keyToLifecycleContainers = registry.keyToCallback
    if (Lifecycle.Event.ON_START == event) {
        val keyToHasObservers = registry.parsedPendingResults
        val mDispatchReceivedResults = registry.pendingResults
        // The callback is installed before pending results are delivered, and it stays reachable
        // through keyToCallback only between ON_START and ON_STOP.
        keyToLifecycleContainers.put(
            key as String,
            ContractAndCallback(contract, callback)
        )
        // An already parsed result goes first and is removed, so it is delivered once; a raw
        // bundle under the same key is then delivered as well.
        if (keyToHasObservers.containsKey(key)) {
            val item = keyToHasObservers.get(key)
            keyToHasObservers.remove(key)
            callback.onActivityResult(item)
        }
        // A stored raw ActivityResult is turned into the output type by this contract's
        // parseResult before the callback sees it.
        val result = BundleCompat.getParcelable(
            mDispatchReceivedResults,
            key,
            ActivityResult::class.java
        )
        if (result != null) {
            mDispatchReceivedResults.remove(key)
            callback.onActivityResult(
                contract.parseResult(
                    result.resultCode,
                    result.data
                )
            )
        }
    } else if (Lifecycle.Event.ON_STOP == event) {
        // Stopping removes only the callback; the key stays registered until ON_DESTROY
        // unregisters it.
        keyToLifecycleContainers.remove(key as String)
    } else if (Lifecycle.Event.ON_DESTROY == event) {
        registry.unregister(key as String)
    }
}
