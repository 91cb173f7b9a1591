/*
 * Supplies the composable content lambda for Material 3 navigation items, with kind choosing among
 * four bodies: the navigation bar label, the animated navigation item, the plain navigation item,
 * and the navigation rail label. Each body follows the same Compose steps: decide from the changed
 * bits whether to run or skip, wrap the work in optional trace events, and return Unit. The types
 * held by colors and extra depend on kind, and the two fixed-kind constructors place their
 * arguments in the slots branches 1 and 2 cast them from.
 */
package com;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.tokens.NavigationBarTokens;
import androidx.compose.material3.tokens.NavigationRailVerticalItemTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContent implements Function2 {
    /**
     * Bar or rail item colors for kind 0 and other values, NavigationItemColors for kind 1, and a
     * label TextStyle for kind 2.
     */
    public final Object colors;
    public final boolean enabled;
    /**
     * The color animation spec for kind 0 and other values, the State read for kind 1, and
     * NavigationItemColors for kind 2.
     */
    public final Object extra;
    public final Function2 function;
    public final int kind;
    public final boolean selected;

    /**
     * Stores the animation spec in extra, which fits the branches for kind 0 and for values other
     * than 1 and 2.
     */
    public NavigationItemContent(Object colors, boolean selected, boolean enabled, FiniteAnimationSpec finiteAnimationSpec, Function2 content, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.extra = finiteAnimationSpec;
        this.function = content;
    }

    /**
     * Called by Compose with the Composer and the changed-parameter bit mask boxed as a Number.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Passes whether the low two bits differ from 2 and the value of bit 0; changed 2
                // gives false and 0, letting an unchanged call skip, and changed 6 also gives
                // false since 6 & 3 is 2.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace start and end are both guarded by the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802208206, changed, -1, "androidx.compose.material3.NavigationBarItem.<anonymous>.<anonymous> (NavigationBar.kt:227)");
                    }
                    TextStyle value = TypographyKt.getValue(NavigationBarTokens.INSTANCE.getLabelTextFont(), composer, 6);
                    // The text color target depends on selected and enabled and is animated with
                    // the stored spec; the animated Color is unboxed to its packed value and
                    // provided with the label style around the content.
                    ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(((Color) SingleValueAnimationKt.animateColorAsState_euL9pac(((NavigationBarItemColors) this.colors).textColor_WaAFU9c$material3(this.selected, this.enabled), (FiniteAnimationSpec) this.extra, null, null, composer, 0, 12).getValue()).unbox_impl(), value, this.function, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must move the composer to the end of the group so later groups stay
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(22475789, changed2, -1, "androidx.compose.material3.AnimatedNavigationItem.<anonymous>.<anonymous> (NavigationItem.kt:387)");
                    }
                    // The label style is read from the stored State each time this body runs, then
                    // passed with the colors and flags to NavigationItemKt.e.
                    NavigationItemKt.e(this.selected, NavigationItemKt._access$AnimatedNavigationItem_DQd_Gtc$lambda$26$lambda$19((State) this.extra), (NavigationItemColors) this.colors, this.enabled, this.function, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1062206119, changed3, -1, "androidx.compose.material3.NavigationItem.<anonymous> (NavigationItem.kt:254)");
                    }
                    // Uses the TextStyle stored in colors and the NavigationItemColors stored in
                    // extra, the reverse of kind 1's slots.
                    NavigationItemKt.e(this.selected, (TextStyle) this.colors, (NavigationItemColors) this.extra, this.enabled, this.function, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 and 2 runs the rail label body, which mirrors kind 0 with
            // rail typography and NavigationRailItemColors.
            default:
                Composer composer4 = (Composer) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2056532825, changed4, -1, "androidx.compose.material3.NavigationRailItem.<anonymous>.<anonymous> (NavigationRail.kt:231)");
                    }
                    TextStyle value2 = TypographyKt.getValue(NavigationRailVerticalItemTokens.INSTANCE.getLabelTextFont(), composer4, 6);
                    ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(((Color) SingleValueAnimationKt.animateColorAsState_euL9pac(((NavigationRailItemColors) this.colors).textColor_WaAFU9c$material3(this.selected, this.enabled), (FiniteAnimationSpec) this.extra, null, null, composer4, 0, 12).getValue()).unbox_impl(), value2, this.function, composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1: the State goes in extra and the colors in colors.
     */
    public NavigationItemContent(boolean selected, NavigationItemColors navigationItemColors, boolean enabled, Function2 content, State state) {
        this.kind = 1;
        this.selected = selected;
        this.colors = navigationItemColors;
        this.enabled = enabled;
        this.function = content;
        this.extra = state;
    }

    /**
     * Fixes kind 2: the text style goes in colors and the colors in extra.
     */
    public NavigationItemContent(boolean selected, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean enabled, Function2 content) {
        this.kind = 2;
        this.selected = selected;
        this.colors = textStyle;
        this.extra = navigationItemColors;
        this.enabled = enabled;
        this.function = content;
    }
}
