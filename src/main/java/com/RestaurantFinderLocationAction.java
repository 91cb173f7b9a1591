/*
 * Click action for the location button: it marks the details state visible, sends the
 * location-pressed event to the view model, and then sends the details-close event.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestaurantFinderLocationAction implements Function0 {
    public final RestaurantFinderViewModel viewModel;
    public final MutableState detailsVisible;

    public RestaurantFinderLocationAction(RestaurantFinderViewModel viewModel, MutableState detailsVisible) {
        this.viewModel = viewModel;
        this.detailsVisible = detailsVisible;
    }

    @Override
    public final Object invoke() {
        RevolverViewModel revolverViewModel = this.viewModel;
        // detailsVisible is set to true before any event is emitted.
        this.detailsVisible.setValue(true);
        // A failure here is logged to Crashlytics with its message, or an empty string when the
        // message is null, and not rethrown, so the close event below still goes out.
        try {
            revolverViewModel.emit(RestaurantFinderEvent.LocationButtonPressed.INSTANCE);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            crashlytics.log(message);
        }
        // Sent whether or not the location event failed; an exception from this call is not
        // caught.
        revolverViewModel.emit(RestaurantFinderEvent.DetailsClosePressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
