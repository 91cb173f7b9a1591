/*
 * One Function2 stands in for many different composable calls. The constructor stores three
 * arguments, a changed-flags word and a dispatch id. invoke switches on the id, casts the three
 * arguments to the types that branch expects, and calls one composable with the composer it was
 * given. Ids 0 to 27 each pick a fixed call, and every other id, negatives included, falls to the
 * tipping button call. Every branch sets the lowest bit of changedFlags, normalizes it through
 * updateChangedFlags and returns Unit. Arguments that do not fit the id make the casts throw
 * ClassCastException.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.galsavik.order.fulfillment.restaurant.hours.OrderFulfillmentRestaurantHoursScreenKt;
import com.galsavik.order.fulfillment.search.OrderFulfillmentSearchScreenKt;
import com.galsavik.order.pod.fulfillment.location.OrderFulfillmentPodLocationScreenKt;
import com.galsavik.ui.customcomponents.OrderDetailsHeaderKt;
import com.google.maps.android.compose.MapEffectKt;
import com.ralnotra.compose.feature.deals.RewardsListScreenKt;
import com.ralnotra.compose.feature.globalcampaign.NotAvailableInMarketScreenKt;
import com.ralnotra.compose.feature.more.MoreScreenKt;
import com.ralnotra.compose.feature.restaurant.RestaurantDetailsKt;
import com.ralnotra.compose.feature.tabbar.MainTabBarKt;
import com.ralnotra.compose.ui.figmacomponents.RedeemSnackbarKt;
import com.ralnotra.compose.ui.figmacomponents.SearchKt;
import com.ralnotra.compose.ui.figmacomponents.SearchVersion;
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData;
import com.ralnotra.gmao.design_assets.Assets;
import com.ralnotra.ordering.tipping.TippingOptionState;
import com.ralnotra.ordering.tipping.TippingOptionsComposeKt;
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourState;
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationState;
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationType;
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState;
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState;
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel;
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState;
import com.ralnotra.presentation.more.MoreState;
import com.ralnotra.presentation.more.MoreViewModel;
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsState;
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel;
import com.ralnotra.presentation.tabbar.TabBarViewModel;
import com.ralnotra.storybook.StorybookRegistry;
import com.ralnotra.storybook.ui.StorybookNavigationKt;
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreenKt;
import com.ralnotra.storybook.ui.detail.DetailUiState;
import com.ralnotra.storybook.ui.detail.StorybookDetailScreenKt;
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper3 implements Function2 {
    /**
     * Never used raw: each branch ORs in 1 before normalizing, so a stored 4 becomes 5 and a
     * stored 5 stays 5.
     */
    public final int changedFlags;
    /**
     * Picks the switch branch in invoke and is fixed for the object's life, so one instance always
     * makes the same call.
     */
    public final int dispatchId;
    /**
     * The argument slots are typed Object because their meaning depends on dispatchId; a branch
     * may cast a slot, pass it uncast, or use it as the receiver of an instance call.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * The two ints follow the arguments, changedFlags before dispatchId; swapping them sends the
     * call to another branch or to the default one.
     */
    public ComposableLambdaWrapper3(Object arg0, Object arg1, Object arg2, int changedFlags, int dispatchId) {
        this.dispatchId = dispatchId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        int dispatchId = this.dispatchId;
        int changedFlags = this.changedFlags;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (dispatchId) {
            // Slot 0 is the lifecycle owner, slot 1 the start/stop effect scope and slot 2 a
            // one-argument effect callback, forwarded in that order.
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) arg0;
                LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) arg1;
                Function1 effects = (Function1) arg2;
                ((Integer) intFlag).intValue();
                LifecycleEffectKt.b(lifecycleOwner, lifecycleStartStopEffectScope, effects, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;

            // The navigation controller, tab bar view model and modifier go straight to MainTabBar
            // in slot order.
            case 1:
                NavController navController = (NavController) arg0;
                TabBarViewModel tabBarViewModel = (TabBarViewModel) arg1;
                Modifier modifier = (Modifier) arg2;
                ((Integer) intFlag).intValue();
                int tabBarFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MainTabBarKt.MainTabBar(navController, tabBarViewModel, modifier, (Composer) composer, tabBarFlags);
                return Unit.INSTANCE;

            // Only slot 2 is cast here; slots 0 and 1 reach MapEffect as plain Objects, so no type
            // is checked for them at this point.
            case 2:
                Function3 mapEffectBlock = (Function3) arg2;
                ((Integer) intFlag).intValue();
                MapEffectKt.MapEffect(arg0, arg1, mapEffectBlock, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;

            // Slot 0 is a string, slot 1 the more-screen view model and slot 2 the More state,
            // passed to MoreContent in that order.
            case 3:
                String moreText = (String) arg0;
                MoreViewModel moreViewModel = (MoreViewModel) arg1;
                MoreState.More more = (MoreState.More) arg2;
                ((Integer) intFlag).intValue();
                int moreFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MoreScreenKt.MoreContent(moreText, moreViewModel, more, (Composer) composer, moreFlags);
                return Unit.INSTANCE;

            // The back stack entry, saveable state holder and content lambda are passed to
            // LocalOwnersProvider from the navigation Compose library.
            case 4:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) arg0;
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) arg1;
                Function2 ownersContent = (Function2) arg2;
                ((Integer) intFlag).intValue();
                int ownersFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NavBackStackEntryProviderKt.LocalOwnersProvider(navBackStackEntry, saveableStateHolder, ownersContent, (Composer) composer, ownersFlags);
                return Unit.INSTANCE;

            // Builds the not-available-in-market screen from a string, the NotAvailableInMarket
            // state and the no-argument action in slot 2.
            case 5:
                String marketText = (String) arg0;
                GlobalCampaignState.NotAvailableInMarket notAvailableInMarket = (GlobalCampaignState.NotAvailableInMarket) arg1;
                Function0 marketAction = (Function0) arg2;
                ((Integer) intFlag).intValue();
                int marketFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NotAvailableInMarketScreenKt.NotAvailableInMarketScreen(marketText, notAvailableInMarket, marketAction, (Composer) composer, marketFlags);
                return Unit.INSTANCE;

            // Slots 0 and 1 must both be strings and slot 2 an icon component from the design
            // assets, and all three go to headerInfoItem.
            case 6:
                String headerText = (String) arg0;
                String headerValue = (String) arg1;
                Assets.MonotoneIconsComponents monotoneIconsComponents = (Assets.MonotoneIconsComponents) arg2;
                ((Integer) intFlag).intValue();
                int headerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderDetailsHeaderKt.headerInfoItem(headerText, headerValue, monotoneIconsComponents, (Composer) composer, headerFlags);
                return Unit.INSTANCE;

            // Renders pod location content from a string, the pod location state and a
            // one-argument callback.
            case 7:
                String podLocationText = (String) arg0;
                C3OrderFulfillmentPodLocationState.C3OrderFulfillmentPodLocation c3OrderFulfillmentPodLocation = (C3OrderFulfillmentPodLocationState.C3OrderFulfillmentPodLocation) arg1;
                Function1 podLocationCallback = (Function1) arg2;
                ((Integer) intFlag).intValue();
                int podLocationFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderFulfillmentPodLocationScreenKt.screenContent(podLocationText, c3OrderFulfillmentPodLocation, podLocationCallback, (Composer) composer, podLocationFlags);
                return Unit.INSTANCE;

            // Unlike its neighbours, this branch takes the PodLocationType first and two strings
            // after it, matching the parameter order of getImageByType.
            case 8:
                PodLocationType podLocationType = (PodLocationType) arg0;
                String firstImageText = (String) arg1;
                String secondImageText = (String) arg2;
                ((Integer) intFlag).intValue();
                int imageFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderFulfillmentPodLocationScreenKt.getImageByType(podLocationType, firstImageText, secondImageText, (Composer) composer, imageFlags);
                return Unit.INSTANCE;

            // Here the pod location state comes first and the string second, the reverse of branch
            // 7, so arguments built for one of the two branches fail the other's casts.
            case 9:
                C3OrderFulfillmentPodLocationState c3OrderFulfillmentPodLocationState = (C3OrderFulfillmentPodLocationState) arg0;
                String podStateText = (String) arg1;
                Function1 podStateCallback = (Function1) arg2;
                ((Integer) intFlag).intValue();
                int podStateFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderFulfillmentPodLocationScreenKt.processState(c3OrderFulfillmentPodLocationState, podStateText, podStateCallback, (Composer) composer, podStateFlags);
                return Unit.INSTANCE;

            // Passes the opening-hours state, a string and a no-argument action to ProcessState.
            case 10:
                C3OrderFulfillmentOpeningHourState c3OrderFulfillmentOpeningHourState = (C3OrderFulfillmentOpeningHourState) arg0;
                String hoursText = (String) arg1;
                Function0 hoursAction = (Function0) arg2;
                ((Integer) intFlag).intValue();
                int hoursFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderFulfillmentRestaurantHoursScreenKt.ProcessState(c3OrderFulfillmentOpeningHourState, hoursText, hoursAction, (Composer) composer, hoursFlags);
                return Unit.INSTANCE;

            // intFlag is checked with getClass instead of intValue; either way a null value throws
            // NullPointerException and a non-Integer throws ClassCastException.
            case 11:
                String searchText = (String) arg0;
                C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch c3OrderFulfillmentSearch = (C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch) arg1;
                Function1 searchCallback = (Function1) arg2;
                ((Integer) intFlag).getClass();
                int searchFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderFulfillmentSearchScreenKt.OrderFulfillmentSearchContent(searchText, c3OrderFulfillmentSearch, searchCallback, (Composer) composer, searchFlags);
                return Unit.INSTANCE;

            // Uses the same slot layout as branch 9, but for the search state: the state first, a
            // string second and a one-argument callback third.
            case 12:
                C3OrderFulfillmentSearchState c3OrderFulfillmentSearchState = (C3OrderFulfillmentSearchState) arg0;
                String searchStateText = (String) arg1;
                Function1 searchStateCallback = (Function1) arg2;
                ((Integer) intFlag).getClass();
                int searchStateFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OrderFulfillmentSearchScreenKt.ProcessUiState(c3OrderFulfillmentSearchState, searchStateText, searchStateCallback, (Composer) composer, searchStateFlags);
                return Unit.INSTANCE;

            // Slots 0 and 2 are both strings with the TimeLeftData between them, so their order
            // decides which text reaches which parameter of SnackbarTimerChip.
            case 13:
                String chipText = (String) arg0;
                TimeLeftData timeLeftData = (TimeLeftData) arg1;
                String chipExtraText = (String) arg2;
                ((Integer) intFlag).intValue();
                int chipFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RedeemSnackbarKt.SnackbarTimerChip(chipText, timeLeftData, chipExtraText, (Composer) composer, chipFlags);
                return Unit.INSTANCE;

            // Passes a string, the restaurant details view model and the RestaurantDetails state
            // to RestaurantDetailsContent.
            case 14:
                String detailsText = (String) arg0;
                RestaurantFinderDetailsViewModel restaurantFinderDetailsViewModel = (RestaurantFinderDetailsViewModel) arg1;
                RestaurantFinderDetailsState.RestaurantDetails restaurantDetails = (RestaurantFinderDetailsState.RestaurantDetails) arg2;
                ((Integer) intFlag).intValue();
                int detailsFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RestaurantDetailsKt.RestaurantDetailsContent(detailsText, restaurantFinderDetailsViewModel, restaurantDetails, (Composer) composer, detailsFlags);
                return Unit.INSTANCE;

            // Slot 0 is the receiver of an instance call rather than an argument; slot 1 goes
            // uncast as the key and slot 2 is the content lambda.
            case 15:
                RetainedValuesStoreRegistry retainedValuesStoreRegistry = (RetainedValuesStoreRegistry) arg0;
                Function2 retainedContent = (Function2) arg2;
                ((Integer) intFlag).intValue();
                int retainedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                retainedValuesStoreRegistry.LocalRetainedValuesStoreProvider(arg1, retainedContent, (Composer) composer, retainedFlags);
                return Unit.INSTANCE;

            // Slot 2 must be a Loaded rewards state; an instance of any other
            // DealsRewardsListState type throws ClassCastException at the cast.
            case 16:
                String rewardsText = (String) arg0;
                DealsRewardsListViewModel dealsRewardsListViewModel = (DealsRewardsListViewModel) arg1;
                DealsRewardsListState.Loaded loaded = (DealsRewardsListState.Loaded) arg2;
                ((Integer) intFlag).intValue();
                int rewardsFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RewardsListScreenKt.RewardsListScreenContent(rewardsText, dealsRewardsListViewModel, loaded, (Composer) composer, rewardsFlags);
                return Unit.INSTANCE;

            // As in branch 15, slot 0 is the receiver, here a ComposeStateHolder whose
            // SaveableStateProvider gets slot 1 uncast as the key and the content lambda from slot
            // 2.
            case 17:
                ComposeStateHolder composeStateHolder = (ComposeStateHolder) arg0;
                Function2 saveableContent = (Function2) arg2;
                ((Integer) intFlag).intValue();
                int saveableFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                composeStateHolder.SaveableStateProvider(arg1, saveableContent, (Composer) composer, saveableFlags);
                return Unit.INSTANCE;

            // Passes the modifier, the search version and a three-parameter content lambda to
            // getContainer.
            case 18:
                Modifier searchModifier = (Modifier) arg0;
                SearchVersion searchVersion = (SearchVersion) arg1;
                Function3 searchContent = (Function3) arg2;
                ((Integer) intFlag).intValue();
                int searchContainerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SearchKt.getContainer(searchModifier, searchVersion, searchContent, (Composer) composer, searchContainerFlags);
                return Unit.INSTANCE;

            // Two two-parameter content lambdas and the padding values are forwarded to
            // SegmentedButtonKt.a in slot order.
            case 19:
                Function2 firstContent = (Function2) arg0;
                Function2 secondContent = (Function2) arg1;
                PaddingValues paddingValues = (PaddingValues) arg2;
                ((Integer) intFlag).intValue();
                int segmentedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                float segmentedButtonValue = SegmentedButtonKt.a;
                SegmentedButtonKt.a(firstContent, secondContent, paddingValues, (Composer) composer, segmentedFlags);
                return Unit.INSTANCE;

            // Uses the material3 SnackbarData and SnackbarHostKt, while branch 21 takes the
            // androidx.compose.material types, so arguments meant for one of these branches fail
            // the other's casts.
            case 20:
                SnackbarData snackbarData = (SnackbarData) arg0;
                Modifier snackbarModifier = (Modifier) arg1;
                Function3 snackbarContent = (Function3) arg2;
                ((Integer) intFlag).getClass();
                int snackbarFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SnackbarHostKt.a(snackbarData, snackbarModifier, snackbarContent, (Composer) composer, snackbarFlags);
                return Unit.INSTANCE;

            // Has the same shape as branch 20 but with androidx.compose.material types, and like
            // it checks intFlag with getClass.
            case 21:
                androidx.compose.material.SnackbarData materialSnackbarData = (androidx.compose.material.SnackbarData) arg0;
                Modifier materialSnackbarModifier = (Modifier) arg1;
                Function3 materialSnackbarContent = (Function3) arg2;
                ((Integer) intFlag).getClass();
                int materialSnackbarFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.compose.material.SnackbarHostKt.a(materialSnackbarData, materialSnackbarModifier, materialSnackbarContent, (Composer) composer, materialSnackbarFlags);
                return Unit.INSTANCE;

            // Passes the story list, its LazyListState and a one-argument callback to storiesList;
            // the list is a raw List, so its element type is not checked here.
            case 22:
                List list = (List) arg0;
                LazyListState lazyListState = (LazyListState) arg1;
                Function1 componentCallback = (Function1) arg2;
                ((Integer) intFlag).intValue();
                int unsetValue = StorybookComponentListScreenKt.unsetFlags;
                int componentListFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StorybookComponentListScreenKt.storiesList(list, lazyListState, componentCallback, (Composer) composer, componentListFlags);
                return Unit.INSTANCE;

            // The detail UI state, the storybook detail view model and a no-argument action go to
            // SettingsMenu.
            case 23:
                DetailUiState detailUiState = (DetailUiState) arg0;
                StorybookDetailViewModel storybookDetailViewModel = (StorybookDetailViewModel) arg1;
                Function0 settingsAction = (Function0) arg2;
                ((Integer) intFlag).intValue();
                int settingsFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StorybookDetailScreenKt.SettingsMenu(detailUiState, storybookDetailViewModel, settingsAction, (Composer) composer, settingsFlags);
                return Unit.INSTANCE;

            // Slot 0 is a no-argument action, slot 1 the list state and slot 2 the NavController,
            // the order HomeRoute takes them in.
            case 24:
                Function0 homeAction = (Function0) arg0;
                LazyListState homeListState = (LazyListState) arg1;
                NavController homeNavController = (NavController) arg2;
                ((Integer) intFlag).intValue();
                int homeFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StorybookNavigationKt.HomeRoute(homeAction, homeListState, homeNavController, (Composer) composer, homeFlags);
                return Unit.INSTANCE;

            // Forwards the back stack entry, NavController and StorybookRegistry to
            // ComponentListRoute.
            case 25:
                NavBackStackEntry componentListEntry = (NavBackStackEntry) arg0;
                NavController componentListNavController = (NavController) arg1;
                StorybookRegistry storybookRegistry = (StorybookRegistry) arg2;
                ((Integer) intFlag).intValue();
                int componentRouteFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StorybookNavigationKt.ComponentListRoute(componentListEntry, componentListNavController, storybookRegistry, (Composer) composer, componentRouteFlags);
                return Unit.INSTANCE;

            // Slot 0 is the receiver of the call, and slot 1 must be an Object array, so a List or
            // other collection there throws ClassCastException.
            case 26:
                TextLinkScope textLinkScope = (TextLinkScope) arg0;
                Object[] linkArgs = (Object[]) arg1;
                Function1 linkCallback = (Function1) arg2;
                ((Integer) intFlag).intValue();
                int linkFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                textLinkScope.a(linkArgs, linkCallback, (Composer) composer, linkFlags);
                return Unit.INSTANCE;

            // Two slot lambdas and a three-parameter content lambda are passed in slot order to
            // TimePickerCustomLayout.
            case 27:
                Function2 firstPickerSlot = (Function2) arg0;
                Function2 secondPickerSlot = (Function2) arg1;
                Function3 pickerSlotContent = (Function3) arg2;
                ((Integer) intFlag).intValue();
                TimePickerDialogKt.TimePickerCustomLayout(firstPickerSlot, secondPickerSlot, pickerSlotContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;

            // Reached by any id other than 0 to 27; it expects a string, a TippingOptionState and
            // a no-argument action, so an unplanned id fails at these casts unless the arguments
            // happen to fit.
            default:
                String tipText = (String) arg0;
                TippingOptionState tippingOptionState = (TippingOptionState) arg1;
                Function0 tipAction = (Function0) arg2;
                ((Integer) intFlag).intValue();
                int tipFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TippingOptionsComposeKt.TippingOptionButton(tipText, tippingOptionState, tipAction, (Composer) composer, tipFlags);
                return Unit.INSTANCE;
        }
    }
}
