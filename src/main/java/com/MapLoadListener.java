/*
 * Callback that tells the restaurant finder view model the map has finished loading by emitting a
 * MapLoadComplete event, and returns Unit as a Kotlin Function0 must. An exception thrown by emit
 * is caught instead of propagated: its message is logged to Crashlytics and the exception is
 * recorded, so a failed emit never reaches the caller.
 */
package com;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapLoadListener implements Function0 {
    public final RestaurantFinderViewModel viewModel;

    public MapLoadListener(RestaurantFinderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        try {
            this.viewModel.emit(RestaurantFinderEvent.MapLoadComplete.INSTANCE);
        } catch (Exception exception) {
            Firebase firebase = Firebase.INSTANCE;
            FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
            String message = exception.getMessage();
            // A null message becomes empty so that log receives a non-null string.
            if (message == null) {
                message = "";
            }
            crashlytics.log(message);
            FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(exception);
        }
        return Unit.INSTANCE;
    }
}
