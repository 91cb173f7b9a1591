/*
 * When invoked with a scope, sets tabBarDelegate.showTabBar and launches three jobs chosen by
 * variant. viewModel and the two untyped arguments are cast to the types that branch needs. Each
 * job is launched separately in the given scope, so they run alongside one another and end when
 * that scope is cancelled. A mismatched variant and argument set fails with a ClassCastException
 * at invoke, not at construction.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation.NavController
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import android.app.Activity
import android.content.Context

// Sets the tab bar visibility and starts the screen's jobs.
// Variant 0: help and support, 1: order pickup location input, otherwise: user review.
class TabScreenEffect(
    private val tabBarDelegate: TabBarDelegate,
    private val showTabBar: Boolean,
    private val viewModel: RevolverViewModel,
    private val screenName: String,
    private val state: MutableState<*>,
    private val firstArgument: Any,
    private val secondArgument: Any,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Always builds variant 2, the else branch, storing context as firstArgument and navController
     * as secondArgument to match that branch's casts. Variants 0 and 1 can only be built through
     * the primary constructor.
     */
    constructor(
        tabBarDelegate: TabBarDelegate,
        showTabBar: Boolean,
        viewModel: UserReviewViewModel,
        screenName: String,
        context: Context,
        navController: NavController,
        state: MutableState<*>
    ) : this(tabBarDelegate, showTabBar, viewModel, screenName, state, context, navController, 2)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any variant other than 0 or 1, for example 5, takes the user review branch.
        when (variant) {
            0 -> {
                tabBarDelegate.showTabBar.value = showTabBar
                val vm = viewModel as HelpAndSupportViewModel
                // launch returns without waiting, so all three jobs are started before invoke
                // returns.
                scope.launch(block = HelpAndSupportScreenJob(vm, screenName, null))
                scope.launch(block = StateCollectJob(vm, state, null, 17))
                scope.launch(
                    block = ClipboardToastJob(
                        vm,
                        firstArgument as ClipboardManager,
                        secondArgument as ToastDelegate,
                        state,
                        null,
                        16
                    )
                )
            }
            1 -> {
                tabBarDelegate.showTabBar.value = showTabBar
                val vm = viewModel as OrderPickupLocationInputViewModel
                scope.launch(block = OrderPickupLocationScreenJob(vm, screenName, null))
                scope.launch(block = StateUpdateJob(vm, state, null, 12))
                scope.launch(
                    block = NavigationActivityJob(
                        vm,
                        firstArgument as NavController,
                        secondArgument as Activity,
                        null,
                        14
                    )
                )
            }
            else -> {
                tabBarDelegate.showTabBar.value = showTabBar
                // Only the secondary constructor guarantees this cast succeeds; a
                // primary-constructor instance with a variant other than 0 or 1 needs a
                // UserReviewViewModel.
                val vm = viewModel as UserReviewViewModel
                scope.launch(block = UserReviewScreenJob(vm, screenName, null))
                scope.launch(
                    block = TextSelectionHandleJob(
                        vm,
                        firstArgument as Context,
                        secondArgument as NavController,
                        null,
                        9
                    )
                )
                scope.launch(block = StateObserveJob(vm, state, null, 7))
            }
        }
    }
}
