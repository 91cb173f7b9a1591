/*
 * Runs one of five suspending actions on target, chosen by kind, with flag as the action's Boolean
 * input: reading a data store, expanding or collapsing a navigation rail, updating push tokens,
 * animating a draggable state, or copying selected text to the clipboard. The scope argument is
 * not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.animateTo
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException

import com.ralnotra.repository.initialization.InitializationRepositoryImpl

import kotlinx.coroutines.CoroutineScope

// Coroutine body shared by several call sites; kind selects which one runs on target.
class ScopedSuspendLambda2(
    val target: Any,
    val flag: Boolean,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Same as the primary constructor, with flag and target swapped in the parameter list.
     */
    constructor(flag: Boolean, target: Any, kind: Int) : this(target, flag, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> readDataStore(target as DataStoreImpl<*>, flag)
        1 -> expandOrCollapse(target as ModalWideNavigationRailState, flag)
        2 -> updatePushTokens(target as InitializationRepositoryImpl, flag)
        3 -> animateToValue(target as AnchoredDraggableState<Boolean>, flag)
        else -> copyToClipboard(target as TextFieldSelectionManager, flag)
    }

    private suspend fun readDataStore(receiver: DataStoreImpl<*>, flag: Boolean): Any? {
        // A store already in a Final state returns that state without reading.
        if (receiver.h.currentState is Final<*>) {
            return receiver.h.currentState
        }
        try {
            // Any Throwable from this call is returned as a ReadException carrying -1 instead of
            // being thrown, so invoke yields it as a value.
            receiver.b()
        } catch (e: Throwable) {
            return ReadException<Any?>(e, -1)
        }
        return receiver.readDataAndUpdateCache(flag)
    }

    private suspend fun expandOrCollapse(receiver: ModalWideNavigationRailState, flag: Boolean) {
        if (flag) {
            receiver.expand()
        } else {
            receiver.collapse()
        }
    }

    private suspend fun updatePushTokens(receiver: InitializationRepositoryImpl, flag: Boolean) {
        receiver.accountStrategy.updatePushTokens(flag)
    }

    private suspend fun animateToValue(receiver: AnchoredDraggableState<Boolean>, flag: Boolean) {
        // Animates only when flag differs from the current value, so a request for the value
        // already shown does nothing.
        if (flag != receiver.currentValue as Boolean) {
            receiver.animateTo(flag)
        }
    }

    private suspend fun copyToClipboard(receiver: TextFieldSelectionManager, flag: Boolean) {
        val withResult = receiver.copyWithResult(flag)
        // A null copy result, or a missing clipboard, ends the call without storing anything.
        if (withResult == null) {
            return
        }
        val manager = receiver.clipboard ?: return
        val clipEntry = withResult.toClipEntry()
        manager.setClipEntry(clipEntry)
    }
}
