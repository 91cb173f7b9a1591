package com.galsavik.order.location

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect

/**
 * Every field has a default, so SheetState() is a valid starting state with no list, selection,
 * details or target location. Each dialog's show flag and info object are separate fields, and
 * nothing here keeps them in step, so a flag may be set while its info is null.
 */
data class SheetState(
    val isSearching: Boolean = false,
    val restaurantList: C3OrderLocationEffect.ShowRestaurantList? = null,
    val selectedRestaurantId: String? = null,
    val restaurantDetails: C3OrderLocationEffect.ShowRestaurantDetails? = null,
    val goToLocation: LatLng? = null,
    val requestLocationPermission: Boolean = false,
    /**
     * Whether the dialog telling the user that the selected location is outside the bounds
     * should be displayed.
     */
    val showLocationOutsideBoundsDialog: Boolean = false,

    /**
     * Contains information related to the location outside bounds dialog.
     */
    val noShowLocationOutsideBoundsDialogInfo: C3OrderLocationEffect.ShowLocationOutsideBoundsPopup? = null,

    /**
     * Whether the MOP unavailable dialog should be displayed.
     */
    val showMopUnavailableDialog: Boolean = false,

    /**
     * Contains information related to the MOP unavailable dialog.
     */
    val mopUnavailableDialogInfo: C3OrderLocationEffect.MopUnavailable? = null,

    /**
     * Contains information related to the no compatible map found dialog.
     */
    val noCompatibleMapAppFoundDialogInfo: C3OrderLocationEffect.ShowNoCompatibleMapFoundPopup? = null,

    /**
     * Tracks whether the no compatible map found dialog should be displayed.
     */
    val showNoCompatibleMapAppFoundDialog: Boolean = true
)
