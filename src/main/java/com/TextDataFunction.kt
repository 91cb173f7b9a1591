/*
 * A function reference that also acts as a no-argument function. The base class keeps the
 * receiver, owner, name and signature, and invoke uses selector to choose the call to make on the
 * bound receiver. Each branch casts receiver to the type its member needs, so a reference built
 * with a given selector must carry a receiver of that type, or the cast throws. Several branches
 * reach private members through generated accessor functions. Selectors 3 to 5 and 6 to 8 call the
 * same three DefaultErrorHandler handlers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.platform.`_access$getContentCaptureSessionCompat`
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.gmal.mop.mcd.wallet.WalletImplementation
import com.ralnotra.lib.stringutils.currency.PlatformCurrencyFormatter
import com.ralnotra.lib.stringutils.energy.PlatformEnergyNumberFormatter
import com.ralnotra.presentation.error.DefaultErrorHandler

// One bound member reference per selector value; each branch calls the member on the bound receiver.
class TextDataFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * Only selector decides the call here; the name and signature given to the base class are not
     * read by invoke.
     */
    override fun invoke(): Any? =
        when (selector) {
            0 -> `_access$getContentCaptureSessionCompat`(receiver as android.view.View)
            // Returns the JVM binary name of the bound class.
            1 -> (receiver as java.lang.Class<*>).getName()
            2 -> (receiver as com.ralnotra.ordering.tipping.CustomTippingInputDialogComposeFragment).dismiss()
            3 -> DefaultErrorHandler.`_access$handlePuzzleGameStarted`(receiver as com.ralnotra.presentation.error.DefaultErrorHandler)
            4 -> DefaultErrorHandler.`_access$handlePuzzleGameRestarted`(receiver as com.ralnotra.presentation.error.DefaultErrorHandler)
            5 -> DefaultErrorHandler.`_access$handlePuzzleGameCompleted`(receiver as com.ralnotra.presentation.error.DefaultErrorHandler)
            6 -> DefaultErrorHandler.`_access$handlePuzzleGameStarted`(receiver as com.ralnotra.presentation.error.DefaultErrorHandler)
            7 -> DefaultErrorHandler.`_access$handlePuzzleGameRestarted`(receiver as com.ralnotra.presentation.error.DefaultErrorHandler)
            8 -> DefaultErrorHandler.`_access$handlePuzzleGameCompleted`(receiver as com.ralnotra.presentation.error.DefaultErrorHandler)
            9 -> (receiver as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider).data()
            10 -> FocusInvalidationManager.`_access$invalidateNodes`(receiver as androidx.compose.ui.focus.FocusInvalidationManager)
            11 -> (receiver as androidx.compose.foundation.FocusableNode).requestFocus()
            12 -> InvalidationTracker.`_access$onAutoCloseCallback`(receiver as androidx.room.InvalidationTracker)
            13 -> (receiver as com.ralnotra.ordering.pickupoption.PickupOptionsFragment).navigationAfterLocationChange()
            14 -> (receiver as androidx.camera.viewfinder.core.impl.RefCounted).release()
            15 -> PlatformCurrencyFormatter.`_access$buildFormatter`(receiver as com.ralnotra.lib.stringutils.currency.PlatformCurrencyFormatter)
            16 -> PlatformEnergyNumberFormatter.`_access$buildFormatter`(receiver as com.ralnotra.lib.stringutils.energy.PlatformEnergyNumberFormatter)
            // Fills in values for the arguments that a reflective callable was not given.
            17 -> kotlin.reflect.jvm.internal.computeAbsentArguments(receiver as kotlin.reflect.jvm.internal.ReflectKCallable<*>)
            18 -> RoomDatabase.`_access$onClosed`(receiver as androidx.room.RoomDatabase)
            19 -> SecureTextFieldController.`_access$scheduleHide`(receiver as androidx.compose.foundation.text.SecureTextFieldController)
            20 -> SelectionManager.`_access$toolbarCopy`(receiver as androidx.compose.foundation.text.selection.SelectionManager)
            // Unlike selector 20, this calls a member on the manager directly instead of going
            // through an accessor.
            21 -> (receiver as androidx.compose.foundation.text.selection.SelectionManager).`selectAll$foundation`()
            else -> WalletImplementation.`_access$isChannelDelivery`(receiver as app.gmal.mop.mcd.wallet.WalletImplementation)
        }
}
