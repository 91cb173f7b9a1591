package com;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;
import com.ralnotra.presentation.restaurantfinder.models.RestaurantDetailsPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Emits ActionButtonPressed for the popup's restaurant.
 */
public final class RestaurantActionButtonAction implements Function0 {
    public final RestaurantDetailsPopup popup;
    public final RestaurantFinderViewModel viewModel;

    public RestaurantActionButtonAction(RestaurantFinderViewModel restaurantFinderViewModel, RestaurantDetailsPopup restaurantDetailsPopup) {
        this.viewModel = restaurantFinderViewModel;
        this.popup = restaurantDetailsPopup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        try {
            this.viewModel.emit(new RestaurantFinderEvent.ActionButtonPressed(this.popup.getRestaurantId()));
            return Unit.INSTANCE;
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
            String message = e.getMessage();
            // A null message is logged as an empty string.
            if (message == null) {
                str = "";
            } else {
                str = message;
            }
            crashlytics.log(str);
            return Unit.INSTANCE;
        }
    }
}
