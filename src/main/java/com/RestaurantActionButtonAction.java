/*
 * Click action for a restaurant details popup. It sends an ActionButtonPressed event with the
 * popup's restaurant id to the view model. If that throws any Exception, the message is logged to
 * Crashlytics instead of being propagated.
 */
package com;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;
import com.ralnotra.presentation.restaurantfinder.models.RestaurantDetailsPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestaurantActionButtonAction implements Function0 {
    public final RestaurantDetailsPopup popup;
    public final RestaurantFinderViewModel viewModel;

    public RestaurantActionButtonAction(RestaurantFinderViewModel viewModel, RestaurantDetailsPopup popup) {
        this.viewModel = viewModel;
        this.popup = popup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String logMessage;
        try {
            this.viewModel.emit(new RestaurantFinderEvent.ActionButtonPressed(this.popup.getRestaurantId()));
            return Unit.INSTANCE;
        } catch (Exception e) {
            // The failure is only logged and never rethrown, so the caller always gets Unit back.
            FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
            String message = e.getMessage();
            // Crashlytics receives an empty string when the exception has no message.
            if (message == null) {
                logMessage = "";
            } else {
                logMessage = message;
            }
            crashlytics.log(logMessage);
            return Unit.INSTANCE;
        }
    }
}
