/*
 * Runs one deferred action picked by kind, using target and payload as its two inputs. The actions
 * include emitting a ViewAppeared event (payload is the String) into one of several view models,
 * writing or clearing Compose state, calling a stored callback, removing camera availability or
 * frame listeners, rescheduling work, and building order log messages. Each kind fixes which types
 * target and payload must hold. A mismatch throws ClassCastException only when invoke runs, not at
 * construction. Nothing is cached between calls, so invoking the same instance twice repeats the
 * action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.hardware.camera2.CameraManager
import androidx.camera.camera2.pipe.compat.Camera2CameraStatusMonitor
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.camera2.pipe.graph.LatestFrameInfoListener
import androidx.camera.camera2.pipe.graph.LatestFrameNumberListener
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import com.google.maps.android.compose.ComposeUiViewRenderer
import com.ralnotra.core.menuSection.models.MenuSection
import com.ralnotra.presentation.c3consent.C3ConsentEvent
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentAction
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListEvent
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import com.ralnotra.presentation.c3home.C3HomeEvent
import com.ralnotra.presentation.c3home.C3HomeViewModel
import com.ralnotra.presentation.c3login.C3LoginEvent
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.c3mfa.C3MfaEvent
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeEffect
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeEvent
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3mobilecode.models.C3MobileCodePrivacyLink
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEvent
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import com.ralnotra.presentation.c3profile.C3ProfileEvent
import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import com.ralnotra.presentation.c3profile.models.AccountProfileItem
import com.ralnotra.presentation.c3registration.C3RegistrationEvent
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEvent
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import com.ralnotra.repository.order.models.C3ActiveOrder
import java.util.UUID
import kotlinx.coroutines.Job

/**
 * Kinds 0 to 28 are handled explicitly; every other value, including negatives, goes to the final
 * else branch.
 */
