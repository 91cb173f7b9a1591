/*
 * Makes one of 27 composable calls, chosen by an integer kind, replaying the arguments captured at
 * construction with the Composer passed to invoke. Most kinds call a screen function with a view
 * model, a TabBarDelegate, the boolean flag and a String market identifier. Kinds 1, 11, 12, 14,
 * 16, 23 and 25 pass arguments of other types. The five constructors differ only in which slot
 * each argument lands in. The caller must therefore pick a kind whose casts in invoke match what
 * was stored. Every branch builds the changed mask the same way and returns Unit.INSTANCE.
 */
package com;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import androidx.navigation.NavController;

import com.galsavik.account.C3MfaScreenKt;
import com.galsavik.loyalty.C3OfferDetailsOversheetKt;
import com.galsavik.loyalty.C3OffersScreenKt;
import com.galsavik.mobilecode.C3MobileCodeScreenKt;
import com.galsavik.mobilecode.MobileCodeIdCardKt;
import com.galsavik.order.C3OrderWallScreenKt;
import com.galsavik.order.C3OrderWallTutorialScreenKt;
import com.galsavik.order.fulfillment.C3OrderFulfillmentRestaurantSelectionScreenKt;
import com.galsavik.order.fulfillment.pod.selection.C3OrderFulfillmentPodSelectionScreenKt;
import com.galsavik.order.fulfillment.restaurant.hours.OrderFulfillmentRestaurantHoursScreenKt;
import com.galsavik.order.fulfillment.search.OrderFulfillmentSearchScreenKt;
import com.galsavik.order.location.OrderLocationScreenKt;
import com.galsavik.order.pod.fulfillment.location.OrderFulfillmentPodLocationScreenKt;
import com.galsavik.scanner.C3ScannerScreenKt;
import com.galsavik.ui.components.ButtonTextDefaults;
import com.galsavik.ui.components.ButtonTextKt;
import com.ralnotra.compose.feature.account.AccountTransferScreenKt;
import com.ralnotra.compose.feature.home.HomeScreenKt;
import com.ralnotra.compose.feature.more.MoreScreenKt;
import com.ralnotra.compose.feature.notimplemented.NotYetImplementedScreenKt;
import com.ralnotra.compose.feature.onboarding.OnboardingMarketWelcomeScreenKt;
import com.ralnotra.compose.feature.restaurant.RestaurantFinderFilterScreenKt;
import com.ralnotra.compose.feature.restaurant.RestaurantSearchKt;
import com.ralnotra.compose.feature.secondaryworkspaceprevention.SecondaryWorkspacePreventionScreenKt;
import com.ralnotra.compose.feature.update.UpdateScreenKt;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.gmao.design_assets.Assets;
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel;
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel;
import com.ralnotra.presentation.c3deals.C3DealsViewModel;
import com.ralnotra.presentation.c3mfa.C3MfaViewModel;
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel;
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel;
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel;
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel;
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel;
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel;
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel;
import com.ralnotra.presentation.home.HomeViewModel;
import com.ralnotra.presentation.more.MoreViewModel;
import com.ralnotra.presentation.onboarding.OnboardingViewModel;
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel;
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel;
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel;
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchState;
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel;
import com.ralnotra.presentation.scanner.ScannerViewModel;
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel;
import com.ralnotra.presentation.update.UpdateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shared.ui.delegates.TabBarDelegate;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Branch selector for invoke. Kinds 0 through 25 each have their own case, and every other
     * value, 26 included, falls to the default branch that calls UpdateScreen.
     */
    public final int kind;
    /**
     * The three captured arguments are stored as Object and cast in invoke, and the type each slot
     * must hold depends on kind. For kind 0, first is an AccountTransferViewModel, second a
     * TabBarDelegate and third a String. A mismatch shows up only when invoke runs, as a
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Forwarded to every call, but its place in the callee's argument list varies. It is third for
     * the screen calls and kind 16, first for kind 11, second for kind 12, and fourth for kinds 1,
     * 14, 23 and 25.
     */
    public final boolean flag;
    /**
     * Mask captured at construction. invoke ignores the Int it receives and recomputes
     * updateChangedFlags(changed | 1) from this final field on each call, so repeated calls pass
     * the same value.
     */
    public final int changed;

    /**
     * General layout: each argument lands in the slot of the same name. Nothing checks the kind
     * against the types stored.
     */
    public ScreenContentLambda2(Object first, Object second, Object third, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Same slots as the general layout, but second is typed as TabBarDelegate and flag comes
     * before third. The parameters therefore read first, delegate, flag, third, matching the order
     * the screen functions take.
     */
    public ScreenContentLambda2(Object first, TabBarDelegate earlyWarningSignalsAction, boolean flag, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = earlyWarningSignalsAction;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores the leading String in third, not first, and the next two values go to first and
     * second. Kinds 14 and 23 pass third as their callee's first argument (label and market
     * identifier).
     */
    public ScreenContentLambda2(String text, Object first, Object second, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.third = text;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes kind to 12 and fills the layout that case 12 casts to: first holds the Function0,
     * second the Modifier and third the Function2.
     */
    public ScreenContentLambda2(Function0 function0, boolean flag, Modifier modifier, Function2 function2, int changed) {
        this.kind = 12;
        this.first = function0;
        this.flag = flag;
        this.second = modifier;
        this.third = function2;
        this.changed = changed;
    }

    /**
     * Fixes kind to 11: first holds the ToggleableState, second the Modifier and third the
     * CheckboxColors. Case 11 passes flag ahead of all three.
     */
    public ScreenContentLambda2(boolean flag, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, int changed) {
        this.kind = 11;
        this.flag = flag;
        this.first = toggleableState;
        this.second = modifier;
        this.third = checkboxColors;
        this.changed = changed;
    }

    /**
     * composerValue is cast to the Composer for the call. changedValue is unboxed only as a check
     * and then ignored. Null throws NullPointerException, and a non-Integer throws
     * ClassCastException, before the callee runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int updateChangedFlags;
        int kind = this.kind;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AccountTransferViewModel viewModel = (AccountTransferViewModel) first;
                TabBarDelegate earlyWarningSignalsAction = (TabBarDelegate) second;
                String marketIdentifier = (String) third;
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Sets bit 0 of the stored mask before updateChangedFlags rewrites it. For
                // example, changed 6 (binary 110) becomes 7 (111), and a mask that already has bit
                // 0 set is left as it is by the OR. Every branch below repeats this step.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The shared screen order is view model, delegate, flag, market identifier, then
                // Composer and mask. Kinds 2 to 10, 13, 15, 17 to 22, 24 and the default follow it
                // too.
                AccountTransferScreenKt.AccountTransferScreen(viewModel, earlyWarningSignalsAction, this.flag, marketIdentifier, composer3, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 carries an icon component, a style and a Modifier instead of a view
                // model, and flag follows the Modifier.
                Assets.MonotoneIconsComponents sideIconComponent = (Assets.MonotoneIconsComponents) first;
                ButtonTextDefaults.Style style = (ButtonTextDefaults.Style) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ButtonTextKt.sideIcon(sideIconComponent, style, modifier, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 expects a C3MfaViewModel in first, and any other view model type fails
                // this cast.
                C3MfaViewModel viewModel2 = (C3MfaViewModel) first;
                TabBarDelegate earlyWarningSignalsAction2 = (TabBarDelegate) second;
                String marketIdentifier2 = (String) third;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3MfaScreenKt.C3MfaScreen(viewModel2, earlyWarningSignalsAction2, this.flag, marketIdentifier2, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 pairs C3MobileCodeViewModel with C3MobileCodeScreen.
                C3MobileCodeViewModel viewModel3 = (C3MobileCodeViewModel) first;
                TabBarDelegate earlyWarningSignalsAction3 = (TabBarDelegate) second;
                String marketIdentifier3 = (String) third;
                Composer composer4 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3MobileCodeScreenKt.C3MobileCodeScreen(viewModel3, earlyWarningSignalsAction3, this.flag, marketIdentifier3, composer4, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 renders a C3DealDetailsViewModel through C3OfferDetailsOversheet, so the
                // names of the view model and the callee differ.
                C3DealDetailsViewModel viewModel4 = (C3DealDetailsViewModel) first;
                TabBarDelegate earlyWarningSignalsAction4 = (TabBarDelegate) second;
                String marketIdentifier4 = (String) third;
                Composer composer5 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3OfferDetailsOversheetKt.C3OfferDetailsOversheet(viewModel4, earlyWarningSignalsAction4, this.flag, marketIdentifier4, composer5, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 likewise pairs C3DealsViewModel with C3OffersScreen.
                C3DealsViewModel viewModel5 = (C3DealsViewModel) first;
                TabBarDelegate earlyWarningSignalsAction5 = (TabBarDelegate) second;
                String marketIdentifier5 = (String) third;
                Composer composer6 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3OffersScreenKt.C3OffersScreen(viewModel5, earlyWarningSignalsAction5, this.flag, marketIdentifier5, composer6, updateChangedFlags);
                return Unit.INSTANCE;
            case 6:
                // Kind 6 passes the pod-selection view model to its screen in the shared screen
                // order.
                C3OrderFulfillmentPodSelectionViewModel viewModel6 = (C3OrderFulfillmentPodSelectionViewModel) first;
                TabBarDelegate earlyWarningSignalsAction6 = (TabBarDelegate) second;
                String marketIdentifier6 = (String) third;
                Composer composer7 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3OrderFulfillmentPodSelectionScreenKt.C3OrderFulfillmentPodSelectionScreen(viewModel6, earlyWarningSignalsAction6, this.flag, marketIdentifier6, composer7, updateChangedFlags);
                return Unit.INSTANCE;
            case 7:
                // Kind 7 handles restaurant selection with the same slot layout as kind 6.
                C3OrderFulfillmentRestaurantSelectionViewModel viewModel7 = (C3OrderFulfillmentRestaurantSelectionViewModel) first;
                TabBarDelegate earlyWarningSignalsAction7 = (TabBarDelegate) second;
                String marketIdentifier7 = (String) third;
                Composer composer8 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3OrderFulfillmentRestaurantSelectionScreenKt.C3OrderFulfillmentRestaurantSelectionScreen(viewModel7, earlyWarningSignalsAction7, this.flag, marketIdentifier7, composer8, updateChangedFlags);
                return Unit.INSTANCE;
            case 8:
                // Kind 8 renders the order wall, and kind 9 below needs the tutorial view model
                // instead.
                C3OrderWallViewModel viewModel8 = (C3OrderWallViewModel) first;
                TabBarDelegate earlyWarningSignalsAction8 = (TabBarDelegate) second;
                String marketIdentifier8 = (String) third;
                Composer composer9 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3OrderWallScreenKt.C3OrderWallScreen(viewModel8, earlyWarningSignalsAction8, this.flag, marketIdentifier8, composer9, updateChangedFlags);
                return Unit.INSTANCE;
            case 9:
                // Kind 9 expects C3OrderWallTutorialViewModel; the kind 8 view model fails this
                // cast.
                C3OrderWallTutorialViewModel viewModel9 = (C3OrderWallTutorialViewModel) first;
                TabBarDelegate earlyWarningSignalsAction9 = (TabBarDelegate) second;
                String marketIdentifier9 = (String) third;
                Composer composer10 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3OrderWallTutorialScreenKt.C3OrderWallTutorialScreen(viewModel9, earlyWarningSignalsAction9, this.flag, marketIdentifier9, composer10, updateChangedFlags);
                return Unit.INSTANCE;
            case 10:
                // Kind 10 passes a ScannerViewModel to C3ScannerScreen.
                ScannerViewModel viewModel10 = (ScannerViewModel) first;
                TabBarDelegate earlyWarningSignalsAction10 = (TabBarDelegate) second;
                String marketIdentifier10 = (String) third;
                Composer composer11 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                C3ScannerScreenKt.C3ScannerScreen(viewModel10, earlyWarningSignalsAction10, this.flag, marketIdentifier10, composer11, updateChangedFlags);
                return Unit.INSTANCE;
            case 11:
                // Kind 11 comes from its own constructor above, and the callee receives flag
                // before the state, modifier and colors.
                ToggleableState state = (ToggleableState) first;
                Modifier modifier2 = (Modifier) second;
                CheckboxColors checkboxColors = (CheckboxColors) third;
                Composer composer12 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                float checkboxConstant = CheckboxKt.a;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CheckboxKt.a(this.flag, state, modifier2, checkboxColors, composer12, updateChangedFlags);
                return Unit.INSTANCE;
            case 12:
                // Kind 12 comes from the constructor that fixes the kind to 12, and flag goes
                // between the Function0 and the Modifier.
                Function0 dateRange = (Function0) first;
                Modifier modifier3 = (Modifier) second;
                Function2 dateRangeChooser = (Function2) third;
                Composer composer13 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                float datePickerConstant = DatePickerKt.a;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DatePickerKt.i(dateRange, this.flag, modifier3, dateRangeChooser, composer13, updateChangedFlags);
                return Unit.INSTANCE;
            case 13:
                // Kind 13 renders HomeScreen in the shared screen order.
                HomeViewModel viewModel11 = (HomeViewModel) first;
                TabBarDelegate earlyWarningSignalsAction11 = (TabBarDelegate) second;
                String marketIdentifier11 = (String) third;
                Composer composer14 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomeScreenKt.HomeScreen(viewModel11, earlyWarningSignalsAction11, this.flag, marketIdentifier11, composer14, updateChangedFlags);
                return Unit.INSTANCE;
            case 14:
                // Kind 14 reads third first. With the String-first constructor, that leading
                // String becomes label, the next argument becomes value and the one after becomes
                // onClick.
                String label = (String) third;
                String value = (String) first;
                Function0 onClick = (Function0) second;
                Composer composer15 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MobileCodeIdCardKt.InfoRow(label, value, onClick, this.flag, composer15, updateChangedFlags);
                return Unit.INSTANCE;
            case 15:
                // Kind 15 renders MoreScreen in the shared screen order.
                MoreViewModel viewModel12 = (MoreViewModel) first;
                TabBarDelegate earlyWarningSignalsAction12 = (TabBarDelegate) second;
                String marketIdentifier12 = (String) third;
                Composer composer16 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MoreScreenKt.MoreScreen(viewModel12, earlyWarningSignalsAction12, this.flag, marketIdentifier12, composer16, updateChangedFlags);
                return Unit.INSTANCE;
            case 16:
                // Kind 16 takes a NavController in place of a view model. Third holds a
                // NavigationButton rather than a market identifier, still placed after flag.
                NavController navController = (NavController) first;
                TabBarDelegate earlyWarningSignalsAction13 = (TabBarDelegate) second;
                NavigationButton backButtonConfiguration = (NavigationButton) third;
                Composer composer17 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NotYetImplementedScreenKt.NotYetImplementedScreen(navController, earlyWarningSignalsAction13, this.flag, backButtonConfiguration, composer17, updateChangedFlags);
                return Unit.INSTANCE;
            case 17:
                // Kind 17 passes an OnboardingViewModel to OnboardingMarketWelcomeScreen.
                OnboardingViewModel viewModel13 = (OnboardingViewModel) first;
                TabBarDelegate earlyWarningSignalsAction14 = (TabBarDelegate) second;
                String marketIdentifier13 = (String) third;
                Composer composer18 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OnboardingMarketWelcomeScreenKt.OnboardingMarketWelcomeScreen(viewModel13, earlyWarningSignalsAction14, this.flag, marketIdentifier13, composer18, updateChangedFlags);
                return Unit.INSTANCE;
            case 18:
                // Kind 18 pairs the pod location view model with its screen.
                C3OrderFulfillmentPodLocationViewModel viewModel14 = (C3OrderFulfillmentPodLocationViewModel) first;
                TabBarDelegate earlyWarningSignalsAction15 = (TabBarDelegate) second;
                String marketIdentifier14 = (String) third;
                Composer composer19 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OrderFulfillmentPodLocationScreenKt.OrderFulfillmentPodLocationScreen(viewModel14, earlyWarningSignalsAction15, this.flag, marketIdentifier14, composer19, updateChangedFlags);
                return Unit.INSTANCE;
            case 19:
                // Kind 19 renders the opening-hour view model through
                // OrderFulfillmentRestaurantHoursScreen.
                C3OrderFulfillmentOpeningHourViewModel viewModel15 = (C3OrderFulfillmentOpeningHourViewModel) first;
                TabBarDelegate earlyWarningSignalsAction16 = (TabBarDelegate) second;
                String marketIdentifier15 = (String) third;
                Composer composer20 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OrderFulfillmentRestaurantHoursScreenKt.OrderFulfillmentRestaurantHoursScreen(viewModel15, earlyWarningSignalsAction16, this.flag, marketIdentifier15, composer20, updateChangedFlags);
                return Unit.INSTANCE;
            case 20:
                // Kind 20 handles fulfillment search in the shared screen order.
                C3OrderFulfillmentSearchViewModel viewModel16 = (C3OrderFulfillmentSearchViewModel) first;
                TabBarDelegate earlyWarningSignalsAction17 = (TabBarDelegate) second;
                String marketIdentifier16 = (String) third;
                Composer composer21 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OrderFulfillmentSearchScreenKt.OrderFulfillmentSearchScreen(viewModel16, earlyWarningSignalsAction17, this.flag, marketIdentifier16, composer21, updateChangedFlags);
                return Unit.INSTANCE;
            case 21:
                // Kind 21's callee lives in OrderLocationScreenKt but is named
                // C3OrderLocationScreen.
                C3OrderLocationViewModel viewModel17 = (C3OrderLocationViewModel) first;
                TabBarDelegate earlyWarningSignalsAction18 = (TabBarDelegate) second;
                String marketIdentifier17 = (String) third;
                Composer composer22 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OrderLocationScreenKt.C3OrderLocationScreen(viewModel17, earlyWarningSignalsAction18, this.flag, marketIdentifier17, composer22, updateChangedFlags);
                return Unit.INSTANCE;
            case 22:
                // Kind 22 handles the restaurant finder filter in the shared screen order.
                RestaurantFinderFilterViewModel viewModel18 = (RestaurantFinderFilterViewModel) first;
                TabBarDelegate earlyWarningSignalsAction19 = (TabBarDelegate) second;
                String marketIdentifier18 = (String) third;
                Composer composer23 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RestaurantFinderFilterScreenKt.RestaurantFinderFilterScreen(viewModel18, earlyWarningSignalsAction19, this.flag, marketIdentifier18, composer23, updateChangedFlags);
                return Unit.INSTANCE;
            case 23:
                // Kind 23 passes the market identifier first, then a RestaurantList state from
                // first and the search view model from second, with flag fourth.
                String marketIdentifier19 = (String) third;
                RestaurantFinderSearchState.RestaurantList state2 = (RestaurantFinderSearchState.RestaurantList) first;
                RestaurantFinderSearchViewModel viewModel19 = (RestaurantFinderSearchViewModel) second;
                Composer composer24 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RestaurantSearchKt.RestaurantSearchContent(marketIdentifier19, state2, viewModel19, this.flag, composer24, updateChangedFlags);
                return Unit.INSTANCE;
            case 24:
                // Kind 24 renders the secondary workspace prevention screen.
                SecondaryWorkspacePreventionViewModel viewModel20 = (SecondaryWorkspacePreventionViewModel) first;
                TabBarDelegate earlyWarningSignalsAction20 = (TabBarDelegate) second;
                String marketIdentifier20 = (String) third;
                Composer composer25 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SecondaryWorkspacePreventionScreenKt.SecondaryWorkspacePreventionScreen(viewModel20, earlyWarningSignalsAction20, this.flag, marketIdentifier20, composer25, updateChangedFlags);
                return Unit.INSTANCE;
            case 25:
                // Kind 25 passes a Modifier, the time picker state and colors, then flag, to
                // ClockFace.
                Modifier modifier4 = (Modifier) first;
                AnalogTimePickerState timePickerState = (AnalogTimePickerState) second;
                TimePickerColors colors = (TimePickerColors) third;
                Composer composer26 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                float timePickerConstant = TimePickerKt.a;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TimePickerKt.ClockFace(modifier4, timePickerState, colors, this.flag, composer26, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Reached by any kind outside 0 to 25 and expects an UpdateViewModel in first. An
                // unexpected kind therefore fails here with a ClassCastException unless the stored
                // types happen to match.
                UpdateViewModel viewModel21 = (UpdateViewModel) first;
                TabBarDelegate earlyWarningSignalsAction21 = (TabBarDelegate) second;
                String marketIdentifier21 = (String) third;
                Composer composer27 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UpdateScreenKt.UpdateScreen(viewModel21, earlyWarningSignalsAction21, this.flag, marketIdentifier21, composer27, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
