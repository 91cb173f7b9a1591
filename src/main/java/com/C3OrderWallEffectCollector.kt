/*
 * Handles order-wall effects one at a time as a flow collector. A navigation effect is only
 * logged, and a location-permission request is forwarded to locationPermissionState. Every alert
 * or snackbar effect writes its message into alertTitleState, so a later effect overwrites an
 * earlier value.
 */
package com

import androidx.compose.runtime.MutableState
import com.galsavik.ui.LocationPermissionState
import com.ralnotra.presentation.c3orderwall.C3OrderWallEffect
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class C3OrderWallEffectCollector(
    val locationPermissionState: LocationPermissionState,
    val alertTitleState: MutableState<String?>
) : FlowCollector<C3OrderWallEffect> {
    override suspend fun emit(c3OrderWallEffect: C3OrderWallEffect) {
        // Navigation is matched first and changes no state here; only a warning-level log line is
        // written.
        if (c3OrderWallEffect is C3OrderWallEffect.Navigation) {
            Timber.tag("MCDInspect").w("Effect: Navigation")
            return Unit
        } else {
            // This is compared with equality rather than a type check, so the branch matches the
            // single RequestLocationPermission value.
            if (c3OrderWallEffect == C3OrderWallEffect.RequestLocationPermission) {
                locationPermissionState.requestPermission()
                return Unit
            }
            // Six alert types follow, and each copies its title into the same state, so the last
            // one emitted wins; the snackbar case below stores its text field there too.
            if (c3OrderWallEffect is C3OrderWallEffect.ShowDayPartAlert) {
                alertTitleState.value = c3OrderWallEffect.title
                return Unit
            } else {
                if (c3OrderWallEffect is C3OrderWallEffect.ShowDeliveryClosedAlert) {
                    alertTitleState.value = c3OrderWallEffect.title
                    return Unit
                } else {
                    if (c3OrderWallEffect is C3OrderWallEffect.ShowNearingDeliveryWindowAlert) {
                        alertTitleState.value = c3OrderWallEffect.title
                        return Unit
                    } else {
                        if (c3OrderWallEffect is C3OrderWallEffect.ShowProductReorderUnavailableAlert) {
                            alertTitleState.value = c3OrderWallEffect.title
                            return Unit
                        } else {
                            if (c3OrderWallEffect is C3OrderWallEffect.ShowRestaurantClosedAlert) {
                                alertTitleState.value = c3OrderWallEffect.title
                                return Unit
                            } else {
                                if (c3OrderWallEffect is C3OrderWallEffect.ShowRestaurantClosingSoonAlert) {
                                    alertTitleState.value = c3OrderWallEffect.title
                                    return Unit
                                } else {
                                    // Any effect subtype not listed above reaches this throw, so
                                    // adding a new C3OrderWallEffect subtype without a branch
                                    // makes emit fail for it.
                                    if (c3OrderWallEffect !is C3OrderWallEffect.ShowSnackBar) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    alertTitleState.value = c3OrderWallEffect.text
                                    return Unit
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
