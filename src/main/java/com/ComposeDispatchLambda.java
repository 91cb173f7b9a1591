/*
 * Stores the arguments of one of 27 composable calls and replays that call when it is invoked as a
 * two-argument Kotlin function. Each constructor copies the target's arguments into the shared
 * slots arg0 to arg3 and modifier, keeps two int masks, and records a branch number. Some
 * constructors fix the branch and others take it from the caller. invoke switches on branch, casts
 * each slot back to the type its target expects, and calls the target with the Composer passed in
 * as the first argument. Which slot a value lands in depends on the constructor, so the
 * constructor and the branch number must agree with the casts in the matching case.
 */
package com;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.galsavik.order.location.components.restaurantdetail.RestaurantDetailContentKt;
import com.galsavik.order.location.model.RestaurantDetailTranslations;
import com.galsavik.order.startorder.StartOrderContentKt;
import com.galsavik.ui.customcomponents.FilterButtonKt;
import com.galsavik.ui.customcomponents.FulfillmentTrackerKt;
import com.galsavik.ui.customcomponents.ItemActionBarKt;
import com.galsavik.ui.customcomponents.LocationButtonKt;
import com.galsavik.ui.customcomponents.LocationButtonType;
import com.galsavik.ui.customcomponents.PickerKt;
import com.galsavik.ui.customcomponents.PickerType;
import com.galsavik.ui.customcomponents.QuantityPickerState;
import com.galsavik.ui.subcomponents.ListSelectableHeadingKt;
import com.galsavik.ui.subcomponents.ProductTileAction;
import com.galsavik.ui.subcomponents.ProductTileActionKt;
import com.ralnotra.compose.feature.account.content.LoyaltyContentKt;
import com.ralnotra.compose.feature.invoicemethod.InvoiceMethodContentKt;
import com.ralnotra.compose.ui.figmacomponents.BannerKt;
import com.ralnotra.compose.ui.figmacomponents.BannerVersion;
import com.ralnotra.compose.ui.figmacomponents.CodeBoxKt;
import com.ralnotra.compose.ui.figmacomponents.ColorMode;
import com.ralnotra.compose.ui.figmacomponents.InstructionsViewKt;
import com.ralnotra.compose.ui.figmacomponents.OpeningHoursKt;
import com.ralnotra.compose.ui.figmacomponents.PageHeaderKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantListButtonKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantNameAddressKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantNameAddressType;
import com.ralnotra.compose.ui.figmacomponents.StatusLabelKt;
import com.ralnotra.compose.ui.figmacomponents.StatusLabelType;
import com.ralnotra.compose.ui.figmacomponents.UpsizeOptionsKt;
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemErrorQASKt;
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemQASKt;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.gmao.design_assets.Asset;
import com.ralnotra.presentation.accountdetails.AccountDetailsState;
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel;
import com.ralnotra.presentation.c3order.models.FulfillmentTracker;
import com.ralnotra.presentation.c3orderwall.C3OrderWallState;
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState;
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails;
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview;
import com.ralnotra.presentation.restaurantfinder.models.c3.Status;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class serves every target, so nothing is type-checked when an instance is built. A value of
 * the wrong type in a slot only fails, as a ClassCastException, when invoke reaches its cast.
 */
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Selects the case that invoke runs. Values 0 to 25 pick a named case; any other value,
     * including negatives and 26, falls to the default case.
     */
    public final int branch;
    /**
     * The argN slots are positional storage only and their types vary by branch: arg0 is cast to a
     * BannerVersion for branch 0 but to a Shape for branch 1.
     */
    public final Object arg0;
    public final Object arg1;
    /**
     * Despite its name, this slot does not always hold a Modifier. Branch 19 stores a String here
     * and branch 20 stores a List, and their cases cast it to match.
     */
    public final Object modifier;
    public final Object arg2;
    public final Object arg3;
    /**
     * First int mask. invoke sets its lowest bit before passing it through updateChangedFlags, so
     * a stored 6 reaches the target as updateChangedFlags(7).
     */
    public final int changedFlags;
    /**
     * Second int mask, which reaches the target unchanged as its last argument.
     */
    public final int changedFlags2;

    /**
     * Generic form in which the caller picks the branch. arg3 is typed as a Kotlin Function, which
     * suits cases that cast arg3 to a lambda, such as 0, 1 and 3.
     */
    public ComposeDispatchLambda(int changedFlags, int changedFlags2, int branch, Modifier modifier, Object arg0,
            Object arg1, Object arg2, Function arg3) {
        this.branch = branch;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes branch 13, so each value lands where the DropdownMenuContent case reads it: the
     * transition state in arg0, the MutableState in arg1, the ScrollState in arg2 and the content
     * lambda in arg3.
     */
    public ComposeDispatchLambda(MutableTransitionState expandedState, MutableState state,
                                 ScrollState scrollState, Modifier modifier, Function3 content,
                                 int changed, int defaults) {
        this.branch = 13;
        this.arg0 = expandedState;
        this.arg1 = state;
        this.arg2 = scrollState;
        this.modifier = modifier;
        this.arg3 = content;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Fixes branch 21. The translations go to arg2 and the text to arg1, and the
     * RestaurantDetailContent case reads arg0, then arg2, then arg1.
     */
    public ComposeDispatchLambda(Modifier modifier, RestaurantDetails details, RestaurantDetailTranslations translations,
            String text, Function1 onClick, int changed, int defaults) {
        this.branch = 21;
        this.modifier = modifier;
        this.arg0 = details;
        this.arg2 = translations;
        this.arg1 = text;
        this.arg3 = onClick;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Generic form that leaves every non-Modifier slot untyped. The caller must pass a branch
     * whose case casts each slot to the type that was actually stored here.
     */
    public ComposeDispatchLambda(Modifier modifier, Object arg0, Object arg1, Object arg2, Object arg3,
                                 int changedFlags, int changedFlags2, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Generic form like the one above, but with arg1 typed as String. It suits cases that cast
     * arg1 to String, such as 5, 8, 9 and 10.
     */
    public ComposeDispatchLambda(
            Modifier modifier,
            String arg1,
            Object arg0,
            Object arg2,
            Object arg3,
            int changedFlags, int changedFlags2,
            int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Generic form that types both arg1 and arg2 as String. It suits cases that cast both of them
     * to String, such as 5, 10 and 17.
     */
    public ComposeDispatchLambda(
            Modifier modifier,
            String arg1,
            String arg2,
            Object arg0,
            Object arg3, int changedFlags, int changedFlags2, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes branch 12. The loyalty state goes to arg2 and the key to arg1, which is the order the
     * LoyaltyContent case reads them back.
     */
    public ComposeDispatchLambda(AccountDetailsViewModel accountDetailsViewModel, AccountDetailsState.Loyalty loyaltyState,
            Modifier modifier, String key, SelectedMarketAndLanguage selectedMarketAndLanguage, int changed, int defaults) {
        this.branch = 12;
        this.arg0 = accountDetailsViewModel;
        this.arg2 = loyaltyState;
        this.modifier = modifier;
        this.arg1 = key;
        this.arg3 = selectedMarketAndLanguage;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Fixes branch 24. The two Function0 values go to arg2 and then arg3, and StartOrderContent
     * receives them in that order, so swapping them here swaps the handlers.
     */
    public ComposeDispatchLambda(String text, Modifier modifier, C3OrderWallState.StartOrder startOrder, Function0 onClick,
            Function0 onSecondaryClick, int changed, int defaults) {
        this.branch = 24;
        this.arg1 = text;
        this.modifier = modifier;
        this.arg0 = startOrder;
        this.arg2 = onClick;
        this.arg3 = onSecondaryClick;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Generic form that starts with a String arg1 and the Modifier. It suits cases 2, 15, 23 and
     * 25, whose targets take a String first and the modifier second.
     */
    public ComposeDispatchLambda(String arg1, Modifier modifier, String arg2, Object arg0, Object arg3,
            int changedFlags, int changedFlags2, int branch) {
        this.branch = branch;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes branch 16. The Alignment goes to arg0 and the content lambda to arg3, and PageHeader
     * receives the lambda before the alignment.
     */
    public ComposeDispatchLambda(String title, Modifier modifier, String subtitle, Function3 content,
            Alignment alignment, int changed, int defaults) {
        this.branch = 16;
        this.arg1 = title;
        this.modifier = modifier;
        this.arg2 = subtitle;
        this.arg3 = content;
        this.arg0 = alignment;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Generic form whose Function parameter goes to arg3. It suits cases 6, 18 and 22, which pass
     * arg3 as a lambda and the modifier as the target's fourth argument.
     */
    public ComposeDispatchLambda(String arg1, Object arg0, Function arg3, Modifier modifier, String arg2,
            int changedFlags, int changedFlags2, int branch) {
        this.branch = branch;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes branch 20 and puts the List in the modifier slot, because RedeemQAS takes no Modifier.
     * The case casts that slot back to List.
     */
    public ComposeDispatchLambda(String code, String message, NavController navController, List items, String text,
            int changed, int defaults) {
        this.branch = 20;
        this.arg1 = code;
        this.arg2 = message;
        this.arg0 = navController;
        this.modifier = items;
        this.arg3 = text;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Fixes branch 26, which has no case of its own. invoke therefore takes the default path and
     * calls UpsizeOptions, with the options from arg0 and the lambda from arg3.
     */
    public ComposeDispatchLambda(String title, List options, Function1 onSelect, String text, Modifier modifier,
            int changed, int defaults) {
        this.branch = 26;
        this.arg1 = title;
        this.arg0 = options;
        this.arg3 = onSelect;
        this.arg2 = text;
        this.modifier = modifier;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Fixes branch 19 and puts the string text2 in the modifier slot. RedeemErrorContent reads it
     * back as a String in fourth position.
     */
    public ComposeDispatchLambda(String title, Function2 content, String text, String text2, String text3,
            int changed, int defaults) {
        this.branch = 19;
        this.arg1 = title;
        this.arg0 = content;
        this.arg2 = text;
        this.modifier = text2;
        this.arg3 = text3;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Fixes branch 7. The Function0 goes to arg3 and str2 to arg2, so InstructionsView receives
     * list, str, function0, str2 and modifier in constructor order.
     */
    public ComposeDispatchLambda(List list, String str, Function0 function0, String str2, Modifier modifier, int i, int i2) {
        this.branch = 7;
        this.arg0 = list;
        this.arg1 = str;
        this.arg3 = function0;
        this.arg2 = str2;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * Runs the stored call. p1 must be the Composer the target draws into, and p2 is never read.
     * Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // All fields are final, so repeated calls on one instance always reach the same target
        // with the same arguments and masks.
        switch (this.branch) {
            case 0:
                // Every case follows one pattern: cast the slots in the target's parameter order,
                // pass p1 as the Composer, then pass the first mask with bit 0 set, then the raw
                // second mask.
                BannerKt.Banner(
                        (BannerVersion) this.arg0,
                        (String) this.arg1,
                        (Modifier) this.modifier,
                        (String) this.arg2,
                        (Function3) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 1:
                // The shape, colors and elevation come from arg0 to arg2, and the card body lambda
                // comes from arg3.
                CardKt.ElevatedCard(
                        (Modifier) this.modifier,
                        (Shape) this.arg0,
                        (CardColors) this.arg1,
                        (CardElevation) this.arg2,
                        (Function3) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 2:
                // All four non-Modifier slots are cast to String, so any other type stored for
                // branch 2 fails at this call. A null passes the casts.
                CodeBoxKt.CodeBox(
                        (String) this.arg1,
                        (Modifier) this.modifier,
                        (String) this.arg2,
                        (String) this.arg0,
                        (String) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 3:
                // Read of a ContextMenuUiKt constant; the value is unused.
                PopupProperties popupProperties = ContextMenuUiKt.a;
                // arg0 is the PopupPositionProvider, arg1 a Function0, arg2 the colors, and arg3
                // the Function1 passed as the popup's last content argument.
                ContextMenuUiKt.ContextMenuPopup(
                        (PopupPositionProvider) this.arg0,
                        (Function0) this.arg1,
                        (Modifier) this.modifier,
                        (ContextMenuColors) this.arg2,
                        (Function1) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 4:
                // The modifier comes first, followed by the sizes, colors and shapes from arg0 to
                // arg2 and the interaction source from arg3.
                DragHandleKt.VerticalDragHandle(
                        (Modifier) this.modifier,
                        (DragHandleSizes) this.arg0,
                        (DragHandleColors) this.arg1,
                        (DragHandleShapes) this.arg2,
                        (MutableInteractionSource) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 5:
                // arg3 is cast to the boxed Integer, so it may hold null. The Function0 handler
                // comes from arg0.
                FilterButtonKt.FilterButton(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (String) this.arg2,
                        (Function0) this.arg0,
                        (Integer) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 6:
                // The tracker model comes from arg0 and its Function0 from arg3. The two strings
                // come from arg1 and arg2.
                FulfillmentTrackerKt.FulfillmentTracker(
                        (String) this.arg1,
                        (FulfillmentTracker) this.arg0,
                        (Function0) this.arg3,
                        (Modifier) this.modifier,
                        (String) this.arg2,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 7:
                // The slot order here mirrors the branch 7 constructor exactly.
                InstructionsViewKt.InstructionsView(
        (List) this.arg0,
        (String) this.arg1,
        (Function0) this.arg3,
        (String) this.arg2,
        (Modifier) this.modifier,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 8:
                // arg2 holds a Function2, and arg3 holds the invoice method value from
                // PaymentsInvoiceMethodState.
                InvoiceMethodContentKt.ButtonRow(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (Function0) this.arg0,
                        (Function2) this.arg2,
                        (PaymentsInvoiceMethodState.PaymentsInvoiceMethod) this.arg3,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;

            case 9:
                // Two Function0 handlers sit in arg0 and arg2, with the QuantityPickerState in
                // arg3. Exchanging arg0 and arg2 at construction would swap which handler each
                // control runs.
                ItemActionBarKt.ItemActionBar(
                            (Modifier) this.modifier,
                            (String) this.arg1,
                            (Function0) this.arg0,
                            (Function0) this.arg2,
                            (QuantityPickerState) this.arg3,
                            (Composer) p1,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
            this.changedFlags2);
                return Unit.INSTANCE;

            case 10:
                // The three strings are read from arg1, arg2 and arg0, in that order, and arg3 is
                // an Asset.
                ListSelectableHeadingKt.ListSelectableHeading(
        (Modifier) this.modifier,
        (String) this.arg1,
        (String) this.arg2,
        (String) this.arg0,
        (Asset) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 11:
                // The LocationButtonType comes from arg0, and the Function0 click lambda from
                // arg3.
                LocationButtonKt.LocationButton(
        (Modifier) this.modifier,
        (LocationButtonType) this.arg0,
        (String) this.arg1,
        (String) this.arg2,
        (Function0) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 12:
                // Reads the slots in the order the branch 12 constructor filled them: view model,
                // loyalty state, modifier, key, then market and language.
                LoyaltyContentKt.LoyaltyContent(
        (AccountDetailsViewModel) this.arg0,
        (AccountDetailsState.Loyalty) this.arg2,
        (Modifier) this.modifier,
        (String) this.arg1,
        (SelectedMarketAndLanguage) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
        this.changedFlags2);
                return Unit.INSTANCE;

            case 13:
                // Read of a MenuKt constant; the value is unused.
                float menuValue = MenuKt.a;
                // The slots match the branch 13 constructor's parameters one for one.
                MenuKt.DropdownMenuContent(
        (MutableTransitionState) this.arg0,
        (MutableState) this.arg1,
        (ScrollState) this.arg2,
        (Modifier) this.modifier,
        (Function3) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 14:
                // arg0 is the NavHostController and arg3 the Function1 graph builder. arg1 and
                // arg2 are the two strings that NavHost takes on either side of the modifier.
                NavHostKt.NavHost(
        (NavHostController) this.arg0,
        (String) this.arg1,
        (Modifier) this.modifier,
        (String) this.arg2,
        (Function1) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 15:
                // The three strings are read from arg1, arg2 and arg0, in that order, and arg3 is
                // a Status.
                OpeningHoursKt.OpeningHours(
        (String) this.arg1,
        (Modifier) this.modifier,
        (String) this.arg2,
        (String) this.arg0,
        (Status) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 16:
                // Matches the branch 16 constructor: the content lambda comes from arg3 and the
                // alignment from arg0.
                PageHeaderKt.PageHeader(
        (String) this.arg1,
        (Modifier) this.modifier,
        (String) this.arg2,
        (Function3) this.arg3,
        (Alignment) this.arg0,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 17:
                // The PickerType comes from arg0, and both arg2 and arg3 are cast to String.
                PickerKt.Picker(
        (Modifier) this.modifier,
        (String) this.arg1,
        (PickerType) this.arg0,
        (String) this.arg2,
        (String) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 18:
                // arg0 is a ProductTileAction.Type, and arg3 is the Function0 passed to the tile.
                ProductTileActionKt.ProductTileAction(
        (String) this.arg1,
        (ProductTileAction.Type) this.arg0,
        (Function0) this.arg3,
        (Modifier) this.modifier,
        (String) this.arg2,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 19:
                // The Function2 content comes from arg0, and the fourth string is taken from the
                // modifier slot, where the branch 19 constructor stored it.
                RedeemErrorQASKt.RedeemErrorContent(
        (String) this.arg1,
        (Function2) this.arg0,
        (String) this.arg2,
        (String) this.modifier,
        (String) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 20:
                // RedeemQAS takes no Modifier, so the List in the modifier slot is passed as its
                // fourth argument.
                RedeemQASKt.RedeemQAS((String) this.arg1,
                        (String) this.arg2, (NavController) this.arg0,
                        (List) this.modifier, (String) this.arg3,
                        (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;

            case 21:
                // The modifier is passed first, and the translations from arg2 come before the
                // text from arg1.
                RestaurantDetailContentKt.
                        RestaurantDetailContent((Modifier) this.modifier,
                                (RestaurantDetails) this.arg0,
                                (RestaurantDetailTranslations) this.arg2,
                                (String) this.arg1,
                                (Function1) this.arg3,
                                (Composer) p1,
                                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                                this.changedFlags2);
                return Unit.INSTANCE;

            case 22:
                // The RestaurantOverview from arg0 and the Function1 from arg3 are passed between
                // the leading string and the modifier.
                RestaurantListButtonKt.
                        RestaurantListButton((String) this.arg1,
                                (RestaurantOverview) this.arg0,
                                (Function1) this.arg3,
                                (Modifier) this.modifier,
                                (String) this.arg2,
                                (Composer) p1,
                                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                                this.changedFlags2);
                return Unit.INSTANCE;

            case 23:
                // The RestaurantNameAddressType from arg3 follows three strings taken from arg1,
                // arg2 and arg0.
                RestaurantNameAddressKt.RestaurantNameAddress(
        (String) this.arg1,
        (Modifier) this.modifier,
        (String) this.arg2,
        (String) this.arg0,
        (RestaurantNameAddressType) this.arg3,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.changedFlags2);
                return Unit.INSTANCE;

            case 24:
                // Passes arg2 and then arg3 as the two Function0 handlers, in the order the branch
                // 24 constructor stored them.
                StartOrderContentKt.
                        StartOrderContent((String) this.arg1, (Modifier) this.modifier,
                                (C3OrderWallState.StartOrder) this.arg0,
                                (Function0) this.arg2,
                                (Function0) this.arg3,
                                (Composer) p1,
                                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                                this.changedFlags2);
                return Unit.INSTANCE;

            case 25:
                // The StatusLabelType from arg0 and the ColorMode from arg3 follow the two strings
                // and the modifier.
                StatusLabelKt.StatusLabel(
                            (String) this.arg1,
                            (Modifier) this.modifier,
                            (String) this.arg2,
                            (StatusLabelType) this.arg0,
                            (ColorMode) this.arg3,
                            (Composer) p1,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
            this.changedFlags2);
                return Unit.INSTANCE;

            // Catches branch 26 and every other value that has no case. An unexpected branch
            // therefore still calls UpsizeOptions, and fails only if the slots do not hold its
            // types.
            default:
                UpsizeOptionsKt.
                        UpsizeOptions(
        (String) this.arg1,
        (List) this.arg0,
        (Function1) this.arg3,
        (String) this.arg2,
        (Modifier) this.modifier,
        (Composer) p1,
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
        this.changedFlags2);
                return Unit.INSTANCE;
        }
    }

}
