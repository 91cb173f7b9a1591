/*
 * Packs five two-argument function bodies into one class and picks one per call by tag, which the
 * primary constructor sets and each secondary constructor fixes. Four bodies are composable
 * content: they cast p1 to a Composer and p2 to change bits, run only when shouldExecute allows,
 * bracket their work in trace events when tracing is on, and otherwise skip to the group end. The
 * tag 2 body instead appends delivery-status items to a LayoutBuilder taken from p1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.Fragment
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.galsavik.figma.tokens.android.tokens.showcase.LocalIsDarkMode
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.TextFieldKt
import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.mds.R
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import com.ralnotra.mds.delegates.DeliveryNonTrackingUrlItem
import com.ralnotra.mds.delegates.DeliveryNonTrackingUrlMessageItem
import com.ralnotra.mds.delegates.DeliverySteps
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.scheduledTimeInUtc
import com.ralnotra.mds.toDeliverySteps
import com.ralnotra.mds.toDeliveryStatus
import mcdonalds.dataprovider.resources.RemoteStringHelper

// Several two-argument lambda bodies sharing one class; `tag` selects the body.
class NavContentLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val flag: Boolean,
    @JvmField val tag: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Selects tag 4, which reaches the else branch. title, navigationAction and action are stored
     * in captured1 to captured3 in that order, and flag is later handed to the actions slot of the
     * top app bar.
     */
    constructor(title: String, navigationAction: Function0<*>, action: Function0<*>, flag: Boolean) :
        this(title, navigationAction, action, flag, 4)

    /**
     * Selects tag 3 and swaps the order: content goes to captured2 and secondaryText to captured3,
     * which is where branch 3 reads them back.
     */
    constructor(text: String, flag: Boolean, content: Function2<*, *, *>, secondaryText: String) :
        this(text, content, secondaryText, flag, 3)

    /**
     * Selects tag 1. The String parameter named onClick is stored in captured3 and enabled becomes
     * flag, so branch 1 passes them as the third and second arguments of title.
     */
    constructor(title: Function5<*, *, *, *, *, *>, label: NavigationButton, enabled: Boolean, onClick: String) :
        this(title, label, onClick, enabled, 1)

    /**
     * Tags 0 and 2 can only be set through the primary constructor. Each branch casts the captured
     * values and parameters with as, so a tag paired with the wrong kinds of arguments throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any tag outside 0 to 3 runs the else body, so tag 4 and every other unknown value render
        // the top app bar.
        when (tag) {
            0 -> {
                val state = captured1 as BackdropScaffoldState
                val upperContent = captured2 as Function2<Composer, Int, Unit>
                val lowerContent = captured3 as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                val backdropValue = BackdropScaffoldKt.a
                // The low two bits of changed carry the caller's view of the parameters. For
                // changed = 2 the first argument is false and the composer may skip the whole
                // body. For changed = 0, 1 or 3 it is true and execution is requested. Bit 0 is
                // passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace start and trace end are both guarded by isTraceInProgress, so the
                        // key and source label are only used while a trace is being recorded.
                        traceEventStart(
                            998762775, changed, -1,
                            "androidx.compose.material.BackdropScaffold.<anonymous> (BackdropScaffold.kt:373)"
                        )
                    }
                    // With flag set, upper and lower content are stacked in one column node laid
                    // out from the top. Otherwise drawing is delegated to BackdropScaffoldKt.a,
                    // which also receives the backdrop state's value.
                    if (flag) {
                        // The two branches use different replace-group keys, so flipping flag
                        // replaces the emitted content instead of reusing the previous branch's
                        // slots.
                        composer.startReplaceGroup(-1391557043)
                        val modifier: Modifier = Modifier
                        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(modifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val constructor = nodeCompanion.Constructor
                        // Emitting a layout node needs an applier; without one, invalidApplier is
                        // called before any node work.
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // During first composition a new node is created from the constructor; on
                        // recomposition the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val nodeComposer = Updater.constructor_impl(composer)
                        val setKeyHash = NodeUpdates.applyPolicyAndLocals(
                            nodeCompanion, nodeComposer, policy, nodeComposer, localMap
                        )
                        // The composite key hash is written when the node is new or when the
                        // remembered value differs from the current hash; otherwise the stored
                        // value is left as it is.
                        if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                            NodeUpdates.applyCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                        }
                        Updater.set_impl_2(nodeComposer, materialized, nodeCompanion.SetModifier)
                        // Both content lambdas are called between startReusableNode and endNode,
                        // so they become the column's children. Upper comes first and is therefore
                        // placed above lower under Arrangement.Top.
                        upperContent(composer, 0)
                        lowerContent(composer, 0)
                        // endNode closes the node opened above and endReplaceGroup closes the
                        // group, so they must stay in this order.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1391423619)
                        // The value passed is the target value of the anchored drag state, read
                        // again each time this branch composes.
                        BackdropScaffoldKt.a(
                            state.anchoredDraggableState.targetValue as BackdropValue,
                            upperContent, lowerContent, composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the content previously
                    // composed in this group in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val title = captured1 as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                val label = captured2 as NavigationButton
                val onClick = captured3 as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1468568110, changed, -1,
                            "com.ralnotra.compose.ui.utils.extensions.mcComposable.<anonymous>.<anonymous> (NavGraphBuilderExtensions.kt:100)"
                        )
                    }
                    // title is called with label, flag and onClick, followed by the composer and a
                    // zero change mask, so it receives no stability hints from this caller.
                    title(label, flag, onClick, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val values = captured1 as OrderValues
                val fragment: Fragment = captured2 as DeliveryTrackingFragment
                val helper = captured3 as RemoteStringHelper
                val builder = p1 as LayoutBuilder
                p2 as OrderValues
                // The list opens and closes with the same spaceX2 gap, and every item below is
                // appended in display order.
                builder.spaceX2()
                // When flag is set, the non-tracking message item comes first, before any
                // scheduling text.
                if (flag) {
                    builder.items.add(DeliveryNonTrackingUrlMessageItem())
                }
                // scheduledText falls back to an empty string when there is no delivery
                // information or no scheduledTimeInUtc. Otherwise it is formatted as today or
                // tomorrow with the fragment's context, which requireContext demands be attached.
                val scheduledText = values.deliveryInformation?.scheduledTimeInUtc?.let {
                    ScheduledTime(it).formatAsTodayTomorrow(fragment.requireContext(), helper)
                } ?: ""
                val deliveryInformation = values.deliveryInformation
                // The description appears only when scheduledTime is non-null. If
                // scheduledTimeInUtc is null at the same time, every {time} placeholder is
                // replaced by the empty fallback. The match is case-sensitive.
                if (deliveryInformation != null && deliveryInformation.scheduledTime != null) {
                    builder.items.add(
                        DescriptionItem(
                            helper.get(R.string.order_status_scheduled_order_info).replace("{time}", scheduledText, false)
                        )
                    )
                }
                // The order values map to a delivery status and then to a step. Each of the four
                // listed steps adds a headline, a spacer, a status image and another spacer. Any
                // other step adds none of these.
                when (values.toDeliveryStatus().toDeliverySteps()) {
                    DeliverySteps.OrderReceived -> {
                        builder.items.add(Headline2Item(helper.get(R.string.order_status_order_received_title)))
                        builder.spaceX1()
                        builder.items.add(ImageItem(R.drawable.ic_status_processing_order))
                        builder.spaceX1()
                    }
                    DeliverySteps.PreparingOrder -> {
                        builder.items.add(Headline2Item(helper.get(R.string.order_status_order_preparing_title)))
                        builder.spaceX1()
                        builder.items.add(ImageItem(R.drawable.ic_status_preparing_order))
                        builder.spaceX1()
                    }
                    DeliverySteps.OutForDelivery -> {
                        builder.items.add(Headline2Item(helper.get(R.string.order_status_order_out_for_delivery_title)))
                        builder.spaceX1()
                        builder.items.add(ImageItem(R.drawable.ic_status_out_for_order))
                        builder.spaceX1()
                    }
                    DeliverySteps.Delivered -> {
                        builder.items.add(Headline2Item(helper.get(R.string.order_status_order_delivered_title)))
                        builder.spaceX1()
                        builder.items.add(ImageItem(R.drawable.ic_status_delivered))
                        builder.spaceX1()
                    }
                    else -> {}
                }
                // The non-tracking URL item is appended for every step, including steps without a
                // headline, and receives the full order values.
                builder.items.add(DeliveryNonTrackingUrlItem(values))
                builder.spaceX2()
                return Unit
            }
            3 -> {
                // Reads secondaryText from captured3 and content from captured2, matching the swap
                // made by the secondary constructor.
                val text = captured1 as String
                val secondaryText = captured3 as String
                val content = captured2 as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1782458425, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.TextField.<anonymous> (TextField.kt:113)"
                        )
                    }
                    // Arguments are passed as text, flag, secondaryText and content, then the
                    // composer and two zero masks.
                    TextFieldKt.supportingTextCompose(text, flag, secondaryText, content, composer, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val title = captured1 as String
                val navigationAction = captured2 as Function0<*>
                val action = captured3 as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val showcaseLocal = LocalIsDarkMode
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1015460573, changed, -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.TokenDetailsScreen.<anonymous> (TokenShowcaseView.kt:340)"
                        )
                    }
                    // Each slot lambda is wrapped by rememberComposableLambda under its own fixed
                    // key, so the same instance is kept across recompositions. The title slot gets
                    // the title string, the navigation slot gets navigationAction, and the actions
                    // slot gets both flag and action. The second argument and the later optional
                    // values are null or zero.
                    AppBarKt.TopAppBar_GHTll3U(
                        ComposableLambdaKt.rememberComposableLambda(
                            -2096184089, true, StringComposableLambda(title, 13), composer, 54
                        ),
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1534790889, true, CallbackComposableLambda(10, navigationAction), composer, 54
                        ),
                        ComposableLambdaKt.rememberComposableLambda(
                            1369771154, true, FlagCallbackComposableLambda(flag, 2, action), composer, 54
                        ),
                        0.0f, null, null, null, composer, 3462, 242
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
