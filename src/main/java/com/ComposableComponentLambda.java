/*
 * Packs the arguments of one of nine Compose component calls into a single Function2, so the call
 * can be made later from a Composer and a boxed int. Each constructor stores its arguments in
 * shared generic fields and fixes a kind code from 0 to 8. invoke switches on that code, casts the
 * fields back to the types that constructor stored, and calls the matching composable with the
 * saved modifier, flag and masks. Which slot an argument lands in differs per kind, so a
 * constructor and its switch case must be changed together. Every branch returns Unit.INSTANCE.
 */
package com;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import com.galsavik.ui.customcomponents.PickupOptionsKt;
import com.galsavik.ui.customcomponents.PickupOptionsType;
import com.galsavik.ui.subcomponents.MenuOverlayPrimaryLinkKt;
import com.ralnotra.compose.ui.figmacomponents.FeatureBannerKt;
import com.ralnotra.compose.ui.figmacomponents.RedemptionRuleKt;
import com.ralnotra.compose.ui.figmacomponents.RuleIconVariant;
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargePrimaryKt;
import com.ralnotra.gmao.design_assets.Asset;
import com.ralnotra.gmao.design_assets.Assets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableComponentLambda implements Function2 {

    /**
     * Chooses the invoke branch. Only the constructors set it, to a value from 0 to 8, and 8 is
     * handled by the default branch, which calls RangeSlider.
     */
    public final int kind;

    /**
     * The content depends on kind: a Function2 for kinds 0, 1, 3 and 5, a String for 2, 4, 6 and
     * 7, and the RangeSliderState for 8. invoke casts it back to match, so storing the wrong type
     * fails there with ClassCastException.
     */
    public final Object firstArg;

    /**
     * Typed field passed unchanged to every branch, so it needs no cast.
     */
    public final Modifier modifier;
    /**
     * Every target composable takes this boolean, but at different positions: sixth for
     * DropdownMenuItem, third for Chip and second for NavigationDrawerItem.
     */
    public final boolean flag;
    /**
     * Holds a Function2 for kinds 0, 3 and 5, a Shape for 1, a String for 2 and 4, the
     * PickupOptionsType for 6, the RuleIconVariant for 7 and SliderColors for 8.
     */
    public final Object thirdArg;
    /**
     * Holds a MutableInteractionSource for kinds 0, 1, 5 and 8 (the start source for 8), the
     * dismiss Function0 for 2, and a String for 3, 4, 6 and 7.
     */
    public final Object seventhArg;
    public final Object fourthArg;
    /**
     * Holds a Function0 for kinds 0 to 5, a String for 6 and 7, and the start-thumb Function3 for
     * 8.
     */
    public final Object secondArg;
    public final Object fifthArg;
    public final Object sixthArg;
    /**
     * Changed-parameter mask captured at construction. invoke never passes it raw: it sets bit 0
     * first and then runs the result through updateChangedFlags.
     */
    public final int changedBits;
    /**
     * Default-parameter mask, forwarded untouched as the last argument of every branch.
     */
    public final int defaultBits;
    /**
     * Kind 2, FeatureBanner. The leading Function0 goes to secondArg and the trailing one to
     * seventhArg, and both are read back as Function0. The Integer may be null, because the cast
     * in invoke passes null through.
     */
    public ComposableComponentLambda(Function0 function0, String str, String str2, Integer num, String str3, boolean z, Modifier modifier, String str4, Function0 function02, int i, int i2) {
        this.kind = 2;
        this.secondArg = function0;
        this.firstArg = str;
        this.thirdArg = str2;
        this.fourthArg = num;
        this.fifthArg = str3;
        this.flag = z;
        this.modifier = modifier;
        this.sixthArg = str4;
        this.seventhArg = function02;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 8, RangeSlider through the default branch. The first MutableInteractionSource goes to
     * seventhArg and the second to fourthArg, and these are read back as the start and end
     * sources. The three Function3 values go to secondArg, fifthArg and sixthArg.
     */
    public ComposableComponentLambda(RangeSliderState rangeSliderState, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, Function3 function3, Function3 function32, Function3 function33, int i, int i2) {
        this.kind = 8;
        this.firstArg = rangeSliderState;
        this.modifier = modifier;
        this.flag = z;
        this.thirdArg = sliderColors;
        this.seventhArg = mutableInteractionSource;
        this.fourthArg = mutableInteractionSource2;
        this.secondArg = function3;
        this.fifthArg = function32;
        this.sixthArg = function33;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 6, PickupOptions. The slots are shuffled, for example str3 goes to secondArg and str2
     * to fourthArg. invoke still passes the values in this constructor's parameter order:
     * modifier, str, type, str2, str3, str4, str5, flag, str6.
     */
    public ComposableComponentLambda(Modifier modifier, String str, PickupOptionsType pickupOptionsType, String str2, String str3, String str4, String str5, boolean z, String str6, int i, int i2) {
        this.kind = 6;
        this.modifier = modifier;
        this.firstArg = str;
        this.thirdArg = pickupOptionsType;
        this.fourthArg = str2;
        this.secondArg = str3;
        this.fifthArg = str4;
        this.sixthArg = str5;
        this.flag = z;
        this.seventhArg = str6;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 4, MenuOverlayPrimaryLink. The Function0 is kept in secondArg, the Asset in fifthArg
     * and the MonotoneIconsComponents in sixthArg, and the call restores the parameter order.
     */
    public ComposableComponentLambda(Modifier modifier, String str, String str2, String str3, Function0 function0, Asset asset, Assets.MonotoneIconsComponents monotoneIconsComponents, String str4, boolean z, int i, int i2) {
        this.kind = 4;
        this.modifier = modifier;
        this.firstArg = str;
        this.thirdArg = str2;
        this.fourthArg = str3;
        this.secondArg = function0;
        this.fifthArg = asset;
        this.sixthArg = monotoneIconsComponents;
        this.seventhArg = str4;
        this.flag = z;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 7, RedemptionRule. This uses the same slot layout as kind 6, with a RuleIconVariant in
     * thirdArg, but the String comes before the modifier to match the parameter order of
     * RedemptionRule.
     */
    public ComposableComponentLambda(String str, Modifier modifier, RuleIconVariant ruleIconVariant, String str2, String str3, String str4, String str5, boolean z, String str6, int i, int i2) {
        this.kind = 7;
        this.firstArg = str;
        this.modifier = modifier;
        this.thirdArg = ruleIconVariant;
        this.fourthArg = str2;
        this.secondArg = str3;
        this.fifthArg = str4;
        this.sixthArg = str5;
        this.flag = z;
        this.seventhArg = str6;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 3, FloatingJustifiedLargePrimary. The leading String sits in fourthArg, the two
     * Function2 values in firstArg and thirdArg, and the Function0 in secondArg.
     */
    public ComposableComponentLambda(String str, Modifier modifier, boolean z, String str2, String str3, String str4, Function2 function2, Function2 function22, Function0 function0, int i, int i2) {
        this.kind = 3;
        this.fourthArg = str;
        this.modifier = modifier;
        this.flag = z;
        this.fifthArg = str2;
        this.sixthArg = str3;
        this.seventhArg = str4;
        this.firstArg = function2;
        this.thirdArg = function22;
        this.secondArg = function0;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 1, Chip. The Function2 goes to firstArg, the Function3 to sixthArg and the
     * MutableInteractionSource to seventhArg.
     */
    public ComposableComponentLambda(Function0 function0, Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, Shape shape, BorderStroke borderStroke, ChipColors chipColors, Function2 function2, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.secondArg = function0;
        this.modifier = modifier;
        this.flag = z;
        this.seventhArg = mutableInteractionSource;
        this.thirdArg = shape;
        this.fourthArg = borderStroke;
        this.fifthArg = chipColors;
        this.firstArg = function2;
        this.sixthArg = function3;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 0, DropdownMenuItem. The arguments fill firstArg to seventhArg in parameter order,
     * except modifier and flag, which have their own fields.
     */
    public ComposableComponentLambda(Function2 function2, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 0;
        this.firstArg = function2;
        this.secondArg = function0;
        this.modifier = modifier;
        this.thirdArg = function22;
        this.fourthArg = function23;
        this.flag = z;
        this.fifthArg = menuItemColors;
        this.sixthArg = paddingValues;
        this.seventhArg = mutableInteractionSource;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * Kind 5, NavigationDrawerItem. This fills the slots in order like kind 0, with the Shape in
     * fifthArg and the NavigationDrawerItemColors in sixthArg.
     */
    public ComposableComponentLambda(Function2 function2, boolean z, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, Shape shape, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 5;
        this.firstArg = function2;
        this.flag = z;
        this.secondArg = function0;
        this.modifier = modifier;
        this.thirdArg = function22;
        this.fourthArg = function23;
        this.fifthArg = shape;
        this.sixthArg = navigationDrawerItemColors;
        this.seventhArg = mutableInteractionSource;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * obj must be the Composer and obj2 a boxed Integer, whose value is discarded. Each composable
     * gets updateChangedFlags(changedBits | 1) as its changed mask. For example, changedBits 6
     * becomes 7 before that call, while 7 stays 7.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                Function2 function22 = (Function2) this.thirdArg;
                Function2 function23 = (Function2) this.fourthArg;
                MenuItemColors menuItemColors = (MenuItemColors) this.fifthArg;
                PaddingValues paddingValues = (PaddingValues) this.sixthArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.seventhArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                // The arguments go in the constructor's parameter order, so DropdownMenuItem sees
                // them exactly as they were captured.
                AndroidMenu_androidKt.DropdownMenuItem(function2, function0, this.modifier, function22, function23, this.flag, menuItemColors, paddingValues, mutableInteractionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = (Function0) this.secondArg;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) this.seventhArg;
                Shape shape = (Shape) this.thirdArg;
                BorderStroke borderStroke = (BorderStroke) this.fourthArg;
                ChipColors chipColors = (ChipColors) this.fifthArg;
                Function2 function24 = (Function2) this.firstArg;
                Function3 function3 = (Function3) this.sixthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = ChipKt.a;
                ChipKt.Chip(function02, this.modifier, this.flag, mutableInteractionSource2, shape, borderStroke, chipColors, function24, function3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 2:
                Function0 action = (Function0) this.secondArg;
                String str = (String) this.firstArg;
                String str2 = (String) this.thirdArg;
                // May be null; FeatureBanner receives whatever the constructor was given.
                Integer num = (Integer) this.fourthArg;
                String str3 = (String) this.fifthArg;
                String voiceOverText = (String) this.sixthArg;
                Function0 dismissAction = (Function0) this.seventhArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeatureBannerKt.FeatureBanner(action, str, str2, num, str3, this.flag, this.modifier, voiceOverText, dismissAction, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) this.fourthArg;
                String str5 = (String) this.fifthArg;
                String str6 = (String) this.sixthArg;
                String str7 = (String) this.seventhArg;
                Function2 function25 = (Function2) this.firstArg;
                Function2 function26 = (Function2) this.thirdArg;
                Function0 function03 = (Function0) this.secondArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                FloatingJustifiedLargePrimaryKt.FloatingJustifiedLargePrimary(str4, this.modifier, this.flag, str5, str6, str7, function25, function26, function03, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 4:
                String str8 = (String) this.firstArg;
                String str9 = (String) this.thirdArg;
                String str10 = (String) this.fourthArg;
                Function0 onClick = (Function0) this.secondArg;
                Asset icon = (Asset) this.fifthArg;
                Assets.MonotoneIconsComponents iconDescription = (Assets.MonotoneIconsComponents) this.sixthArg;
                String title = (String) this.seventhArg;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This computes the adjusted mask into a local first, with the same result as the
                // inline form used by the other branches.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MenuOverlayPrimaryLinkKt.MenuOverlayPrimaryLink(this.modifier, str8, str9, str10, onClick, icon, iconDescription, title, this.flag, composer5, updateChangedFlags, this.defaultBits);
                return Unit.INSTANCE;
            case 5:
                Function2 function27 = (Function2) this.firstArg;
                Function0 function04 = (Function0) this.secondArg;
                Function2 function28 = (Function2) this.thirdArg;
                Function2 function29 = (Function2) this.fourthArg;
                Shape shape2 = (Shape) this.fifthArg;
                NavigationDrawerItemColors navigationDrawerItemColors = (NavigationDrawerItemColors) this.sixthArg;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.seventhArg;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f2 = NavigationDrawerKt.a;
                NavigationDrawerKt.NavigationDrawerItem(function27, this.flag, function04, this.modifier, function28, function29, shape2, navigationDrawerItemColors, interactionSource, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 6:
                String topLabel = (String) this.firstArg;
                PickupOptionsType defaultValue = (PickupOptionsType) this.thirdArg;
                String action2 = (String) this.fourthArg;
                String helperButtonText = (String) this.secondArg;
                String enabledRadioValue = (String) this.fifthArg;
                String selectedRadioValue = (String) this.sixthArg;
                String contentDesc = (String) this.seventhArg;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PickupOptionsKt.PickupOptions(this.modifier, topLabel, defaultValue, action2, helperButtonText, enabledRadioValue, selectedRadioValue, this.flag, contentDesc, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 7:
                String topLabel2 = (String) this.firstArg;
                RuleIconVariant icon2 = (RuleIconVariant) this.thirdArg;
                String action3 = (String) this.fourthArg;
                String helperButtonText2 = (String) this.secondArg;
                String enabledRadioValue2 = (String) this.fifthArg;
                String selectedRadioValue2 = (String) this.sixthArg;
                String contentDesc2 = (String) this.seventhArg;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                RedemptionRuleKt.RedemptionRule(topLabel2, this.modifier, icon2, action3, helperButtonText2, enabledRadioValue2, selectedRadioValue2, this.flag, contentDesc2, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            // Only kind 8 reaches this branch, because no constructor sets a value outside 0 to 8.
            default:
                RangeSliderState state = (RangeSliderState) this.firstArg;
                SliderColors colors = (SliderColors) this.thirdArg;
                // seventhArg holds the first interaction source and fourthArg the second, matching
                // the order of the kind 8 constructor's parameters.
                MutableInteractionSource startInteractionSource = (MutableInteractionSource) this.seventhArg;
                MutableInteractionSource endInteractionSource = (MutableInteractionSource) this.fourthArg;
                Function3 startThumb = (Function3) this.secondArg;
                Function3 endThumb = (Function3) this.fifthArg;
                Function3 track = (Function3) this.sixthArg;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f3 = SliderKt.a;
                SliderKt.RangeSlider(state, this.modifier, this.flag, colors, startInteractionSource, endInteractionSource, startThumb, endThumb, track, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
