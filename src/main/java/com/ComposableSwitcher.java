/*
 * Holds the arguments of one composable call so the call can be run again later. Each instance
 * keeps up to eight values in generically named slots, plus the changed and defaults flag words.
 * invoke receives a Composer and an Integer, casts the slots back to the parameter types of the
 * composable that variant selects, and calls it. Variants 0 to 16 each reach a different
 * composable, and any other value reaches the WideNavigationRail call. Slot names do not follow
 * parameter position: each case reorders them for its target, and each constructor takes them in
 * the parameter order of one or two targets.
 */
package com;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.galsavik.mobilecode.MobileCodeIdCardKt;
import com.galsavik.order.location.components.restaurantdetail.MapLocationKt;
import com.galsavik.ui.ErrorScreenButton;
import com.galsavik.ui.ErrorScreenKt;
import com.galsavik.ui.ErrorScreenType;
import com.galsavik.ui.components.layout.DrawerKt;
import com.galsavik.ui.components.layout.PageLayoutKt;
import com.galsavik.ui.components.layout.TitleBar;
import com.galsavik.ui.components.layout.TitleBarActions;
import com.galsavik.ui.customcomponents.DaypartRowKt;
import com.galsavik.ui.customcomponents.DaypartRowState;
import com.galsavik.ui.customcomponents.PricingDetailsKt;
import com.ralnotra.compose.feature.marketpicker.content.LanguagePickerButtonKt;
import com.ralnotra.compose.ui.components.RedemptionRuleBaseKt;
import com.ralnotra.compose.ui.figmacomponents.CardPlacement;
import com.ralnotra.compose.ui.figmacomponents.CodeContainerKt;
import com.ralnotra.compose.ui.figmacomponents.CodeVersions;
import com.ralnotra.compose.ui.figmacomponents.ConfirmAndPayNoteItemKt;
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithSquareIllustrationRightKt;
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustrationKt;
import com.ralnotra.compose.ui.figmacomponents.SlideShowKt;
import com.ralnotra.compose.ui.figmacomponents.StackedHeadlineKt;
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemErrorQASKt;
import com.ralnotra.compose.ui.utils.HeadlineVersions;
import com.ralnotra.gmao.design_assets.Assets;
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage;
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket;
import com.ralnotra.presentation.restaurantfinder.models.c3.Status;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;

/**
 * Recompose callback shared by several composables; {@code variant} selects which composable is
 * invoked again with the captured arguments.
 */
public final class ComposableSwitcher implements Function2 {
    /**
     * Chooses the composable that invoke calls. Values 0 to 16 select a case, and any other value,
     * including a negative one, falls to the default WideNavigationRail branch. Some constructors
     * fix it and others take it from the caller.
     */
    public final int variant;
    /**
     * Holds the Modifier in every case except 13, where it carries a Function2 that is passed to
     * RedeemErrorQAS.
     */
    public final Object second;
    /**
     * First argument of most targets and usually a String. In case 10 it is a NavHostController,
     * and in the default branch a WideNavigationRailState.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The slot whose type varies most by variant. It can be a CodeVersions, Integer,
     * DaypartRowState, Status, List, PagerState, HeadlineVersions or one of several function
     * types, so only the matching case may read it.
     */
    public final Object seventh;
    public final Object eighth;
    /**
     * Changed-flag word of the captured call. invoke sets its lowest bit and passes it through
     * updateChangedFlags before forwarding it, so the Integer handed to invoke never replaces it.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the final argument in every case, including the default branch.
     */
    public final int defaults;

