/*
 * Restart lambda that calls one of five composables again (ProductTile, Banner, CodeCard,
 * ErrorScreen or RestaurantCard) with the arguments captured when it was built. Each constructor
 * fixes variant. The same generic Object and String fields carry different types for different
 * variants, so invoke must cast each field back to exactly what its constructor stored. Two
 * changed-flag ints and one default-flag int are kept. Only the first changed-flag int gets its
 * lowest bit set before both pass through updateChangedFlags, and the Composer arrives at invoke
 * time.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.galsavik.ui.BadgeData;
import com.galsavik.ui.components.ProductTileKt;
import com.galsavik.ui.subcomponents.ProductTileAction;
import com.ralnotra.compose.feature.restaurant.MapPinStyle;
import com.ralnotra.compose.ui.components.ErrorScreenKt;
import com.ralnotra.compose.ui.figmacomponents.BannerKt;
import com.ralnotra.compose.ui.figmacomponents.BannerVersion;
import com.ralnotra.compose.ui.figmacomponents.ButtonType;
import com.ralnotra.compose.ui.figmacomponents.CodeCardKt;
import com.ralnotra.compose.ui.figmacomponents.CodeTextSize;
import com.ralnotra.compose.ui.figmacomponents.CodeVersions;
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle;
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData;
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant;
import com.ralnotra.presentation.error.CommonErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableThunk implements Function2 {
    /**
     * Holds a String for variants 3 and 2, a ButtonType for 0, a Function0 for 4 and CodeVersions
     * for 1.
     */
    public final Object action;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final String description;
    public final boolean enabled;
    /**
     * Holds a String for variants 3 and 1, a Function3 for 0, a LottieAnimationVariant for 2 and a
     * MapPinStyle for 4.
     */
    public final Object extra;
    public final Modifier modifier;
    /**
     * Holds a Function0 click callback in most variants, but in variant 1 it carries a Dp.
     */
    public final Object onClick;
    /**
     * Holds ProductTileAction.Data for variant 3, a second Function0 for 0 and 4, a
     * CommonErrorState for 2 and a CodeTextSize for 1.
     */
    public final Object payload;
    /**
     * Typed by variant: BadgeData for 3, BannerVersion for 0, a String for 1, an Integer for 2 and
     * a RestaurantCardButtonStyle for 4.
     */
    public final Object primary;
    public final String secondary;
    /**
     * Only the constructors set this, to a value from 0 to 4. invoke tests 3 first, switches on 0
     * to 2, and sends every other value, 4 included, to RestaurantCard.
     */
    public final int variant;
    /**
     * Holds a String in every variant except 4, where it holds RestaurantInfoData.
     */
    public final Object tertiary;
    public final String title;
    public final String subtitle;

    /**
     * Product-tile form (variant 3). modifier comes first here, while the other four constructors
     * take title first.
     */
    public ComposableThunk(Modifier modifier, String title, String subtitle, String description, BadgeData badgeData, String secondary, String tertiary, String extra, String action, Function0 onClick, ProductTileAction.Data data, boolean enabled, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 3;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.primary = badgeData;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.action = action;
        this.onClick = onClick;
        this.payload = data;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Banner form (variant 0): the Function3 is kept in extra and the ButtonType in action.
     */
    public ComposableThunk(String title, Modifier modifier, BannerVersion bannerVersion, boolean enabled, String subtitle, String description, Function3 function3, String secondary, String tertiary, ButtonType buttonType, Function0 onClick, Function0 payload, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.primary = bannerVersion;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.description = description;
        this.extra = function3;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.action = buttonType;
        this.onClick = onClick;
        this.payload = payload;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Restaurant-card form (variant 4): the info data goes in tertiary and the button style in
     * primary, so these fields play different roles than in the other forms.
     */
    public ComposableThunk(String title, Modifier modifier, RestaurantInfoData restaurantInfoData, String subtitle, String description, String secondary, RestaurantCardButtonStyle restaurantCardButtonStyle, MapPinStyle mapPinStyle, boolean enabled, Function0 onClick, Function0 payload, Function0 action, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 4;
        this.title = title;
        this.modifier = modifier;
        this.tertiary = restaurantInfoData;
        this.subtitle = subtitle;
        this.description = description;
        this.secondary = secondary;
        this.primary = restaurantCardButtonStyle;
        this.extra = mapPinStyle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.payload = payload;
        this.action = action;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Error-screen form (variant 2): the Integer goes to primary, the animation variant to extra
     * and the error state to payload.
     */
    public ComposableThunk(String title, Modifier modifier, String subtitle, String description, String secondary, String tertiary, Integer num, LottieAnimationVariant lottieAnimationVariant, String action, Function0 onClick, CommonErrorState commonErrorState, boolean enabled, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 2;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.description = description;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = num;
        this.extra = lottieAnimationVariant;
        this.action = action;
        this.onClick = onClick;
        this.payload = commonErrorState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Code-card form (variant 1): three further Strings fill primary, extra and tertiary, the Dp
     * goes into onClick and the CodeTextSize into payload.
     */
    public ComposableThunk(String title, Modifier modifier, String subtitle, String description, String secondary, String tertiary, String primary, String extra, CodeVersions codeVersions, Dp dp, boolean enabled, CodeTextSize codeTextSize, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 1;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.description = description;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
        this.extra = extra;
        this.action = codeVersions;
        this.onClick = dp;
        this.enabled = enabled;
        this.payload = codeTextSize;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        // Variant 3 skips the switch and reaches the ProductTile call after it. Variant 4, for
        // example, matches none of cases 0 to 2 and lands in default.
        if (i != 3) {
            switch (i) {
                case 0: {
                    BannerVersion bannerVersion = (BannerVersion) this.primary;
                    Function3 function3 = (Function3) this.extra;
                    String tertiaryText = (String) this.tertiary;
                    ButtonType buttonType = (ButtonType) this.action;
                    Function0 onClickAction = (Function0) this.onClick;
                    Function0 payloadAction = (Function0) this.payload;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // The second flag word goes through updateChangedFlags without the forced bit,
                    // and defaultFlags is passed as stored.
                    BannerKt.Banner(this.title, this.modifier, bannerVersion, this.enabled, this.subtitle, this.description, function3, this.secondary, tertiaryText, buttonType, onClickAction, payloadAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
                case 1: {
                    String tertiaryText = (String) this.tertiary;
                    String primaryText = (String) this.primary;
                    String extraText = (String) this.extra;
                    CodeVersions codeVersions = (CodeVersions) this.action;
                    Dp dp = (Dp) this.onClick;
                    CodeTextSize codeTextSize = (CodeTextSize) this.payload;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // Arguments follow the code-card constructor's order, so the casts above
                    // rebuild the exact parameter list that constructor received.
                    CodeCardKt.CodeCard_1h4D1Fs(this.title, this.modifier, this.subtitle, this.description, this.secondary, tertiaryText, primaryText, extraText, codeVersions, dp, this.enabled, codeTextSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
                case 2: {
                    String tertiaryText = (String) this.tertiary;
                    Integer num = (Integer) this.primary;
                    LottieAnimationVariant lottieAnimationVariant = (LottieAnimationVariant) this.extra;
                    String actionText = (String) this.action;
                    Function0 onClickAction = (Function0) this.onClick;
                    CommonErrorState commonErrorState = (CommonErrorState) this.payload;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // The Integer and the animation variant come back out of primary and extra. A
                    // null field casts without error, but an object of another type throws.
                    ErrorScreenKt.ErrorScreen(this.title, this.modifier, this.subtitle, this.description, this.secondary, tertiaryText, num, lottieAnimationVariant, actionText, onClickAction, commonErrorState, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached by variant 4. It reads tertiary as RestaurantInfoData, which only
                    // the restaurant-card constructor stores there.
                    RestaurantInfoData restaurantInfoData = (RestaurantInfoData) this.tertiary;
                    RestaurantCardButtonStyle restaurantCardButtonStyle = (RestaurantCardButtonStyle) this.primary;
                    MapPinStyle mapPinStyle = (MapPinStyle) this.extra;
                    Function0 onClickAction = (Function0) this.onClick;
                    Function0 payloadAction = (Function0) this.payload;
                    Function0 actionCallback = (Function0) this.action;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    RestaurantCardKt.RestaurantCard(this.title, this.modifier, restaurantInfoData, this.subtitle, this.description, this.secondary, restaurantCardButtonStyle, mapPinStyle, this.enabled, onClickAction, payloadAction, actionCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
            }
        }
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        float defaultSize = ProductTileKt.defaultSize;
        // The casts are inline because this call sits outside the switch. The order matches the
        // product-tile constructor, with modifier before title.
        ProductTileKt.ProductTile(this.modifier, this.title, this.subtitle, this.description, (BadgeData) this.primary, this.secondary, (String) this.tertiary, (String) this.extra, (String) this.action, (Function0) this.onClick, (ProductTileAction.Data) this.payload, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
