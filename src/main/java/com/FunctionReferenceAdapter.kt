/*
 * Turns one function reference class into many single-argument callables: the kind chosen at
 * construction selects which target is called on the stored receiver. The FunctionReferenceImpl
 * base keeps the arity, receiver, owner, name, signature and flags, and invoke reads the receiver
 * from it. Each branch casts the receiver and the argument to the types it needs, so pairing a
 * kind with the wrong receiver or argument fails with ClassCastException. Branches whose target
 * returns a value pass it back, and the others return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.currentValueOf

import app.gmal.mop.mcd.order.OrderImplementation

import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderFragment
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchEvent
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpTimeoutConfig

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.datetime.format.DateTimeComponentsContents
import kotlinx.datetime.internal.format.Accessor
import kotlinx.datetime.internal.format.NamedUnsignedIntFieldFormatDirective
import kotlinx.datetime.internal.format.Predicate
import kotlinx.datetime.internal.format.Truth

class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    referenceKind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Any kind outside 0 to 25 falls to the last branch, which reads an Int through an Accessor,
     * like kinds 14 and 18.
     */
    val kind = referenceKind

    /**
     * Generic arguments are erased, so list and predicate casts do not check element types; a
     * mismatch shows up only inside the target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            // These helpers take the receiver as an explicit first argument instead of being
            // called on it.
            0 -> NamedUnsignedIntFieldFormatDirective.`_access$getStringValue`(this.receiver as NamedUnsignedIntFieldFormatDirective, value)
            1 -> OkHttpEngine.`_access$createOkHttpClient`(this.receiver as OkHttpEngine, value as HttpTimeoutConfig?)
            2 -> (this.receiver as Predicate<Any?>).test(value)
            3 -> (this.receiver as Truth).test(value)
            4 -> {
                (this.receiver as C3OrderFulfillmentPodLocationViewModel).emit(value as C3OrderFulfillmentPodLocationEvent)
                Unit
            }
            5 -> {
                (this.receiver as C3OrderFulfillmentSearchViewModel).emit(value as C3OrderFulfillmentSearchEvent)
                Unit
            }
            // Kinds 6 and 8 make the same call, as do kinds 7, 9 and 10.
            6 -> {
                (this.receiver as OrderImplementation).replaceProductsInBag(value as List<Nothing>)
                Unit
            }
            7 -> {
                (this.receiver as OrderImplementation).replacePromotionsInBag(value as List<Nothing>)
                Unit
            }
            8 -> {
                (this.receiver as OrderImplementation).replaceProductsInBag(value as List<Nothing>)
                Unit
            }
            9 -> {
                (this.receiver as OrderImplementation).replacePromotionsInBag(value as List<Nothing>)
                Unit
            }
            10 -> {
                (this.receiver as OrderImplementation).replacePromotionsInBag(value as List<Nothing>)
                Unit
            }
            11 -> {
                PickupOrderFragment.`_access$navigateToFaqUrl`(this.receiver as PickupOrderFragment, value as String)
                Unit
            }
            12 -> {
                (this.receiver as PruningCamera2DeviceManager).prune(value as List<Nothing>)
                Unit
            }
            // Any Number is accepted and narrowed to Float; for example a Double 2.5 becomes 2.5f.
            13 -> (this.receiver as PullRefreshState).onPull((value as Number).toFloat())
            // The getter's result must be an Int, or the cast throws.
            14 -> (this.receiver as Accessor<Any?, *>).getterNotNull(value) as Int
            15 -> (this.receiver as LocalDateFormatterWithRC).liveDateFormatter(value as String)
            16 -> (this.receiver as LocalDateFormatterWithRC).liveMonthYearFormatter(value as String)
            17 -> {
                val function = value as () -> Any?
                val composition = this.receiver as ReportDrawnObserver
                // The flag starts false and is read only after observeReads returns, so the
                // clean-up below runs only when the observed check has set it.
                val ref = Ref.BooleanRef()
                val observer = composition.stateObserver
                // Runs the check while observing its reads; once it passes the reporter is released.
                observer.observeReads(function, composition.onScopeChanged, RefUpdatingLambda(ref, function, 15))
                if (ref.element) {
                    observer.clear(composition.observedScope)
                    val reporter = composition.fullyDrawnReporter
                    // The reporter is removed only when full drawing has not been reported yet;
                    // the observer is then cleared and stopped in any case.
                    if (!reporter.isFullyDrawnReported) {
                        reporter.removeReporter()
                    }
                    observer.clear()
                    observer.stop()
                }
                Unit
            }
            18 -> (this.receiver as Accessor<Any?, *>).getterNotNull(value) as Int
            19 -> (this.receiver as ScrollScope).scrollBy((value as Number).toFloat())
            20 -> (this.receiver as ScrollScope).scrollBy((value as Number).toFloat())
            21 -> {
                (this.receiver as TestScopeImpl).reportException(value as Throwable)
                Unit
            }
            22 -> {
                val offset = value as Offset
                val node = this.receiver as PositionAwareNode
                // Without a dropdown provider in the composition, nothing is launched and the
                // offset is ignored.
                val provider = node.currentValueOf(LocalTextContextMenuDropdownProvider)
                if (provider != null) {
                    val anchor = NodeOffsetAnchor(node, offset)
                    // The menu work runs in a coroutine on the node's scope, anchored at the
                    // tapped offset.
                    node.coroutineScope.launch(block = DropdownMenuLaunchBlock(node, offset, provider, anchor, null))
                }
                Unit
            }
            23 -> {
                (this.receiver as TextContextMenuBuilderScope).addFilter(value as (Any?) -> Boolean)
                Unit
            }
            24 -> (this.receiver as TextFieldKeyInput).process(value as KeyEvent)
            // Unlike the other Accessor branches, the result here is cast to String.
            25 -> (this.receiver as Accessor<DateTimeComponentsContents, *>).getterNotNull(value as DateTimeComponentsContents) as String
            else -> (this.receiver as Accessor<Any?, *>).getterNotNull(value) as Int
        }
    }

}
