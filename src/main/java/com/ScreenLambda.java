/*
 * Holds the arguments of one composable call so that call can be run again later, with an integer
 * id choosing which of 29 composables runs. Each constructor puts its typed arguments into five
 * untyped object slots, a boolean and the changed bits. invoke then casts the slots back and
 * passes them, in that composable's own order, with the Composer it receives. The slot a
 * constructor fills must agree with the cast in the arm that its id selects. invoke has no state
 * of its own beyond these final fields, so one instance can be invoked any number of times.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.navigation.NavController;

import com.galsavik.order.location.components.restaurantdetail.RestaurantDetailContentKt;
import com.galsavik.order.location.components.restaurantlist.RestaurantListContentKt;
import com.galsavik.order.location.model.RestaurantDetailTranslations;
import com.galsavik.order.location.model.RestaurantListTranslations;
import com.ralnotra.compose.feature.c3authenticationtest.C3AuthenticationTestScreenKt;
import com.ralnotra.compose.feature.deals.DealsScreenKt;
import com.ralnotra.compose.feature.deals.DealsStackedListScreenKt;
import com.ralnotra.compose.feature.deals.DealsTermsAndConditionsScreenKt;
import com.ralnotra.compose.feature.deals.RewardsListScreenKt;
import com.ralnotra.compose.feature.dealstutorial.DealsTutorialScreenKt;
import com.ralnotra.compose.feature.globalcampaign.GlobalCampaignScreenKt;
import com.ralnotra.compose.feature.home.HomeScreenKt;
import com.ralnotra.compose.feature.loyaltyInfo.LoyaltyInfoScreenKt;
import com.ralnotra.compose.feature.loyaltyfollowup.LoyaltyFollowUpScreenKt;
import com.ralnotra.compose.feature.marketpicker.MarketPickerListScreenKt;
import com.ralnotra.compose.feature.marketpicker.MarketPickerScreenKt;
import com.ralnotra.compose.feature.marketpicker.MarketPickerUnsupportedScreenKt;
import com.ralnotra.compose.feature.pickuplocationinput.PickupLocationInputScreenKt;
import com.ralnotra.compose.feature.points.MyPointsHistoryScreenKt;
import com.ralnotra.compose.feature.privacyanddata.PrivacyAndDataScreenKt;
import com.ralnotra.compose.feature.registrationtutorial.RegistrationTutorialScreenKt;
import com.ralnotra.compose.feature.reportanissue.ReportAnIssueScreenKt;
import com.ralnotra.compose.feature.resetpassword.ResetPasswordScreenKt;
import com.ralnotra.compose.feature.restaurant.RestaurantDetailsKt;
import com.ralnotra.compose.feature.restaurant.RestaurantFinderScreenKt;
import com.ralnotra.compose.feature.restaurant.RestaurantOpeningHoursKt;
import com.ralnotra.compose.feature.restaurant.RestaurantSearchKt;
import com.ralnotra.compose.feature.scanner.ScannerScreenKt;
import com.ralnotra.compose.ui.figmacomponents.Illustration;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.compose.ui.figmacomponents.RedeemSnackbarKt;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel;
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect;
import com.ralnotra.presentation.deals.DealsState;
import com.ralnotra.presentation.deals.DealsViewModel;
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel;
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel;
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel;
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel;
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel;
import com.ralnotra.presentation.home.HomeViewModel;
import com.ralnotra.presentation.home.models.HomeHeaderComponent;
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel;
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel;
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel;
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel;
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel;
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel;
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel;
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel;
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel;
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel;
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel;
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel;
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel;
import com.ralnotra.presentation.scanner.ScannerViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import shared.ui.delegates.TabBarDelegate;

// Restart callback shared by several composables; id selects which composable is invoked again
// with the captured arguments.
public final class ScreenLambda implements Function2 {
    /**
     * Selects the arm of invoke. Ids 0 through 27 each have their own arm, and any other value,
     * including 28 or a negative number, falls through to the default arm.
     */
    public final int id;
    /**
     * The one boolean argument. Each arm passes it in the boolean position of its target, which is
     * fourth for most screens, first for id 1 and last for ids 7 and 23.
     */
    public final boolean flag;
    /**
     * Holds the view model for the screen arms, a Modifier for ids 2, 7, 16, 23 and the default, a
     * ToggleableState for id 1 and the translations object for id 20.
     */
    public final Object first;
    /**
     * Holds the TabBarDelegate for the screen arms; for the other ids it holds the item that arm
     * casts it to, such as DealsState.Deals, an Illustration, a header or a SliderState.
     */
    public final Object second;
    /**
     * Holds the NavigationButton for the screen arms; for other ids it holds whatever that arm
     * casts it to, such as an Integer for id 16, a view model for id 7 or the first callback for
     * id 20.
     */
    public final Object third;
    /**
     * Holds the NavController for the screen arms; for other ids it holds a callback, a Stroke, a
     * String or a view model, depending on the id.
     */
    public final Object fourth;
    /**
     * Usually the String argument. For id 1 it is the second Stroke and for the default arm a
     * Function3, so its type depends entirely on id.
     */
    public final Object fifth;
    // the $changed flags of the original call
    public final int changed;

    /**
     * The general constructor, which takes the id from the caller. Its parameter order puts flag
     * between second and third, not where the field order would put it. It is the only constructor
     * that can put a Function3 into fifth, so the default arm can only be reached through it.
     */
    public ScreenLambda(Object first, Object second, boolean flag, Object third, Object fourth, Object fifth, int changed, int id) {
        this.id = id;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Stores the Modifier in first and the text in fifth. Its remaining parameter order (second,
     * flag, third, fourth) mirrors the calls in arms 2 and 16, where the Modifier and text come
     * first.
     */
    public ScreenLambda(Modifier modifier, String text, Object second, boolean flag, Object third, Object fourth, int changed, int id) {
        this.id = id;
        this.first = modifier;
        this.fifth = text;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Used by screen arms whose view model comes before the NavController. Whatever the id, the
     * view model goes in first, the NavController in fourth, the TabBarDelegate in second, the
     * NavigationButton in third and the string in fifth. Ids 3, 5, 11, 12, 17, 19 and 26 call
     * their screen with the view model first, and ids 0 and 18 also take it first.
     */
    public ScreenLambda(RevolverViewModel revolverViewModel, NavController navController, TabBarDelegate tabBarDelegate, boolean flag, NavigationButton navigationButton, String str, int changed, int id) {
        this.id = id;
        this.first = revolverViewModel;
        this.fourth = navController;
        this.second = tabBarDelegate;
        this.flag = flag;
        this.third = navigationButton;
        this.fifth = str;
        this.changed = changed;
    }

    /**
     * Fills the same slots as the constructor above and takes the NavController first instead. It
     * suits ids 4, 8, 9, 10, 13, 14, 15, 21, 22, 24, 25 and 27, whose screens take the
     * NavController first. Because the slots are the same, the id, not the choice of constructor,
     * decides which screen runs.
     */
    public ScreenLambda(NavController navController, RevolverViewModel revolverViewModel, TabBarDelegate tabBarDelegate, boolean flag, NavigationButton navigationButton, String str, int changed, int id) {
        this.id = id;
        this.fourth = navController;
        this.first = revolverViewModel;
        this.second = tabBarDelegate;
        this.flag = flag;
        this.third = navigationButton;
        this.fifth = str;
        this.changed = changed;
    }

    /**
     * Fixes id at 6. The string comes before the NavigationButton here, matching the argument
     * order of GlobalCampaignScreen, but the values still land in fifth and third as they do for
     * every other screen arm.
     */
    public ScreenLambda(NavController navController, GlobalCampaignViewModel globalCampaignViewModel, TabBarDelegate tabBarDelegate, boolean flag, String str, NavigationButton navigationButton, int changed) {
        this.id = 6;
        this.fourth = navController;
        this.first = globalCampaignViewModel;
        this.second = tabBarDelegate;
        this.flag = flag;
        this.fifth = str;
        this.third = navigationButton;
        this.changed = changed;
    }

    /**
     * Fixes id at 20. The leading string goes to fifth and the translations to first, so arm 20
     * reads fifth before first when it rebuilds the call.
     */
    public ScreenLambda(String str, RestaurantDetailTranslations restaurantDetailTranslations, boolean flag, String secondText, Function0 firstAction, Function0 secondAction, int changed) {
        this.id = 20;
        this.fifth = str;
        this.first = restaurantDetailTranslations;
        this.flag = flag;
        this.second = secondText;
        this.third = firstAction;
        this.fourth = secondAction;
        this.changed = changed;
    }

    /**
     * Fixes id at 1. The slots are filled in plain parameter order, and the two strokes end up in
     * fourth and fifth.
     */
    public ScreenLambda(boolean flag, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke firstStroke, Stroke secondStroke, int changed) {
        this.id = 1;
        this.flag = flag;
        this.first = toggleableState;
        this.second = modifier;
        this.third = checkboxColors;
        this.fourth = firstStroke;
        this.fifth = secondStroke;
        this.changed = changed;
    }

    /**
     * Fixes id at 7. The header, view model and avatar callback go to second, third and fourth,
     * and the flag is kept for the last position of the call.
     */
    public ScreenLambda(Modifier modifier, String str, HomeHeaderComponent header, HomeViewModel viewModel, Function0 onAvatarTap, boolean flag, int changed) {
        this.id = 7;
        this.first = modifier;
        this.fifth = str;
        this.second = header;
        this.third = viewModel;
        this.fourth = onAvatarTap;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes id at 23. The leading string is stored in fifth and the list effect in second, while
     * the Function1 in fourth becomes the fifth argument of the call.
     */
    public ScreenLambda(String str, Modifier modifier, C3OrderLocationEffect.ShowRestaurantList showRestaurantList, RestaurantListTranslations restaurantListTranslations, Function1 function, boolean flag, int changed) {
        this.id = 23;
        this.fifth = str;
        this.first = modifier;
        this.second = showRestaurantList;
        this.third = restaurantListTranslations;
        this.fourth = function;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes the Composer as its first argument and never reads the second one. Every arm returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each arm ORs 1 into changed before calling updateChangedFlags, which sets the lowest
        // bit. For example, changed 6 (binary 110) becomes 7 (binary 111), and the runtime then
        // converts that value for the new call.
        switch (this.id) {
            case 0:
                // The NavController comes from fourth even though the call takes it after the
                // NavigationButton. The slot stays fixed and only the argument position moves.
                C3AuthenticationTestScreenKt.C3AuthenticationTestScreen((C3AuthenticationTestViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (NavController) this.fourth, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // The flag goes first here, and the two Stroke values come from fourth and fifth
                // in that order, so swapping them when constructing would swap them in the call.
                CheckboxKt.a(this.flag, (ToggleableState) this.first, (Modifier) this.second, (CheckboxColors) this.third, (Stroke) this.fourth, (Stroke) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Here second must hold a DealsState.Deals, third a SelectedMarketAndLanguage and
                // fourth a DealsViewModel, which only the general or Modifier-and-text constructor
                // can store with id 2.
                DealsScreenKt.DealsScreenNavigationBar((Modifier) this.first, (String) this.fifth, (DealsState.Deals) this.second, this.flag, (SelectedMarketAndLanguage) this.third, (DealsViewModel) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // This is the layout shared by most screen arms below: view model from first,
                // NavController from fourth, TabBarDelegate from second, then the flag, the
                // NavigationButton from third and the string from fifth. Only the argument order
                // differs between screens.
                DealsStackedListScreenKt.DealsStackedListScreen((DealsStackedListViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                DealsTermsAndConditionsScreenKt.DealsTermsAndConditionsScreen((NavController) this.fourth, (DealsTermsAndConditionsViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                DealsTutorialScreenKt.DealsTutorialScreen((DealsTutorialViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // The string from fifth comes before the NavigationButton from third, matching the
                // order of the fixed-id constructor for 6.
                GlobalCampaignScreenKt.GlobalCampaignScreen((NavController) this.fourth, (GlobalCampaignViewModel) this.first, (TabBarDelegate) this.second, this.flag, (String) this.fifth, (NavigationButton) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                // The view model is read from third and the callback from fourth, and the flag is
                // passed last, just before the Composer.
                HomeScreenKt.HomeHeader((Modifier) this.first, (String) this.fifth, (HomeHeaderComponent) this.second, (HomeViewModel) this.third, (Function0) this.fourth, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                LoyaltyFollowUpScreenKt.LoyaltyFollowUpScreen((NavController) this.fourth, (LoyaltyFollowUpViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                LoyaltyInfoScreenKt.LoyaltyInfoScreen((NavController) this.fourth, (LoyaltyInfoViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                MarketPickerListScreenKt.MarketPickerListScreen((NavController) this.fourth, (MarketPickerListViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                MarketPickerScreenKt.MarketPickerScreen((MarketPickerViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                MarketPickerUnsupportedScreenKt.MarketPickerUnsupportedScreen((MarketPickerUnsupportedViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                MyPointsHistoryScreenKt.MyPointsHistoryScreen((NavController) this.fourth, (DealsMyPointsHistoryViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                PickupLocationInputScreenKt.PickupLocationInputScreen((NavController) this.fourth, (OrderPickupLocationInputViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                PrivacyAndDataScreenKt.PrivacyAndDataScreen((NavController) this.fourth, (PrivacyAndDataViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // third is unboxed as an Integer and fourth is passed as a second String, while
                // fifth supplies the text that comes right after the Modifier.
                RedeemSnackbarKt.RedeemSnackbarContent((Modifier) this.first, (String) this.fifth, (Illustration) this.second, this.flag, (Integer) this.third, (String) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                RegistrationTutorialScreenKt.RegistrationTutorialScreen((RegistrationTutorialViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                // As in arm 0, the NavController is read from fourth but passed after the
                // NavigationButton.
                ReportAnIssueScreenKt.ReportAnIssueScreen((ReportAnIssueViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (NavController) this.fourth, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ResetPasswordScreenKt.ResetPasswordScreen((ResetPasswordViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                // The string from fifth and the translations from first come first, then the flag,
                // the second string from second and the two Function0 callbacks from third and
                // fourth.
                RestaurantDetailContentKt.RestaurantDetailSection((String) this.fifth, (RestaurantDetailTranslations) this.first, this.flag, (String) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                RestaurantDetailsKt.RestaurantDetails((NavController) this.fourth, (RestaurantFinderDetailsViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                RestaurantFinderScreenKt.RestaurantFinderScreen((NavController) this.fourth, (RestaurantFinderViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                // The Function1 in fourth is the callback argument, and the flag comes last, after
                // it.
                RestaurantListContentKt.RestaurantListContent((String) this.fifth, (Modifier) this.first, (C3OrderLocationEffect.ShowRestaurantList) this.second, (RestaurantListTranslations) this.third, (Function1) this.fourth, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                RestaurantOpeningHoursKt.RestaurantOpeningHours((NavController) this.fourth, (RestaurantFinderDetailsOpeningHoursViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                RestaurantSearchKt.RestaurantSearch((NavController) this.fourth, (RestaurantFinderSearchViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                RewardsListScreenKt.RewardsListScreen((DealsRewardsListViewModel) this.first, (NavController) this.fourth, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                ScannerScreenKt.ScannerScreen((NavController) this.fourth, (ScannerViewModel) this.first, (TabBarDelegate) this.second, this.flag, (NavigationButton) this.third, (String) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Catches every id outside 0–27. Reaching it needs first to hold a Modifier,
                // second a SliderState, third a MutableInteractionSource and both fourth and fifth
                // Function3 values, so the instance must come from the general constructor.
                SliderKt.b((Modifier) this.first, (SliderState) this.second, this.flag, (MutableInteractionSource) this.third, (Function3) this.fourth, (Function3) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
