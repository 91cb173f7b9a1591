/*
 * Turns one nullable function plus the selector i into a single one-argument function, so each
 * call site passes its own input type and i decides how that input is cast, filtered or reshaped
 * before it reaches callback. Most branches return Unit. The size-transform, dialog, pass-through,
 * snapshot and fallback branches return a value. Branches 23 and 24 wrap the same callback in a
 * new router with selector 25 or 26, so it later receives an answer builder inside repeat.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.material3.SliderRange
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.d
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.InspectorInfo
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteStatement
import com.galsavik.ui.customcomponents.QuicklyReorderSection
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import com.ralnotra.core.geolocation.SearchAddressData
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import dev.mokkery.answering.BlockingSequentialAnswerBuilder
import dev.mokkery.answering.SuspendSequentialAnswerBuilder
import dev.mokkery.answering.repeat
import timber.log.Timber

/** Adapts [callback] to one of several call sites; [i] selects which one. */
class CallbackRouter(
  val callback: ((Any?) -> Any?)?,
  val i: Int
) : (Any?) -> Any? {

  /**
   * Casts are not checked against i, so an input of the wrong type for the selector throws
   * ClassCastException. Every branch except 1 uses callback!!, so a null callback throws there.
   */
  override fun invoke(input: Any?): Any? {
    when (i) {
      0 -> {
        callback!!(input)
        return Unit
      }
      1 -> {
        val animatedContentTransitionScope = input as AnimatedContentTransitionScope<NavBackStackEntry>
        // The target entry's destination must be a compose destination, or this cast throws.
        val destination = animatedContentTransitionScope.targetState.destination as ComposeNavigator.Destination
        var sizeTransform: SizeTransform? = null
        // The hierarchy starts at the destination itself and then walks outward through its parent
        // graphs.
        val iterator = destination.hierarchy.iterator()

        // The first destination in the hierarchy that yields a size transform wins.
        while (iterator.hasNext()) {
          val it = iterator.next()
          // Only compose destinations and compose nav graphs carry a sizeTransform factory; any
          // other node in the hierarchy is skipped.
          val transform = when (it) {
            is ComposeNavigator.Destination -> it.sizeTransform
            is ComposeNavGraphNavigator.ComposeNavGraph -> it.sizeTransform
            else -> null
          }
          if (transform != null) {
            sizeTransform = transform(animatedContentTransitionScope)
            // A factory that returns null does not stop the search, and the loop moves on to the
            // enclosing graph.
            if (sizeTransform != null) {
              break
            }
          }
        }

        if (sizeTransform == null) {
          // Callback is used only when no level of the hierarchy produced a transform; with a null
          // callback the result stays null.
          sizeTransform = callback?.invoke(animatedContentTransitionScope) as SizeTransform?
        }
        return sizeTransform
      }
      2 -> {
        val inspectorInfo = input as InspectorInfo
        inspectorInfo.name = "offset"
        // The callback itself is recorded as the inspectable offset property next to the modifier
        // name.
        inspectorInfo.properties["offset"] = this.callback
        return Unit
      }
      3 -> {
        val inspectorInfo = input as InspectorInfo
        inspectorInfo.name = "absoluteOffset"
        // Same as branch 2, but the name is absoluteOffset while the property key stays offset.
        inspectorInfo.properties["offset"] = this.callback
        return Unit
      }
      4 -> {
        val throwable = input as Throwable
        Timber.tag("AppInspect").d(throwable, "Refresh catalog error")
        // After logging the error, the callback is told about the failure with false.
        callback!!(false)
        return Unit
      }
      5 -> {
        // Calls back only for a positive count: 3 triggers it, while 0 or -1 does nothing.
        if ((input as Int) > 0) {
          callback!!(true)
        }
        return Unit
      }
      6 -> {
        val target = (input as SearchAddressData).placeId
        // A search result without a place id is dropped and no event is sent.
        if (target != null) {
          callback!!(
            C3OrderFulfillmentSearchEvent.SearchResultPressed(target)
          )
        }
        return Unit
      }
      7 -> {
        callback!!(
          (input as QuicklyReorderSection.Order).id
        )
        return Unit
      }
      8 -> {
        val context = input as Context
        val dialog = callback!!(context) as Dialog
        // create() builds the dialog's content without showing the dialog, so the content view
        // exists for the lookup below.
        dialog.create()
        val decorView = dialog.findViewById<View>(android.R.id.content)
        val parent = decorView.parent as ViewGroup
        // The content view is detached from the dialog's hierarchy because a view can have only
        // one parent, and the returned view must be attachable elsewhere.
        parent.removeView(decorView)
        return decorView
      }
      9 -> {
        callback!!(
          C3OrderLocationEvent.OpeningHoursPressed(input as String)
        )
        return Unit
      }
      10 -> {
        callback!!(
          C3OrderLocationEvent.RestaurantDetailsPressed((input as RestaurantOverview).restaurantId)
        )
        return Unit
      }
      11 -> {
        callback!!(SqliteStatementWrapper(input as SQLiteStatement))
        return Unit
      }
      12 -> {
        // Recognised text is split into lines only when it is non-empty: "A\nB" becomes [A, B],
        // and an empty scan never calls back.
        if ((input as Text).text.isNotEmpty()) {
          callback!!((input as Text).text.lines())
        }
        return Unit
      }
      13 -> {
        if ((input as Text).text.isNotEmpty()) {
          callback!!((input as Text).text.lines())
        }
        return Unit
      }
      14 -> {
        // Only the first barcode's raw value is forwarded, as a one-element list; an empty list or
        // a null raw value skips the callback.
        val firstBarcode = (input as List<*>).firstOrNull() as Barcode?
        val rawValue = firstBarcode?.rawValue
        if (rawValue != null) {
          callback!!(ListFactory.listOf(rawValue))
        }
        return Unit
      }
      15 -> {
        // Same first-barcode handling as branch 14, repeated for another call site; branches 16
        // and 17 follow it as well.
        val barcode = (input as List<*>).firstOrNull() as Barcode?
        val rawValue = barcode?.rawValue
        if (rawValue != null) {
          callback!!(ListFactory.listOf(rawValue))
        }
        return Unit
      }
      16 -> {
        val firstBarcode = (input as List<*>).firstOrNull() as Barcode?
        val rawValue = firstBarcode?.rawValue
        if (rawValue != null) {
          callback!!(ListFactory.listOf(rawValue))
        }
        return Unit
      }
      17 -> {
        val barcode = (input as List<*>).firstOrNull() as Barcode?
        val rawValue = barcode?.rawValue
        if (rawValue != null) {
          callback!!(ListFactory.listOf(rawValue))
        }
        return Unit
      }
      18 -> {
        callback!!(input as List<*>)
        return Unit
      }
      19 -> {
        // Fires only when focus is gained; losing focus is ignored.
        if ((input as FocusState).isFocused) {
          callback!!(true)
        }
        return Unit
      }
      20 -> {
        if ((input as FocusState).isFocused) {
          callback!!(true)
        }
        return Unit
      }
      21 -> {
        callback!!(input as Boolean)
        return Unit
      }
      22 -> {
        callback!!(input)
        // Pass-through: the callback sees the input, its own result is discarded, and the input
        // itself is returned.
        return input
      }
      // The nested router with selector 25 lets repeat hand its receiver, the suspend answer
      // builder, to the same callback as a plain argument.
      23 -> {
        (input as SuspendSequentialAnswerBuilder<Any?>).repeat(
          CallbackRouter(this.callback, 25) as SuspendSequentialAnswerBuilder<Any?>.() -> Unit
        )
        return Unit
      }
      // Blocking counterpart of branch 23, nesting a router with selector 26.
      24 -> {
        (input as BlockingSequentialAnswerBuilder<Any?>).repeat(
          CallbackRouter(this.callback, 26) as BlockingSequentialAnswerBuilder<Any?>.() -> Unit
        )
        return Unit
      }
      25 -> {
        callback!!(input as SuspendSequentialAnswerBuilder<*>)
        return Unit
      }
      26 -> {
        callback!!(input as BlockingSequentialAnswerBuilder<*>)
        return Unit
      }
      27 -> {
        // The slider's start and endInclusive become a closed range before being passed on.
        callback!!(
          RangeFactory.rangeTo(
            (input as SliderRange).start,
            input.endInclusive
          )
        )
        return Unit
      }
      28 -> {
        // The callback creates a snapshot from the id set, and that snapshot's id is then added to
        // d inside the lock so updates to d do not interleave.
        val snapshot = callback!!(input as SnapshotIdSet) as Snapshot
        synchronized(lock) {
          d = d.set(snapshot.snapshotId)
        }
        return snapshot
      }
      else -> {
        // Any selector outside 0 to 28 lands here; the input must be a Long, and the callback's
        // result is returned.
        return callback!!((input as Long))
      }
    }
  }
}
