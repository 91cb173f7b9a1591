/*
 * Describes one navigation step from the offer detail screen to the delivery settings screen,
 * carrying a single disableBackButton flag. The navigation framework reads getActionId for the
 * action and getArguments for the flag, and equality and hashing rest on that flag alone.
 */
package com;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralnotra.ordering.R;

public final class ActionOfferDetailToDeliverySettings implements NavDirections {
    public final boolean disableBackButton;
    /**
     * This is the same for every instance, which is why equals and hashCode can leave it out.
     */
    public final int actionId = R.id.action_offerDetailFragment_to_deliverySettingsFragment;

    public ActionOfferDetailToDeliverySettings(boolean disableBackButton) {
        this.disableBackButton = disableBackButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionOfferDetailToDeliverySettings)) {
            return false;
        }
        return this.disableBackButton == ((ActionOfferDetailToDeliverySettings) other).disableBackButton;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination must read the flag under this exact key, and a new Bundle is built on
        // every call.
        bundle.putBoolean("disableBackButton", this.disableBackButton);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.disableBackButton);
    }

    @Override
    public final String toString() {
        return ComparisonIdUtil.INSTANCE.concatWithBoolean("ActionOfferDetailFragmentToDeliverySettingsFragment(disableBackButton=", ")", this.disableBackButton);
    }
}