    /**
     * Takes the Modifier first, which matches the argument order of the DaypartRow call in case 2
     * and the WideNavigationRail call in the default branch. The caller supplies variant, and
     * nothing here checks that the other values fit the chosen target.
     */
    public ComposableSwitcher(Modifier modifier, Object first, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Function eighth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts the captured slots to the selected target's parameter types, calls the target with the
     * given Composer, and returns Unit. The second argument is unboxed, so a null there throws
     * NullPointerException, but its value is not passed on.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        int changed = this.changed;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        // Every case follows the same steps (cast the slots, forward changed with bit 0 set,
        // forward defaults, return Unit). The cases differ only in slot order and target.
        switch (variant) {
            case 0: {
                // A cast of null succeeds, so a missing value reaches the composable as null. A
                // value of the wrong type throws ClassCastException at its cast, before any
                // composable runs.
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                CodeVersions codeVersions = (CodeVersions) seventh;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                CardPlacement cardPlacement = (CardPlacement) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Worked flags: with changed = 6 the word becomes 6 | 1 = 7 before
                // updateChangedFlags, and with changed = 7 it stays 7, so bit 0 is always set.
                // Every other case repeats this step.
                CodeContainerKt.CodeContainer(firstText, modifier, codeVersions, thirdText, fourthText, fifthText, sixthText, cardPlacement, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Same slot layout as case 0, except that seventh carries an Integer and eighth a
            // Function0.
            case 1: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                Integer number = (Integer) seventh;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                Function0 onClick = (Function0) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ConfirmAndPayNoteItemKt.ConfirmAndPayNoteItem(firstText, modifier, number, thirdText, fourthText, fifthText, sixthText, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // The Modifier is passed first here, ahead of the string slots, which is the order the
            // Modifier-first constructor takes.
            case 2: {
                Modifier modifier = (Modifier) second;
                String firstText = (String) first;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                DaypartRowState daypartRowState = (DaypartRowState) seventh;
                Function0 onClick = (Function0) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                Regex regex = DaypartRowKt.daypartRegex;
                DaypartRowKt.DaypartRow(modifier, firstText, thirdText, fourthText, fifthText, sixthText, daypartRowState, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Here fourth and fifth hold the two title bar actions, sixth and seventh two
            // Function0 callbacks, and eighth the content. Case 11 uses the same kinds of values
            // one slot earlier.
            case 3: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                String thirdText = (String) third;
                TitleBarActions.Action action = (TitleBarActions.Action) fourth;
                TitleBarActions.Action action2 = (TitleBarActions.Action) fifth;
                Function0 function0 = (Function0) sixth;
                Function0 function02 = (Function0) seventh;
                Function2 content = (Function2) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                DrawerKt.Drawer(firstText, modifier, thirdText, action, action2, function0, function02, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // The Modifier goes third in this call, after two strings. fifth and sixth are
            // error-screen buttons and eighth an illustration from the asset gallery.
            case 4: {
                String firstText = (String) first;
                String thirdText = (String) third;
                Modifier modifier = (Modifier) second;
                String fourthText = (String) fourth;
                ErrorScreenButton button = (ErrorScreenButton) fifth;
                ErrorScreenButton button2 = (ErrorScreenButton) sixth;
                ErrorScreenType errorScreenType = (ErrorScreenType) seventh;
                Assets.IllustrationsGallery gallery = (Assets.IllustrationsGallery) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ErrorScreenKt.CommonErrorScreen(firstText, thirdText, modifier, fourthText, button, button2, errorScreenType, gallery, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                Function3 function3 = (Function3) seventh;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                Function0 function0 = (Function0) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                HeadlineWithSquareIllustrationRightKt.HeadlineWithSquareIllustrationRight(firstText, modifier, function3, thirdText, fourthText, fifthText, sixthText, function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                Function2 function2 = (Function2) seventh;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                Function0 function0 = (Function0) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                HeadlineWithWideIllustrationKt.HeadlineWithWideIllustration(firstText, modifier, function2, thirdText, fourthText, fifthText, sixthText, function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Slots reach this call out of name order: sixth and seventh come before third and
            // fourth, the Function1 in eighth follows, and fifth is passed last.
            case 7: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                MarketPickerMarket marketPickerMarket = (MarketPickerMarket) sixth;
                MarketPickerLanguage marketPickerLanguage = (MarketPickerLanguage) seventh;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                Function1 function1 = (Function1) eighth;
                String fifthText = (String) fifth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                LanguagePickerButtonKt.LanguagePickerButton(firstText, modifier, marketPickerMarket, marketPickerLanguage, thirdText, fourthText, function1, fifthText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Passes the Modifier first, followed by three strings. The Status from seventh comes
            // before fifth, sixth and eighth, which are all strings here.
            case 8: {
                Modifier modifier = (Modifier) second;
                String firstText = (String) first;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                Status status = (Status) seventh;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                String eighthText = (String) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MapLocationKt.MapLocation(modifier, firstText, thirdText, fourthText, status, fifthText, sixthText, eighthText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // The Modifier is passed last, after six strings and the Function0 from eighth.
            case 9: {
                String firstText = (String) first;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                String seventhText = (String) seventh;
                Function0 function0 = (Function0) eighth;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MobileCodeIdCardKt.MobileCodeIdCard(firstText, thirdText, fourthText, fifthText, sixthText, seventhText, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // None of the slots here is a String. They carry the navigation controller and graph,
            // an alignment, and four Function1 values that are forwarded to NavHost in slot order.
            case 10: {
                NavHostController navHostController = (NavHostController) first;
                NavGraph navGraph = (NavGraph) third;
                Modifier modifier = (Modifier) second;
                Alignment alignment = (Alignment) fourth;
                Function1 function1 = (Function1) fifth;
                Function1 function12 = (Function1) sixth;
                Function1 function13 = (Function1) seventh;
                Function1 function14 = (Function1) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                NavHostKt.NavHost(navHostController, navGraph, modifier, alignment, function1, function12, function13, function14, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // The two actions sit in third and fourth and the callbacks in fifth and sixth.
            // seventh carries a TitleBar.Content ahead of the Function2 content in eighth.
            case 11: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                TitleBarActions.Action action = (TitleBarActions.Action) third;
                TitleBarActions.Action action2 = (TitleBarActions.Action) fourth;
                Function0 function0 = (Function0) fifth;
                Function0 function02 = (Function0) sixth;
                TitleBar.Content titleBarContent = (TitleBar.Content) seventh;
                Function2 content = (Function2) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PageLayoutKt.PageLayout(firstText, modifier, action, action2, function0, function02, titleBarContent, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // As in case 9, the Modifier goes last, with a List from seventh and a String from
            // eighth just before it.
            case 12: {
                String firstText = (String) first;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                List list = (List) seventh;
                String eighthText = (String) eighth;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PricingDetailsKt.PricingDetails(firstText, thirdText, fourthText, fifthText, sixthText, list, eighthText, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // No Modifier reaches this call. second holds a Function2 and eighth a NavController,
            // which is passed fifth.
            case 13: {
                String firstText = (String) first;
                Function2 function2 = (Function2) second;
                String thirdText = (String) third;
                Function0 function0 = (Function0) seventh;
                NavController navController = (NavController) eighth;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                RedeemErrorQASKt.RedeemErrorQAS(firstText, function2, thirdText, function0, navController, fourthText, fifthText, sixthText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Both seventh and eighth hold Function3 values here. One is passed third and the
            // other last.
            case 14: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                Function3 function3 = (Function3) seventh;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                Function3 function32 = (Function3) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                RedemptionRuleBaseKt.RedemptionRuleBase(firstText, modifier, function3, thirdText, fourthText, fifthText, sixthText, function32, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // The List in sixth and the PagerState in seventh are passed before the Function1 and
            // the three trailing strings.
            case 15: {
                String firstText = (String) first;
                Modifier modifier = (Modifier) second;
                List list = (List) sixth;
                PagerState pagerState = (PagerState) seventh;
                Function1 function1 = (Function1) eighth;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SlideShowKt.SlideShow(firstText, modifier, list, pagerState, function1, thirdText, fourthText, fifthText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // The HeadlineVersions from seventh is passed second and the Modifier third.
            case 16: {
                String firstText = (String) first;
                HeadlineVersions headlineVersions = (HeadlineVersions) seventh;
                Modifier modifier = (Modifier) second;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                String fifthText = (String) fifth;
                String sixthText = (String) sixth;
                Function0 function0 = (Function0) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                StackedHeadlineKt.StackedHeadline(firstText, headlineVersions, modifier, thirdText, fourthText, fifthText, sixthText, function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Reached by every variant outside 0 to 16. The Modifier leads, followed by the rail
            // state, shape, colors, a Function2, window insets, vertical arrangement and the
            // content lambda.
            default: {
                Modifier modifier = (Modifier) second;
                WideNavigationRailState wideNavigationRailState = (WideNavigationRailState) first;
                Shape shape = (Shape) third;
                WideNavigationRailColors wideNavigationRailColors = (WideNavigationRailColors) fourth;
                Function2 function2 = (Function2) fifth;
                WindowInsets windowInsets = (WindowInsets) sixth;
                Arrangement.Vertical vertical = (Arrangement.Vertical) seventh;
                Function2 content = (Function2) eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                float railConstant = WideNavigationRailKt.a;
                WideNavigationRailKt.WideNavigationRail(modifier, wideNavigationRailState, shape, wideNavigationRailColors, function2, windowInsets, vertical, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant to 8 and takes its arguments in MapLocation's call order, storing the Status
     * in seventh.
     */
    public ComposableSwitcher(Modifier second, String first, String third, String fourth, Status seventh, String fifth, String sixth, String eighth, int changed, int defaults) {
        this.variant = 8;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order matches cases 0, 1, 5, 6 and 14: the first string, the Modifier, seventh,
     * four strings, then eighth. Because variant comes from the caller, it must be one of those
     * cases for the casts in invoke to succeed.
     */
    public ComposableSwitcher(String first, Modifier modifier, Object seventh, String third, String fourth, String fifth, String sixth, Object eighth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = modifier;
        this.seventh = seventh;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant to 7 and keeps LanguagePickerButton's order, in which fifth arrives last,
     * after the Function1.
     */
    public ComposableSwitcher(String first, Modifier second, MarketPickerMarket sixth, MarketPickerLanguage seventh, String third, String fourth, Function1 eighth, String fifth, int changed, int defaults) {
        this.variant = 7;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
        this.third = third;
        this.fourth = fourth;
        this.eighth = eighth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Matches the call order of cases 3 and 11. fourth is typed as an action, sixth as a Function0
     * and eighth as the Function2 content.
     */
    public ComposableSwitcher(String first, Modifier modifier, Object third, TitleBarActions.Action action, Object fifth, Function0 function0, Object seventh, Function2 function2, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = modifier;
        this.third = third;
        this.fourth = action;
        this.fifth = fifth;
        this.sixth = function0;
        this.seventh = seventh;
        this.eighth = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant to 13 and stores the Function2 in second, the slot that other cases use for a
     * Modifier.
     */
    public ComposableSwitcher(String first, Function2 second, String third, Function0 seventh, NavController eighth, String fourth, String fifth, String sixth, int changed, int defaults) {
        this.variant = 13;
        this.first = first;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
        this.eighth = eighth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant to 15 and takes arguments in SlideShow's order, with the List and PagerState
     * before the strings.
     */
    public ComposableSwitcher(String first, Modifier second, List sixth, PagerState seventh, Function1 eighth, String third, String fourth, String fifth, int changed, int defaults) {
        this.variant = 15;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant to 16. The HeadlineVersions is taken second, as StackedHeadline receives it.
     */
    public ComposableSwitcher(String first, HeadlineVersions seventh, Modifier second, String third, String fourth, String fifth, String sixth, Function0 eighth, int changed, int defaults) {
        this.variant = 16;
        this.first = first;
        this.seventh = seventh;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the Modifier last, matching cases 9 and 12. variant comes from the caller.
     */
    public ComposableSwitcher(String first, String third, String fourth, String fifth, String sixth, Object seventh, Object eighth, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.second = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the Modifier third, matching the call orders of cases 4 and 10.
     */
    public ComposableSwitcher(Object first, Object third, Modifier modifier, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
        this.defaults = defaults;
    }
}
