/*
 * Packs several zero-argument thunks into one Function0. The caseIndex picks the body, and seven
 * untyped slots carry the captured values, which invoke casts back. Case 0 wires a
 * ClusterManager's renderer and click listeners. Case 1 and the else branch resolve a Koin
 * ViewModel, case 2 builds and shows a Material alert dialog, and case 3 decodes a Zipline call
 * result. The slot order must match the casts of the chosen case, or invoke throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.cash.zipline.Call
import app.cash.zipline.ZiplineFunction
import app.cash.zipline.ZiplineService
import app.cash.zipline.internal.bridge.OutboundCallHandler
import app.cash.zipline.internal.bridge.ResultOrCallbackSerializer
import app.cash.zipline.internal.bridge.SuspendCallback

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer

import kotlin.reflect.KClass

import mcdonalds.core.R
import mcdonalds.core.util.McDialogBuilderImpl

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.toExtras

// Each case index selects one of the merged lambda bodies.
class ThunkSupplier : Function0<Any?> {
  /**
   * Values 0 to 3 select named cases; any other value, such as 4, runs the Fragment ViewModel
   * branch.
   */
  @JvmField val caseIndex: Int
  /**
   * value1 to value7 only have meaning within a case. Null is accepted only where that case casts
   * the slot to a nullable type.
   */
  @JvmField val value1: Any?
  @JvmField val value2: Any?
  @JvmField val value3: Any?
  @JvmField val value4: Any?
  @JvmField val value5: Any?
  @JvmField val value6: Any?
  @JvmField val value7: Any?

  constructor(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
    p5: Any?,
    p6: Any?,
    p7: Any?,
    caseIndex: Int,
  ) {
    this.caseIndex = caseIndex
    this.value1 = p1
    this.value2 = p2
    this.value3 = p3
    this.value4 = p4
    this.value5 = p5
    this.value6 = p6
    this.value7 = p7
  }

  /**
   * Fixes the index at 2 and stores context, title, message, the two button texts and the two
   * callbacks in the slot order that case 2 reads.
   */
  constructor(
    impl: McDialogBuilderImpl,
    context: Context,
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    onPositive: Function0<*>?,
    onNegative: Function0<*>?,
  ) {
    this.caseIndex = 2
    this.value1 = context
    this.value2 = title
    this.value3 = message
    this.value4 = positiveText
    this.value5 = negativeText
    this.value6 = onPositive
    this.value7 = onNegative
  }

  override fun invoke(): Any? {
        when (caseIndex) {
              0 -> {
                  val manager = value1 as ClusterManager<ClusterItem>?
                  val renderer = value2 as ClusterRenderer<ClusterItem>?
                  val onClusterClick = value3 as ((Cluster<ClusterItem>) -> Boolean)?
                  val onClusterItemClick = value4 as ((ClusterItem) -> Boolean)?
                  val onInfoWindowClick = value5 as ((ClusterItem) -> Unit)?
                  val onInfoWindowLongClick = value6 as ((ClusterItem) -> Unit)?
                  val onManager = value7 as ((ClusterManager<ClusterItem>) -> Unit)?
                  if (manager == null || renderer == null) {
                      // Without both a manager and a renderer, the thunk returns before touching
                      // any listener.
                      return Unit
                  }
                  // The setter is skipped when the same renderer is already attached.
                  if (manager.renderer != renderer) {
                      manager.renderer = renderer
                  }
                  // All four listeners are replaced on every run. Null callbacks are handed to the
                  // adapters as they are, so an adapter is installed even then.
                  manager.setOnClusterClickListener(ClusterClickAdapter(onClusterClick, 1))
                  manager.setOnClusterItemClickListener(ClusterItemClickAdapter(onClusterItemClick, 1))
                  manager.setOnClusterItemInfoWindowClickListener(InfoWindowListenerAdapter(onInfoWindowClick, 4))
                  manager.setOnClusterItemInfoWindowLongClickListener(InfoWindowListenerAdapter(onInfoWindowLongClick, 5))
                  // Runs last, after the renderer and listeners are set, so the callback receives
                  // a fully wired manager.
                  onManager?.invoke(manager)
                  return Unit
              }

              1 -> {
                  // Both producers are invoked only when the thunk runs, so the store and extras
                  // are read at resolution time rather than at construction. value6 must be a
                  // non-null Scope.
                  return resolveViewModel(value1 as KClass<ViewModel>, (value2 as Function0<ViewModelStore>).invoke(), value3 as String?, (value4 as Function0<CreationExtras>).invoke(), value5 as Qualifier?, value6 as Scope, value7 as (() -> ParametersHolder)?)
              }

              2 -> {
                  val context = value1 as Context
                  val title = value2 as String?
                  val message = value3 as String?
                  val positiveText = value4 as String?
                  val negativeText = value5 as String?
                  val onPositive = value6 as Function0<*>?
                  val onNegative = value7 as Function0<*>?
                  val resolvedPositive = positiveText ?: context.getString(R.string.gmal_android_error_close_button)
                  val dialog = MaterialAlertDialogBuilder(context)
                      .setTitle(title)
                      .setMessage(message)
                      .setPositiveButton(resolvedPositive, DialogButtonListener(0, onPositive))
                      .apply {
                          // The negative button appears only when negativeText is given; an
                          // onNegative callback alone adds nothing.
                          if (negativeText != null) {
                              setNegativeButton(negativeText, DialogButtonListener(1, onNegative))
                          }
                      }
                      .show()

                  // Returns the dialog that show() produced.
                  return dialog
              }

              3 -> {
                  val handler = value1 as OutboundCallHandler
                  val callAdapter = value2 as ResultOrCallbackSerializer<*>
                  val responseBodyString = value3 as String
                  val service = value4 as ZiplineService?
                  val call = value5 as Call
                  val startValue = value6
                  val encodedFunction = value7 as ZiplineFunction<*>
                  // The response text is decoded once, and that result feeds both the event
                  // listener and the value returned below.
                  val return_ = handler.c.callCodec.decodeResult(callAdapter, responseBodyString)
                  // callEnd is reported only when the service is not a SuspendCallback.
                  if (service !is SuspendCallback<*>) {
                      handler.c.eventListener.callEnd(call, return_, startValue)
                  }

                  // A failed Result from handler.a is rethrown here instead of being returned.
                  return handler.a(return_.result, encodedFunction).getOrThrow()
              }

              else -> {
                  val ownerProducer = value1 as Function0<ViewModelStoreOwner>
                  val stateBundle = value2 as (Function0<Bundle?>)?
                  val fragment = value3 as Fragment
                  val vmClass = value4 as KClass<ViewModel>
                  val key = value5 as String?
                  val qualifier = value6 as Qualifier?
                  val parameters = value7 as (() -> ParametersHolder)?
                  val owner = ownerProducer.invoke()
                  val viewModelStore = owner.viewModelStore
                  // When the bundle producer is null or returns null, the extras become
                  // CreationExtras.Empty.
                  val extras = stateBundle?.invoke()?.toExtras(owner) ?: CreationExtras.Empty
                  // The Koin scope comes from the fragment, while the store comes from the
                  // producer's owner, which need not be the same object.
                  return resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, fragment.getKoinScope(), parameters)
              }
          }
  }
}