class CallbackUnregistrar(
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The arguments are swapped on purpose: the order becomes target and the polled id becomes
     * payload, which is the layout case 11 casts to.
     */
    constructor(polledOrderId: String, order: C3ActiveOrder) : this(order, polledOrderId, kind = 11)

    /**
     * The value returned is whatever the chosen branch's last expression yields: a String for 10
     * and 11, a Boolean for 26, Unit for the listener and list removals.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as C3ConsentViewModel)
            .emit(C3ConsentEvent.ViewAppeared(payload as String))
        1 -> (target as C3HomeViewModel)
            .emit(C3HomeEvent.ViewAppeared(payload as String))
        2 -> (target as C3LoginViewModel)
            .emit(C3LoginEvent.ViewAppeared(payload as String))
        // Here the roles are reversed from the emit cases: target is the MenuSection and payload
        // the state that receives its menuId.
        3 -> {
            (payload as MutableState<Any?>).value = (target as MenuSection).menuId
        }

        4 -> (target as C3MfaViewModel)
            .emit(C3MfaEvent.ViewAppeared(payload as String))
        5 -> (target as C3MobileCodeViewModel)
            .emit(C3MobileCodeEvent.ViewAppeared(payload as String))
        // Cases 6, 14 and 15 forward the payload unchanged to a one-argument callback, while case
        // 8 passes only the action's actionType.
        6 -> {
            (target as (C3MobileCodePrivacyLink) -> Unit).invoke(payload as C3MobileCodePrivacyLink)
        }

        7 -> (target as C3MobileCodeViewModel)
            .emit(C3MobileCodeEvent.RemoveOffer((payload as C3MobileCodeEffect.ShowConfirmRemoveOfferAlert).offer))
        8 -> {
            (target as (Any?) -> Unit).invoke((payload as C3DealsNoContentAction).actionType)
        }

        9 -> (target as C3OrderFulfillmentPodSelectionViewModel)
            .emit(C3OrderFulfillmentPodSelectionEvent.ViewAppeared(payload as String))
        10 -> {
            val orderId = (target as C3ActiveOrder).orderId
            // A null previous order prints "?", so with no previous order and id 42 the text
            // begins "C3 active order 42: ? →".
            val oldState = (payload as C3ActiveOrder?)?.state?.rawValue ?: "?"
            // The smart cast from the line above lets target be used as C3ActiveOrder without
            // casting again.
            val newState = target.state.rawValue
            "C3 active order $orderId: $oldState → $newState"
        }

        // Builds a message only and changes no state; the caller decides whether to log it.
        11 -> "Ignoring summary: polling ${payload as String} but received ${(target as C3ActiveOrder).orderId}"

        12 -> {
            val state = target as MutableState<Any?>
            (payload as C3PersonalInformationViewModel).let {
                // The state is cleared before the event is emitted, so the view model sees the
                // snackbar already gone.
                state.value = null
                it.emit(C3PersonalInformationEvent.SnackBarDismissed)
            }
        }

        13 -> (target as C3PersonalInformationViewModel)
            .emit(C3PersonalInformationEvent.ViewAppeared(payload as String))
        14 -> {
            (target as (PersonalInformation) -> Unit).invoke(payload as PersonalInformation)
        }

        15 -> {
            (target as (AccountProfileItem) -> Unit).invoke(payload as AccountProfileItem)
        }

        16 -> (target as C3ProfileViewModel)
            .emit(C3ProfileEvent.ViewAppeared(payload as String))
        17 -> (target as C3RegistrationViewModel)
            .emit(C3RegistrationEvent.ViewAppeared(payload as String))
        18 -> (target as C3DealsRewardsListViewModel)
            .emit(C3DealsRewardsListEvent.ViewAppeared(payload as String))
        // Cases 19 and 21 do exactly the same thing with the same casts.
        19 -> (target as CameraManager)
            .unregisterAvailabilityCallback(payload as CameraManager.AvailabilityCallback)
        20 -> with(target as Camera2CameraStatusMonitor) {
            // Same unregistration as 19, but reached through the monitor's c instead of a
            // CameraManager given directly.
            c.unregisterAvailabilityCallback(payload as CameraManager.AvailabilityCallback)
        }

        21 -> (target as CameraManager)
            .unregisterAvailabilityCallback(payload as CameraManager.AvailabilityCallback)
        22 -> {
            (target as CameraGraphImpl).listeners.remove(payload as LatestFrameInfoListener)
            // remove returns a Boolean; ending with Unit makes the branch yield Unit whether or
            // not the listener was registered.
            Unit
        }

        23 -> {
            (target as CameraGraphImpl).listeners.remove(payload as LatestFrameNumberListener)
            Unit
        }

        24 -> with(target as WorkManagerImpl) {
            // The DelayedRefresh built for this work id runs inside one database transaction;
            // schedulers are asked to schedule only after that call returns.
            workDatabase.runInTransaction(
                DelayedRefresh(
                    this,
                    payload as UUID,
                    8
                )
            )
            Schedulers.schedule(configuration, workDatabase, schedulers)
        }

        25 -> {
            val clickableAppBarItem = target as ClickableAppBarItem
            (payload as AppBarMenuState).let { state ->
                clickableAppBarItem.a.invoke()
                // The item's own action runs first and the menu is dismissed afterwards, even if
                // that action itself changed the menu.
                state.dismiss()
            }
        }

        26 -> {
            val buttonEnabledState = target as State<Boolean?>
            val dismissOnClick = payload as State<Boolean?>
            // True when either state holds a non-null value; false only when both are null.
            buttonEnabledState.value != null || dismissOnClick.value != null
        }

        27 -> {
            val messages = target as SnapshotStateList<String>
            val message = payload as String
            // Removes only the first equal message; a message that is absent leaves the list
            // unchanged.
            messages.remove(message)
            Unit
        }

        28 -> {
            val job = target as Job
            (payload as ComposeUiViewRenderer.RenderHandle).let {
                // The job is cancelled before the render handle is disposed.
                job.cancel()
                it.dispose()
            }
        }

        else -> (target as CompositionErrorContextImpl).a.stackTraceForValue(payload)
    }
}
