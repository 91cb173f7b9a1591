/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and an Integer, returning Unit. Kind picks one of seven targets: icon button, sticky button,
 * dynamic illustration, outlined icon toggle button, lazy column, lazy row or payment option item.
 * Each constructor writes its arguments into the shared Object and boolean slots in its own order,
 * and invoke casts them back in that same order for the chosen target. The stored changed and
 * default masks are passed along with the call.
 */
package com;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.galsavik.ui.components.ButtonIcon;
import com.galsavik.ui.components.ButtonIconKt;
import com.ralnotra.compose.ui.components.DynamicIllustrationKt;
import com.ralnotra.compose.ui.components.PaymentOptionItemKt;
import com.ralnotra.compose.ui.figmacomponents.ButtonStickyKt;
import com.ralnotra.compose.ui.figmacomponents.ButtonStickyType;
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant;
import com.ralnotra.gmao.design_assets.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    // selects which composable invoke calls
    public final int kind;
    /**
     * Slots have no fixed meaning across kinds. For example, primary holds a String for kinds 0,
     * 1, 2 and 6, the checked-change callback for kind 3 and the LazyListState for kinds 4 and 5.
     * If a constructor moves an argument to another slot, the matching cast in invoke must move
     * too, or the call fails at run time with ClassCastException.
     */
    public final Object secondary;
    public final Object primary;
    public final Object tertiary;
    public final boolean flag;
    public final Object extraTwo;
    public final Object extra;
    public final Object extraThree;
    public final boolean secondFlag;
    public final Object trailing;
    /**
     * Recomposition mask from the caller. invoke sets its lowest bit before passing it through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, passed to the target unchanged.
     */
    public final int defaultFlags;

    /**
     * Shared by the lazy column and the lazy row, so the caller must pass kind 4 or 5; those are
     * the only cases that read this slot layout. Arrangement and alignment are typed Object so
     * that either orientation's Arrangement and Alignment types fit. With any other kind, invoke
     * would cast the LazyListState in primary to a different type.
     */
    public ComposableWrapper2(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.secondary = modifier;
        this.primary = state;
        this.tertiary = contentPadding;
        this.flag = reverseLayout;
        this.extraTwo = arrangement;
        this.extra = alignment;
        this.extraThree = flingBehavior;
        this.secondFlag = userScrollEnabled;
        this.trailing = content;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 1, the sticky button. The two lambdas land in extra and trailing, and the
     * ButtonStickyType lands in extraTwo.
     */
    public ComposableWrapper2(String str, Modifier modifier, ButtonStickyType buttonStickyType, String str2, String str3, Function0 function0, Function0 function02, boolean z, boolean z2, int changed, int defaults) {
        this.kind = 1;
        this.primary = str;
        this.secondary = modifier;
        this.extraTwo = buttonStickyType;
        this.tertiary = str2;
        this.extraThree = str3;
        this.extra = function0;
        this.trailing = function02;
        this.flag = z;
        this.secondFlag = z2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 0, the icon button. The ButtonIcon type and size sit in extraThree and trailing,
     * and the last String sits in tertiary.
     */
    public ComposableWrapper2(String str, Asset asset, Function0 function0, Modifier modifier, ButtonIcon.Type type, ButtonIcon.Size size, boolean z, boolean z2, String str2, int changed, int defaults) {
        this.kind = 0;
        this.primary = str;
        this.extraTwo = asset;
        this.extra = function0;
        this.secondary = modifier;
        this.extraThree = type;
        this.trailing = size;
        this.flag = z;
        this.secondFlag = z2;
        this.tertiary = str2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 6, which invoke reaches only through its default branch. The Integer goes to
     * extraThree and the second lambda to extraTwo.
     */
    public ComposableWrapper2(String str, String str2, Function0 function0, Modifier modifier, boolean z, boolean z2, Function0 function02, Integer num, Function2 function2, int changed, int defaults) {
        this.kind = 6;
        this.primary = str;
        this.tertiary = str2;
        this.extra = function0;
        this.secondary = modifier;
        this.flag = z;
        this.secondFlag = z2;
        this.extraTwo = function02;
        this.extraThree = num;
        this.trailing = function2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 2. Unlike the other constructors, it stores something other than a Modifier in
     * secondary: the Lottie variant. The Integer goes to extra.
     */
    public ComposableWrapper2(String str, String str2, Function2 function2, Integer num, LottieAnimationVariant lottieAnimationVariant, String str3, String str4, boolean z, boolean z2, int changed, int defaults) {
        this.kind = 2;
        this.primary = str;
        this.tertiary = str2;
        this.extraTwo = function2;
        this.extra = num;
        this.secondary = lottieAnimationVariant;
        this.extraThree = str3;
        this.trailing = str4;
        this.flag = z;
        this.secondFlag = z2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 3. Here flag holds the checked state and secondFlag the enabled state, and
     * primary holds the checked-change callback.
     */
    public ComposableWrapper2(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.kind = 3;
        this.flag = checked;
        this.primary = onCheckedChange;
        this.secondary = modifier;
        this.secondFlag = enabled;
        this.tertiary = shape;
        this.extraTwo = colors;
        this.extra = border;
        this.extraThree = interactionSource;
        this.trailing = content;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * obj is the Composer and obj2 an Integer. Each branch unboxes obj2 and does nothing else with
     * it, so a null or non-Integer second argument throws before the target is called.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                ButtonIconKt.ButtonIcon((String) this.primary, (Asset) this.extraTwo, (Function0) this.extra, (Modifier) this.secondary, (ButtonIcon.Type) this.extraThree, (ButtonIcon.Size) this.trailing, this.flag, this.secondFlag, (String) this.tertiary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                ButtonStickyKt.ButtonSticky((String) this.primary, (Modifier) this.secondary, (ButtonStickyType) this.extraTwo, (String) this.tertiary, (String) this.extraThree, (Function0) this.extra, (Function0) this.trailing, this.flag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                DynamicIllustrationKt.DynamicIllustration((String) this.primary, (String) this.tertiary, (Function2) this.extraTwo, (Integer) this.extra, (LottieAnimationVariant) this.secondary, (String) this.extraThree, (String) this.trailing, this.flag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                IconButtonKt.OutlinedIconToggleButton(this.flag, (Function1) this.primary, (Modifier) this.secondary, this.secondFlag, (Shape) this.tertiary, (IconToggleButtonColors) this.extraTwo, (BorderStroke) this.extra, (MutableInteractionSource) this.extraThree, (Function2) this.trailing, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // The column and the row read the same slots; they differ only in the Arrangement and
            // Alignment types that extraTwo and extra are cast to.
            case 4:
                ((Integer) obj2).intValue();
                LazyDslKt.LazyColumn((Modifier) this.secondary, (LazyListState) this.primary, (PaddingValues) this.tertiary, this.flag, (Arrangement.Vertical) this.extraTwo, (Alignment.Horizontal) this.extra, (FlingBehavior) this.extraThree, this.secondFlag, (Function1) this.trailing, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                LazyDslKt.LazyRow((Modifier) this.secondary, (LazyListState) this.primary, (PaddingValues) this.tertiary, this.flag, (Arrangement.Horizontal) this.extraTwo, (Alignment.Vertical) this.extra, (FlingBehavior) this.extraThree, this.secondFlag, (Function1) this.trailing, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, including the 6 set by its constructor, ends here and calls
            // the payment option item.
            default:
                ((Integer) obj2).intValue();
                PaymentOptionItemKt.PaymentOptionItem((String) this.primary, (String) this.tertiary, (Function0) this.extra, (Modifier) this.secondary, this.flag, this.secondFlag, (Function0) this.extraTwo, (Integer) this.extraThree, (Function2) this.trailing, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
