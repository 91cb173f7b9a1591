/*
 * Runs one of many unrelated actions chosen by id against target, first casting target to the type
 * that branch expects, so pairing an id with the wrong target type throws ClassCastException. Ids
 * 0 through 28 each have a branch, and any other id falls into the WideNavigationRailStateImpl
 * branch. Side-effect-only branches return Unit, the two node-invalidation branches return true,
 * and the rest return a looked-up or computed value. Every call reruns its branch, so nothing is
 * cached here except what case 3 stores on its node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.app.RemoteAction
import android.content.Context
import android.content.pm.ResolveInfo

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.compat.workaround.UseTorchAsFlashImpl
import androidx.camera.camera2.config.UseCaseGraphContext
import androidx.camera.camera2.pipe.CameraGraph
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeableState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntRect
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.window.core.Version

import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.state.StateStoreStorageAndroid

import com.braze.ui.actions.UriAction
import com.ralnotra.ordering.view.TableServiceUnavailableFragment
import com.ralnotra.storybook.StorybookActivity

import java.math.BigInteger
import java.util.BitSet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.none

/**
 * target and id are fixed at construction, so one instance always performs the same branch on the
 * same object.
 */
class DeferredValueSupplier(val target: Any?, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val storage = target as StateStoreStorageAndroid
                // MODE_PRIVATE opens the preferences named storageName for the calling app only,
                // and the lookup repeats on every invoke.
                return storage.context.getSharedPreferences(storage.storageName, Context.MODE_PRIVATE)
            }
            1 -> {
                (target as StorybookActivity).finish()
                return Unit
            }
            2 -> {
                return (target as CharSequence).iterator()
            }
            3 -> {
                val node = target as StyleOuterNode
                val value = node.v
                // Returns the layer already held in v; only when v is null is a new graphics layer
                // created and written back, so later calls reuse it.
                return value ?: run {
                    val newGraphicsLayer = node.requireGraphicsContext().createGraphicsLayer()
                    node.v = newGraphicsLayer
                    newGraphicsLayer
                }
            }
            4 -> {
                return (target as SwipeableState<*>).anchors
            }
            5 -> {
                // Reads the backported fixes alias bitset from the system properties, empty when unavailable
                var aliasList = ""
                try {
                    // SystemProperties is reached by reflection, and any exception from the class
                    // lookup, method lookup or invoke is swallowed.
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    aliasList = systemProperties
                        .getMethod("get", String::class.java, String::class.java)
                        .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
                } catch (e: Exception) {
                }
                // Stops at the first entry that is not a number
                val words = buildList<Long> {
                    // For "7,x,9" only 7 is kept because parsing stops at x, while a negative
                    // literal such as "-1" parses and sets all 64 bits of its word.
                    for (literal in aliasList.split(',')) {
                        try {
                            add(literal.toLong())
                        } catch (e: NumberFormatException) {
                            break
                        }
                    }
                }
                // Each long fills the next 64 bits, so "5,3" yields bits 0 and 2 from 5 and bits
                // 64 and 65 from 3.
                val set = BitSet.valueOf(words.toLongArray())
                val size = set.size()
                // BitSet.valueOf drops trailing zero words, so size() is 0 when no parsed word is
                // nonzero, and the empty set is returned.
                if (size != 0) {
                    return buildSet<Int>(size) {
                        var i = 0
                        // nextSetBit returns -1 once no set bit remains, which ends the loop. The
                        // Int.MAX_VALUE check keeps i + 1 from overflowing, and bit 0 is tested
                        // directly because i starts there.
                        while (i >= 0) {
                            if (set.get(i)) {
                                add(i)
                            }
                            if (i == Int.MAX_VALUE) break
                            i = set.nextSetBit(i + 1)
                        }
                    }
                }
                return emptySet<Int>()
            }
            // Pops the fragment's navigation back stack and discards whether anything was popped.
            6 -> {
                (target as TableServiceUnavailableFragment).findNavController().popBackStack()
                return Unit
            }
            7 -> {
                return none((target as TestCoroutineScheduler).a, SchedulerEventPredicates.eventPredicate)
            }
            8 -> {
                // Returns target unchanged; the cast only checks its type and throws if it
                // differs.
                return target as CoroutineDispatcher
            }
            9 -> {
                val node = target as TextAnnotatedStringNode
                // Clears the substitution, then invalidates semantics, measurement and draw so
                // that all three are recomputed. True is returned in every case.
                node.clearSubstitution()
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            10 -> {
                val action = target as RemoteAction
                TextClassificationHelperApi28.sendPendingIntent(action.actionIntent)
                return Unit
            }
            11 -> {
                val node = target as TextContextMenuToolbarHandlerNode
                // A detached node yields TextContextMenuData.empty instead of collecting data.
                return (if (node.isAttached) node.collectTextContextMenuData() else TextContextMenuData.empty)
            }
            12 -> {
                return (target as TextFieldColors).k
            }
            13 -> {
                val delegate = target as TextDelegate
                return computeSizeForDefaultText(delegate.style, delegate.density, delegate.fontFamilyResolver)
            }
            14 -> {
                val node = target as TextFieldMagnifierNodeImpl28
                // Returns Offset.Unspecified when t is false and r's directDragGestureInitiator is
                // not Touch; otherwise computes the magnifier center from q, r, s and
                // magnifierSize.
                if (!node.t && node.r.directDragGestureInitiator != TextFieldSelectionState.InputType.Touch) return (Offset.Unspecified)
                else return (calculateSelectionMagnifierCenterAndroid(
                    node.q,
                    node.r,
                    node.s,
                    node.magnifierSize,
                ))
            }
            15 -> {
                return (target as ForegroundStyleSource).style
            }
            16 -> {
                return target as TextForegroundStyle
            }
            17 -> {
                return (target as TextLayoutState).a.value
            }
            18 -> {
                return (target as IntRect).topLeft
            }
            19 -> {
                val node = target as TextStringSimpleNode
                // Clearing A before the same three invalidations as case 9 forces a recompute, and
                // this branch also always returns true.
                node.A = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            20 -> {
                val currentSnackbarData = (target as SnackbarHostState).currentSnackbarData
                // When no snackbar data is present, nothing is dismissed and Unit is still
                // returned.
                if (currentSnackbarData != null) {
                    currentSnackbarData.dismiss()
                }
                return Unit
            }
            21 -> {
                val node = target as CheckedStateNode
                // Toggles by passing the negation of checked, so a checked value of false requests
                // true.
                node.onCheckedChange(!node.checked)
                return Unit
            }
            22 -> {
                return UriAction.b(target as ResolveInfo)
            }
            23 -> {
                // The value from a.get() is cast to CameraGraph, which throws if it holds another
                // type.
                val it = (target as UseCaseGraphContext).a.get() as CameraGraph
                return it
            }
            24 -> {
                return (target as UseTorchAsFlashImpl).a.quirks.contains(
                    UltraWideFlashCaptureUnderexposureQuirk::class.java
                )
            }
            25 -> {
                // The message ends with the current count, so three tipping values give
                // "...incorrect, 3".
                return "Tipping: TippingValues.size in remote config is incorrect, " + (target as ValidateCartRepositoryImpl).tippingValues.size
            }
            26 -> {
                // Packs the three version parts into a single comparable number
                val version = target as Version
                // Each shift moves the earlier parts 32 bits left, so a=1, b=2, c=3 gives 2^64 +
                // 2·2^32 + 3. BigInteger holds this 96-bit result, which would not fit in a Long.
                return BigInteger.valueOf(
                    version.a
                        .toLong()
                )
                    .shiftLeft(32).or(BigInteger.valueOf(version.b.toLong()))
                    .shiftLeft(32).or(BigInteger.valueOf(version.c.toLong()))
            }
            27 -> {
                return target as Fragment
            }
            28 -> {
                return (target as WalletImplementation).selectedPaymentProvider
            }
            else -> {
                val rail = target as WideNavigationRailStateImpl
                // Expanded only when c's value, read as a Number, equals exactly 1.0f; any other
                // value, such as 0.99f, maps to Collapsed.
                return (if (((rail.c.value as Number).toFloat() == 1.0f)) WideNavigationRailValue.Expanded else WideNavigationRailValue.Collapsed)
            }
        }
    }
}
