/*
 * Implements many small one-argument lambdas in one class, with dispatchCase choosing which body
 * runs on every call. The argument's type must match the chosen case. Depending on the case, a
 * Product2 yields its id, a Boolean or semantics receiver is only cast, a semantics receiver is
 * marked invisible to accessibility, or a BottomSheetState is mapped to a next state. Any unlisted
 * case expects a RestaurantOverview. A mismatched argument fails with ClassCastException.
 */
package com

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import shared.ui.components.BottomSheetState

/**
 * dispatchCase is fixed at construction, so one instance always behaves as a single branch below.
 */
class ComposableLambdaDispatch(val dispatchCase: Int) :
    Function1<Any?, Any?> {
    /**
     * The opt-in is needed because invisibleToUser is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p: Any?): Any? {
        return when (this.dispatchCase) {
            // Cases 0 to 4 are identical and return the id of the given Product2; null or any
            // other type throws.
            0 -> {
                val product: Product2 = p as Product2
                product.id
            }
            1 -> {
                val product: Product2 = p as Product2
                product.id
            }
            2 -> {
                val product: Product2 = p as Product2
                product.id
            }
            3 -> {
                val product: Product2 = p as Product2
                product.id
            }
            4 -> {
                val product: Product2 = p as Product2
                product.id
            }
            // Cases 5, 18 to 21, 23 and 24 only check that the argument is a Boolean and return
            // Unit, so any other value throws.
            5 -> {
                p as Boolean
                Unit
            }
            // Cases 6 to 15 and 25 to 28 hide the node from accessibility services by setting the
            // invisibleToUser semantics on the receiver.
            6 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            7 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            8 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            9 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            10 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            11 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            12 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            13 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            14 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            15 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            16 -> {
                // Example: HALF comes back as EXPANDED and EXPANDED as MINIMIZED; the new state is
                // returned, not applied to any sheet.
                val state = p as BottomSheetState
                val sheetStates = BottomSheetStates.sheetStates
                // Cycles minimized -> half -> expanded -> minimized; hidden goes to minimized.
                when (state) {
                    BottomSheetState.MINIMIZED -> BottomSheetState.HALF
                    BottomSheetState.HALF -> BottomSheetState.EXPANDED
                    BottomSheetState.EXPANDED -> BottomSheetState.MINIMIZED
                    BottomSheetState.HIDDEN -> BottomSheetState.MINIMIZED
                }
            }
            17 -> {
                // Example: HIDDEN and HALF both return EXPANDED, so two calls starting from HALF
                // end at MINIMIZED.
                val state = p as BottomSheetState
                val sheetStates = BottomSheetStates.sheetStates
                // Toggles between minimized and expanded; any other state expands.
                when (state) {
                    BottomSheetState.MINIMIZED -> BottomSheetState.EXPANDED
                    BottomSheetState.EXPANDED -> BottomSheetState.MINIMIZED
                    else -> BottomSheetState.EXPANDED
                }
            }
            18 -> {
                p as Boolean
                Unit
            }
            19 -> {
                p as Boolean
                Unit
            }
            20 -> {
                p as Boolean
                Unit
            }
            21 -> {
                p as Boolean
                Unit
            }
            // Unlike the neighbouring semantics cases, case 22 adds no property and leaves the
            // semantics unchanged.
            22 -> {
                p as SemanticsPropertyReceiver
                Unit
            }
            23 -> {
                p as Boolean
                Unit
            }
            24 -> {
                p as Boolean
                Unit
            }
            25 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            26 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            27 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            28 -> {
                p as SemanticsPropertyReceiver
                p.invisibleToUser()
            }
            else -> {
                // Every dispatchCase not listed above, negative values included, lands here and
                // only checks for a RestaurantOverview.
                p as RestaurantOverview
                Unit
            }
        }
    }
}
