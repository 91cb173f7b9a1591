/*
 * Copies each value a Kotlin flow emits into one Compose MutableState, so the screen state held
 * there follows the flow. The kind code picks which screen-state type the emitted value is cast
 * to. The cast checks the type at runtime, and the same object is then stored. emit never suspends
 * and never uses the continuation.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.countryoptionslist.CountryOptionsListState;
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningState;
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState;
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState;
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasState;
import com.ralnotra.presentation.mfa.MfaState;
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputState;
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState;
import com.ralnotra.presentation.partnerinformation.PartnerInformationState;
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataState;
import com.ralnotra.presentation.profile.ProfileState;
import com.ralnotra.presentation.reportanissue.ReportAnIssueState;
import com.ralnotra.presentation.resetpassword.ResetPasswordState;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState;
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsState;
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursState;
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterState;
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchState;
import com.ralnotra.presentation.scanner.ScannerState;
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionState;
import com.ralnotra.presentation.smartwebview.SmartWebViewState;
import com.ralnotra.presentation.update.UpdateState;
import com.ralnotra.presentation.userReview.UserReviewState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final MutableState state;

    /**
     * kind must match the type of the flow being collected; a mismatch throws ClassCastException
     * on the first emission.
     */
    public StateCollector(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Kinds 0 to 16 and 18 to 22 each cast to a different state type. Any value outside 0 to
        // 22, negative ones included, falls to the user review state.
        switch (this.kind) {
            case 0:
                // A cast of null succeeds in Java, so a null emission is stored as null without an
                // error.
                this.state.setValue((MfaState) value);
                break;
            case 1:
                this.state.setValue((OrderProductListPageState) value);
                break;
            case 2:
                this.state.setValue((PartnerInformationState) value);
                break;
            case 3:
                this.state.setValue((CountryOptionsListState) value);
                break;
            case 4:
                this.state.setValue((DeliveryPhoneQasState) value);
                break;
            case 5:
                this.state.setValue((OrderPickupLocationInputState) value);
                break;
            case 6:
                this.state.setValue((PrivacyAndDataState) value);
                break;
            case 7:
                this.state.setValue((DealsProblemWithScanningState) value);
                break;
            case 8:
                this.state.setValue((ProfileState) value);
                break;
            case 9:
                this.state.setValue((ReportAnIssueState) value);
                break;
            case 10:
                this.state.setValue((ResetPasswordState) value);
                break;
            case 11:
                this.state.setValue((RestaurantFinderDetailsState) value);
                break;
            case 12:
                this.state.setValue((RestaurantFinderFilterState) value);
                break;
            case 13:
                this.state.setValue((RestaurantFinderState) value);
                break;
            case 14:
                this.state.setValue((RestaurantFinderDetailsOpeningHoursState) value);
                break;
            case 15:
                this.state.setValue((RestaurantFinderSearchState) value);
                break;
            case 16:
                this.state.setValue((DealsRewardsListState) value);
                break;
            case 17:
                // Kind 17 ignores the emitted value and stores a boxed true on every emission, so
                // through this collector the state can only become true.
                this.state.setValue(true);
                break;
            case 18:
                this.state.setValue((DealsRedemptionDetailsState) value);
                break;
            case 19:
                this.state.setValue((ScannerState) value);
                break;
            case 20:
                this.state.setValue((SecondaryWorkspacePreventionState) value);
                break;
            case 21:
                this.state.setValue((SmartWebViewState) value);
                break;
            case 22:
                this.state.setValue((UpdateState) value);
                break;
            default:
                // The default branch is also the branch for kind 23 and above and for negative
                // kinds.
                this.state.setValue((UserReviewState) value);
                break;
        }
        // Returning Unit, rather than the coroutine suspension marker, tells the caller that emit
        // completed without suspending.
        return Unit.INSTANCE;
    }
}
