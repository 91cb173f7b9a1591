/*
 * Wraps six unrelated deferred actions in a single no-argument function object. Each secondary
 * constructor fixes kind and spreads its arguments over the shared subject, extra, source and flag
 * slots. The slot order differs between constructors. invoke switches on kind and casts the slots
 * back to the types that constructor stored. Most kinds return Unit after a side effect, while
 * kind 2 returns a TextStyle and kind 3 returns a validation result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import app.gmal.mop.mcd.order.OfferValidationChecker
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState

class DeferredAction(
    private val subject: Any,
    private val extra: Any?,
    private val source: Any?,
    private val flag: Boolean,
    private val kind: Int,
) : () -> Any? {

    /**
     * Kind 4 stores the threshold Ref in extra and the offset Ref in source, and their element
     * values are read only when invoke runs.
     */
    constructor(subject: PullRefreshState, refreshing: Boolean, threshold: Ref.FloatRef, refreshingOffset: Ref.FloatRef) : this(
        subject,
        threshold,
        refreshingOffset,
        refreshing,
        4
    )

    /**
     * Kind 0 stores the anchor type to restore in extra and the Boolean callback in source.
     */
    constructor(
        subject: MutableState<ExposedDropdownMenuAnchorType>,
        stored: ExposedDropdownMenuAnchorType,
        emit: (Boolean) -> Unit,
        keep: Boolean
    ) : this(
        subject,
        stored,
        emit,
        keep,
        0
    )

    /**
     * Kind 3 stores restaurantId in extra and the promotion in source, which reverses their
     * parameter order.
     */
    constructor(validator: OfferValidationChecker, subject: BagPromotion, restaurantId: String, keepEvaluation: Boolean) : this(
        validator,
        restaurantId,
        subject,
        keepEvaluation,
        3
    )

    /**
     * Kind 5 stores the settings key in extra, and keep becomes the default value that the read
     * falls back to.
     */
    constructor(emit: (Boolean) -> Unit, subject: SharedPreferencesSettings, key: String, keep: Boolean) : this(
        subject,
        key,
        emit,
        keep,
        5
    )

    /**
     * Kind 2 puts the first style in subject and the second in extra, so subject is the one chosen
     * early in the tab transition.
     */
    constructor(active: Boolean, subject: TextStyle, other: TextStyle, tabState: State<Float>) : this(
        subject,
        other,
        tabState,
        active,
        2
    )

    /**
     * Kind 1 stores the controller as subject and the coroutine scope as extra, and the state
     * transform goes in source.
     */
    constructor(
        active: Boolean,
        transform: (BottomSheetState) -> BottomSheetState,
        controller: BottomSheetController,
        scope: CoroutineScope
    ) : this(
        controller,
        scope,
        transform,
        active,
        1
    )

    override fun invoke(): Any? {
        return when (kind) {
            // Writes the stored anchor type back, then emits the inverse of flag, so keep = true
            // emits false.
            0 -> {
                (subject as MutableState<ExposedDropdownMenuAnchorType>).value = extra as ExposedDropdownMenuAnchorType
                (source as (Boolean) -> Unit)(!flag)
                Unit
            }

            // Does nothing when flag is false.
            1 -> if (flag) {
                val controller = subject as BottomSheetController
                // The target state is derived from the controller's state at invoke time, before
                // the animation coroutine starts.
                val still = (source as (BottomSheetState) -> BottomSheetState)(controller.state)
                (extra as CoroutineScope).launch {
                    controller.animateTo(still)
                }
                Unit
            } else {
                Unit
            }

            // When active, the first style wins below 0.5 progress and the second from 0.5 upward.
            // For example, 0.3 gives subject and 0.7 gives extra.
            2 -> if (flag) {
                if ((source as State<Float>).value < 0.5f) {
                    subject
                } else extra
            } else {
                extra
            }

            3 -> {
                val validator = (subject as OfferValidationChecker)
                val promo = source as BagPromotion
                val exclusivity = validator.exclusivityValidator(promo.contentTags, extra as String?)
                // Restaurant validation runs only when exclusivity passed and flag is set.
                // Otherwise the exclusivity result is returned, even when it is Ok.
                if (exclusivity.type == ValidationStatusType.Ok && flag) {
                    return validator.restaurantValidator(promo)
                }
                return exclusivity
            }

            4 -> {
                (subject as PullRefreshState).apply {
                    setRefreshing(flag)
                    // Copies the current element values of the Refs, so later changes to them are
                    // not seen.
                    setThreshold((extra as Ref.FloatRef).element)
                    setRefreshingOffset((source as Ref.FloatRef).element)
                }
                Unit
            }

            else -> (source as (Boolean) -> Unit)((subject as SharedPreferencesSettings).getBoolean(
                extra as String,
                flag
            ))
        }
    }
}
