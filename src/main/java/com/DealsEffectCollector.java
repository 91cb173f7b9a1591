/*
 * Reacts to each DealsEffect a flow emits by launching a runtime permission request and recording
 * which action card prompted it. The three permission states and the action-card MutableState come
 * from the caller. The request therefore goes out through the caller's permission launchers, and
 * the card becomes visible to whatever reads that state. Navigation effects pass through untouched
 * here.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.deals.DealsEffect;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;

public final class DealsEffectCollector implements FlowCollector {
    public final MultiplePermissionsState permissionsState;
    public final MutableState actionCardState;
    public final PermissionState locationPermissionState;
    public final PermissionState notificationPermissionState;

    public DealsEffectCollector(MultiplePermissionsState permissionsState, MutableState actionCardState, PermissionState locationPermissionState, PermissionState notificationPermissionState) {
        this.permissionsState = permissionsState;
        this.actionCardState = actionCardState;
        this.locationPermissionState = locationPermissionState;
        this.notificationPermissionState = notificationPermissionState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        DealsEffect dealsEffect = (DealsEffect) value;
        // Navigation effects are skipped, so this collector only ever acts on the three
        // permission-request effects.
        if (!(dealsEffect instanceof DealsEffect.Navigation)) {
            MutableState state = this.actionCardState;
            if (dealsEffect instanceof DealsEffect.RequestLocationAndNotificationPermission) {
                // The request is launched before the card is stored, and both happen
                // synchronously, so emit returns without suspending.
                this.permissionsState.launchMultiplePermissionRequest();
                state.setValue(((DealsEffect.RequestLocationAndNotificationPermission) dealsEffect).getActionCard());
            } else if (dealsEffect instanceof DealsEffect.RequestLocationPermission) {
                this.locationPermissionState.launchPermissionRequest();
                state.setValue(((DealsEffect.RequestLocationPermission) dealsEffect).getActionCard());
            } else {
                // Any other effect subtype throws NoWhenBranchMatchedException out of emit instead
                // of being ignored, which ends the collection.
                if (!(dealsEffect instanceof DealsEffect.RequestNotificationPermission)) {
                    throw new NoWhenBranchMatchedException();
                }
                this.notificationPermissionState.launchPermissionRequest();
                state.setValue(((DealsEffect.RequestNotificationPermission) dealsEffect).getActionCard());
            }
        }
        return Unit.INSTANCE;
    }
}
