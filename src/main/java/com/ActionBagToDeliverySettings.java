/*
 * Describes one navigation step from the bag screen to the delivery settings screen, carrying a
 * single flag that tells the destination whether to disable its back button. The action id is the
 * same fixed resource id for every instance, so the flag alone decides equality, hashing and the
 * argument bundle.
 */
package com;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralnotra.ordering.R;

public final class ActionBagToDeliverySettings implements NavDirections {
    public final int actionId = R.id.action_bagFragment_to_deliverySettingsFragment;
    public final boolean disableBackButton;

    public ActionBagToDeliverySettings(boolean disableBackButton) {
        this.disableBackButton = disableBackButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionBagToDeliverySettings)) {
            return false;
        }
        ActionBagToDeliverySettings actionBagToDeliverySettings = (ActionBagToDeliverySettings) other;
        // Only the flag is compared because actionId is the same for all instances, so two actions
        // with the same flag are equal.
        return this.disableBackButton == actionBagToDeliverySettings.disableBackButton;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("disableBackButton", this.disableBackButton);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Matches equals: the hash depends on the flag only.
        return Boolean.hashCode(this.disableBackButton);
    }

    @Override
    public final String toString() {
        return ComparisonIdUtil.INSTANCE.concatWithBoolean("ActionBagFragmentToDeliverySettingsFragment(disableBackButton=", ")", this.disableBackButton);
    }
}
