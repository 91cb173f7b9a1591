/*
 * Bundles four unrelated four-argument bodies behind one class. Kind 0 emits a lazy list item: a
 * rounded, padded box holding a text button labelled with the item's position. Kind 1 only checks
 * its argument types, and kind 2 builds a platform selection behaviour object. Every other kind
 * turns a wallet error response into a thrown exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Dp
import app.gmal.mop.mcd.wallet.errorhandlers.asAddPaymentMethodError
import app.gmal.mop.mcd.wallet.errorhandlers.createExceptionMetadata
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import com.ralnotra.compose.ui.components.text.TextButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.errors.GmalMopException
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.CoroutineContext

/** Runs one of several four-argument lambda bodies, chosen by [kind]. */
public class ComposeLambdaDispatcher5(public val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    when (kind) {
      0 -> {
        p1 as LazyItemScope
        val index = p2 as Int
        val composer = p3 as Composer
        var changed = p4 as Int
        // Bits 0x30 carry what is known about index. When neither bit is set, the composer is
        // asked, giving 32 if index differs from the last composition and 16 if it is the same.
        if ((changed and 0x30) == 0) {
          changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // The body may be skipped only when the masked bits equal exactly 144, which needs the 16
        // flag, the 128 bit and a clear lowest bit; 145 and 160 both run it.
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1163574339, changed, -1,
              "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$RedeemSnackbarKt.lambda\$1163574339.<anonymous> (RedeemSnackbar.kt:462)"
            )
          }
          // Clipping comes before the background so the fill follows the rounded corners, and
          // padding comes after so the button sits inside the filled area.
          val modifier = Modifier.fillMaxWidth()
            .heightIn(min = Dp(80f))
            .clip(RoundedCornerShape(Dp(CornerRadius.m.value)))
            .background(Colors.backgroundSecondary(null, composer, 6, 1))
            .padding(Dp(SpatialSystem.large.value))
          val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(modifier)
          val node = ComposeUiNode.Companion
          val constructor = node.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater<ComposeUiNode>(composer)
          updater.set(measurePolicy, node.SetMeasurePolicy)
          updater.set(localMap, node.SetResolvedCompositionLocals)
          val setKeyHash = node.SetCompositeKeyHash
          // The composite key hash is remembered in a slot and pushed to the node only on
          // insertion or when it differs from the stored value.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
          }
          updater.set(materialized, node.SetModifier)
          // For index 0 this passes "preview/list_item_0" and the text "Deal item 1", because the
          // shown number is one-based.
          TextButton("preview/list_item_$index", null, "Deal item ${index + 1}", 0L, 0, 0, 0, false, composer, 0, 250)
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      // A wrong type, or a null in any argument but the third, throws at its cast.
      1 -> {
        // the arguments are not used
        p1 as String
        p2 as String
        p3 as String?
        p4 as Boolean
        return Unit
      }
      2 -> {
        // This is the only branch that returns something other than Unit.
        return PlatformSelectionBehaviorsImpl(
          p1 as CoroutineContext,
          p2 as Context,
          p3 as SelectedTextType,
          p4 as LocaleList
        )
      }
      else -> {
        // Never returns normally: the status code is cast but unused, metadata is built from the
        // two optional strings and the response, and the response is mapped to an
        // add-payment-method error before GmalMopException is thrown.
        p1 as HttpStatusCode
        val response = p2 as WalletErrorResponse
        val metadata = createExceptionMetadata(p3 as String?, p4 as String?, response)
        val error = response.asAddPaymentMethodError()
        throw GmalMopException(error, "Could not register card", null, metadata)
      }
    }
  }
}
