/*
 * Packs a set of unrelated two-argument callbacks into one Function2, where kind picks the branch
 * and capture holds the single value that branch closes over. Each branch casts capture, p1 and p2
 * to the types it expects, so a caller must pair every kind with matching arguments or a
 * ClassCastException is thrown. Branches share no state with one another. Some act only by side
 * effect and return Unit, while others return a comparison result, a String, a Boolean, a response
 * state or an offset. Any kind not matched by 0 to 12, negative values included, falls through to
 * the general anchor-alignment branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.content.readPlainText
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.inARow
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import android.app.RemoteAction
import android.view.textclassifier.TextClassification

import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.mcd.wallet.errorhandlers.ResponseState
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse

import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.SendChannel
import kotlinx.datetime.internal.format.FieldSign
import kotlinx.datetime.internal.format.SignedFormatStructure

class DispatchLambda2(
    val capture: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // Marks the pointer change consumed, then stores the pan in the shared LongRef as
                // its packed Long form, which the holder can unpack back into an Offset.
                val ref = capture as Ref.LongRef
                val change = p1 as PointerInputChange
                val pan = p2 as Offset
                change.consume()
                ref.element = pan.packedValue
                return Unit
            }
            1 -> {
                // Comparator over two Selectables: each one's bounds are mapped into capture's
                // coordinate space, so both rectangles are compared in the same frame.
                val layoutCoordinates = capture as LayoutCoordinates
                val a = p1 as Selectable
                val b = p2 as Selectable
                val aLayoutCoordinates = a.layoutCoordinates
                val bLayoutCoordinates = b.layoutCoordinates
                // A Selectable with no layout coordinates gets Rect.Zero, so it sorts as if it sat
                // at the origin.
                val aBounds =
                    aLayoutCoordinates?.let { coordinates ->
                        val topLeft = layoutCoordinates.localPositionOf(coordinates, Offset.Zero)
                        Rect(
                            left = topLeft.x,
                            top = topLeft.y,
                            right = topLeft.x + coordinates.size.width,
                            bottom = topLeft.y + coordinates.size.height,
                        )
                    } ?: Rect.Zero

                val bBounds =
                    bLayoutCoordinates?.let { coordinates ->
                        val topLeft = layoutCoordinates.localPositionOf(coordinates, Offset.Zero)
                        Rect(
                            left = topLeft.x,
                            top = topLeft.y,
                            right = topLeft.x + coordinates.size.width,
                            bottom = topLeft.y + coordinates.size.height,
                        )
                    } ?: Rect.Zero

                // Items that inARow reports as one row are ordered left to right, and all others
                // top to bottom. For example, a at (10,0)-(50,20) and b at (60,0)-(90,20) in one
                // row compare 10 against 60, which gives a negative result and puts a first.
                if (inARow(aBounds.topLeft, aBounds.bottomRight, bBounds.topLeft, bBounds.bottomRight)) {
                    return compareValues(aBounds.left, bBounds.left)
                } else {
                    return compareValues(aBounds.top, bBounds.top)
                }
            }
            2 -> {
                // p1 is the object whose sign fields are written, and p2 says whether each sign is
                // flipped.
                val structure = capture as SignedFormatStructure<*>
                val modifiedValue = p2 as Boolean
                (structure.c as Set<FieldSign<Any?>>).forEach {
                    // The new isNegative is the XOR of p2 and the current value, with null read as
                    // false. When p2 is false, every field keeps its sign. When p2 is true, a
                    // field reading true is set false, and one reading false or null is set true.
                    val currentValue = it.isNegative.getter(p1) == true
                    it.isNegative.trySetWithoutReassigning(
                        p1,
                        !(modifiedValue == currentValue),
                    )
                }
                return Unit
            }
            3 -> {
                // Snapshot apply observer: it decides under the manager's lock whether the changed
                // set touches what is watched, and signals the subscription channel if so.
                val flowManager = capture as SingleSubscriptionFlowManager
                val changed = p1 as Set<Any?>
                var result: SendChannel<Unit>? = null
                synchronized(flowManager.lock) {
                    val watchSet = flowManager.committedWatchSet
                    // Before any watch set is committed, only watchedState itself is checked.
                    // After that, a hit on any object in the committed set triggers the signal.
                    if (watchSet == null) {
                        if (flowManager.watchedState in changed) result = flowManager.subscriptionChannel
                    } else {
                        if (watchSet.any { it in changed }) result = flowManager.subscriptionChannel
                    }
                }
                // The send happens outside the lock and uses trySend, which never suspends, so a
                // send the channel refuses is dropped rather than blocking the observer.
                result?.trySend(Unit)
                return Unit
            }
            4 -> {
                // Shows the snackbar's message as Text in the composition passed as p1, forwarding
                // the caller's changed flags.
                val data = capture as SnackbarData
                val composer = p1 as Composer
                val changed = p2 as Int
                // Composable lambda body, invoked through its compiled (Composer, Int) form
                val message: @Composable () -> Unit = { Text(text = data.message) }
                (message as (Composer, Int) -> Unit).invoke(composer, changed)
                return Unit
            }
            5 -> {
                // Records changed objects with a lock-free retry loop: get and compareAndSet
                // repeat until no other writer has replaced the stored value in between, so
                // concurrent notifications are not lost.
                val snapshotStateObserver = capture as SnapshotStateObserver
                val changedObjects = p1 as Set<Any>
                while (true) {
                    val old = snapshotStateObserver.b.get()
                    // Pending notifications grow in stages: null becomes the set itself, a single
                    // stored set becomes a list of two, and a list gets the new set appended. For
                    // example, three quick notifications leave a list of three sets. Any other
                    // stored type throws IllegalStateException.
                    val new =
                        when (old) {
                            null -> changedObjects
                            is Set<*> ->
                                listOf(
                                    old,
                                    changedObjects,
                                )
                            is List<*> -> old + listOf(changedObjects)
                            else -> error("Unexpected notification")
                        }
                    if (snapshotStateObserver.b.compareAndSet(old, new)) break
                }

                // Only when a() returns true is a DispatchFunction0 of kind 26 over the same
                // observer handed to a.invoke. Otherwise the recorded changes stay pending.
                if (snapshotStateObserver.a()) {
                    snapshotStateObserver.a.invoke(
                        DispatchFunction0(
                            snapshotStateObserver,
                            26,
                        ),
                    )
                }
                return Unit
            }
            6 -> {
                val textClassification = capture as TextClassification
                val composer = p1 as Composer
                val changed = p2 as Int
                // The replace group opened here must be closed by endReplaceGroup before
                // returning, and tracing brackets only the label read. A null label becomes the
                // string "null" through toString.
                composer.startReplaceGroup(950061013)
                if (isTraceInProgress()) {
                    traceEventStart(
                        950061013,
                        changed,
                        -1,
                        "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:246)",
                    )
                }
                val label: CharSequence? = textClassification.label
                val text = label.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return text
            }
            7 -> {
                val remoteAction = capture as RemoteAction
                val composer = p1 as Composer
                val changed = p2 as Int
                composer.startReplaceGroup(-1376593684)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1376593684,
                        changed,
                        -1,
                        "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:254)",
                    )
                }
                // Same pattern as the label branch, but returns the action's title as a String.
                val title = remoteAction.title.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return title
            }
            8 -> {
                val node = capture as TextFieldDecoratorModifierNode
                val clipEntry = p1 as ClipEntry
                val clipMetadata = p2 as ClipMetadata
                // Drop handler for a text field: plain text is read from the dropped clip and
                // inserted over the current selection.
                var remainingText: String? = null
                node.g()
                node.s.clearHandleDragging()
                var receivedText: String? = clipEntry.readPlainText()
                // When a receive-content configuration exists, its listener sees the drop first,
                // and only the plain text of what it hands back is inserted. If it returns null,
                // or a clip without text, receivedText becomes null and nothing is inserted.
                val config = node.getReceiveContentConfiguration()
                if (config != null) {
                    val transferableContent =
                        TransferableContent(
                            clipEntry = clipEntry,
                            clipMetadata = clipMetadata,
                            source = TransferableContent.Source.DragAndDrop,
                        )
                    val remaining = config.receiveContentListener.onReceive(transferableContent)
                    if (remaining != null) {
                        val clip =
                            remaining.clipEntry
                        remainingText = clip?.readPlainText()
                    }
                    receivedText = remainingText
                }
                if (receivedText != null) {
                    node.q.replaceSelectedText(receivedText)
                }
                // Reports the drop as handled on every path, even when no text was inserted.
                return java.lang.Boolean.TRUE
            }
            9 -> {
                // Appends every value in p2 under the already-encoded name p1 to the encoded
                // parameters, keeping any values already stored for that name.
                val requestBodyBuilder = capture as URLBuilder
                val encoded = p1 as String
                val value = p2 as List<String>
                requestBodyBuilder.encodedParameters.appendAll(encoded, value)
                return Unit
            }
            10 -> {
                val walletImplementation = capture as WalletImplementation
                val paymentMethodId = p1 as HttpStatusCode
                val storePaymentMethodResponse = p2 as StorePaymentMethodResponse
                // Clears the partial add-payment result, then posts the register event built from
                // the funding source's display name. The name falls back to an empty string when
                // the funding source or its name is missing, and this branch returns Success on
                // every call.
                walletImplementation.stateHolder.clearAddPaymentPartialContentResult()
                walletImplementation.stateHolder.setWalletEvent(
                    walletImplementation.toRegisterPaymentMethod(
                        storePaymentMethodResponse.response.fundingSource?.paymentMethodDisplayName
                            ?: "",
                    ),
                )
                return ResponseState.Success
            }
            11 -> {
                // Aligns a zero-width item within the anchor width, so layout direction matters
                // for start and end alignments. For example, a centred alignment over width 100
                // gives x 50, and y stays 0.
                val it = capture as Alignment.Horizontal
                val anchorBounds = p1 as IntSize
                val anchorDirection = p2 as LayoutDirection
                return IntOffset(
                    x = it.align(
                        0,
                        anchorBounds.width,
                        anchorDirection,
                    ),
                    y = 0,
                )
            }
            12 -> {
                // Vertical counterpart: aligns a zero-height item within the anchor height. For
                // example, Alignment.Bottom over height 40 gives y 40, with x 0.
                val it = capture as Alignment.Vertical
                val anchorBounds = p1 as IntSize
                val anchorDirection = p2 as LayoutDirection
                return IntOffset(
                    x = 0,
                    y = it.align(
                        0,
                        anchorBounds.height,
                    ),
                )
            }
            else -> {
                // Two-axis alignment of a zero-size item inside the anchor. For example,
                // Alignment.Center over 100 by 40 gives IntOffset(50, 20).
                val anchorAlignment = capture as Alignment
                val anchorBounds = p1 as IntSize
                val anchorDirection = p2 as LayoutDirection
                return anchorAlignment.align(
                    IntSize.Zero,
                    anchorBounds,
                    anchorDirection,
                )
            }
        }
    }
}
