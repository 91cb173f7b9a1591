/*
 * Renders one of six small icon slots for Compose, picked by switching_field, with toggled as the
 * only captured input that changes what is drawn. invoke receives the Composer and the changed
 * flags and asks the composer whether the body must run; if not, it skips to the group end. When
 * the body does run, each branch wraps its drawing in optional trace events and draws one of
 * these: a checkmark or spacer, a rotated dropdown arrow or chevron, a picker trailing icon, or a
 * light or dark mode icon. Every branch returns Unit.
 */
package com;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.filled.DarkModeKt;
import androidx.compose.material.icons.filled.LightModeKt;
import androidx.compose.material.internal.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;

import com.galsavik.figma.tokens.android.tokens.GalsaVikColors;
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject;
import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.PickerButtonKt;
import com.ralnotra.gmao.design_assets.Asset;
import com.ralnotra.gmao.design_assets.Assets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UiContentLambda implements Function2 {
    public final boolean toggled;
    /**
     * Values 0 to 4 select a named case; any other value runs the default branch, which differs
     * from case 4 only in its trace key and source label.
     */
    public final int switching_field;

    public UiContentLambda(boolean toggled, int switchingField) {
        this.switching_field = switchingField;
        this.toggled = toggled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed;
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) p1;
                changed = ((Integer) p2).intValue();
                // The first argument is true unless the low two bits of changed are 2 (binary 10).
                // With changed = 2 the composer may skip, and the else branch then jumps to the
                // group end; 0, 1 or 3 report a change. The same test opens every branch.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while a trace is running, and each start
                        // is matched by the traceEventEnd below; removing either side would leave
                        // the trace unbalanced.
                        ComposerKt.traceEventStart(1761877871, changed, -1, "com.galsavik.loyalty.SortOptionMenuItem.<anonymous> (C3RewardsListScreen.kt:258)");
                    }
                    if (this.toggled) {
                        // Separate replace-group keys for the checked and unchecked branches let
                        // the composer swap one content for the other when toggled flips, instead
                        // of reusing slots across them.
                        composer.startReplaceGroup(-691589535);
                        Assets.MonotoneIconsComponents.Checkmark checkmark = Assets.MonotoneIconsComponents.Checkmark.INSTANCE;
                        // The checkmark is sized by the icon24 token and tinted with the
                        // high-emphasis text colour read from the composition.
                        Asset.ComposeDefaultImpls.toIcon$default_cf5BqRc(null, SizeKt.size_3ABfNKs(Modifier.Companion, GalsaVikDynamicIconObject.INSTANCE.getIcon24(composer, GalsaVikDynamicIconObject.$stable)), GalsaVikColors.Text.Common.INSTANCE.getHighEmphasis(composer, GalsaVikColors.Text.Common.$stable), checkmark, composer, Assets.MonotoneIconsComponents.Checkmark.$stable << 9 | 6, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-691402388);
                        // An empty spacer of the same icon24 size keeps the occupied space
                        // identical whether toggled is true or false.
                        SpacerKt.Spacer(SizeKt.size_3ABfNKs(Modifier.Companion, GalsaVikDynamicIconObject.INSTANCE.getIcon24(composer, GalsaVikDynamicIconObject.$stable)), composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                changed = ((Integer) p2).intValue();
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(726122713, changed, -1, "androidx.compose.material.ExposedDropdownMenuDefaults.TrailingIcon.<anonymous> (ExposedDropdownMenu.kt:241)");
                    }
                    // The arrow is rotated 180 degrees when toggled and 360 otherwise, which looks
                    // the same as no rotation, so it turns upside down only when toggled; the
                    // content description is fixed text for accessibility.
                    IconKt.Icon_ww6aTOc(Icons.Filled.INSTANCE.getArrowDropDown$material(), "Trailing icon for exposed dropdown menu", RotateKt.rotate(Modifier.Companion, this.toggled ? 180.0f : 360.0f), 0L, composer2, 48, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                changed = ((Integer) p2).intValue();
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1171959902, changed, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.PickerButton.<anonymous> (PickerButton.kt:112)");
                    }
                    // All drawing is delegated to trailingIcon, which receives toggled unchanged.
                    PickerButtonKt.trailingIcon(this.toggled, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                changed = ((Integer) p2).intValue();
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1757949907, changed, -1, "com.galsavik.ui.customcomponents.ViewDetailsButton.<anonymous> (QuicklyReorderTile.kt:211)");
                    }
                    Assets.MonotoneIconsComponents.ChevronDown chevronDown = Assets.MonotoneIconsComponents.ChevronDown.INSTANCE;
                    long color = GalsaVikColors.Text.Common.INSTANCE.highEmphasis_wmQWz5c(false, composer4, GalsaVikColors.Text.Common.$stable << 3, 1);
                    // The chevron is rotated 180 degrees when toggled and left unrotated
                    // otherwise; the rotation is applied after the icon16 sizing in the modifier
                    // chain.
                    Asset.ComposeDefaultImpls.toIcon$default_cf5BqRc(null, RotateKt.rotate(SizeKt.size_3ABfNKs(Modifier.Companion, GalsaVikDynamicIconObject.INSTANCE.icon16_DwT6o7Y(false, composer4, GalsaVikDynamicIconObject.$stable << 3, 1)), !this.toggled ? 0.0f : 180.0f), color, chevronDown, composer4, Assets.MonotoneIconsComponents.ChevronDown.$stable << 9 | 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                changed = ((Integer) p2).intValue();
                ProvidableCompositionLocal compositionLocal = TokenShowcaseViewKt.LocalIsDarkMode;
                if (composer5.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1319532613, changed, -1, "com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensMenuScreen.<anonymous>.<anonymous>.<anonymous> (TokenShowcaseView.kt:150)");
                    }
                    androidx.compose.material.icons.Icons.Filled filled = androidx.compose.material.icons.Icons.Filled.INSTANCE;
                    // When toggled is true, the LightMode icon is shown with "Switch to Light
                    // Mode"; otherwise the DarkMode icon is shown with "Switch to Dark Mode". Both
                    // choices test the same flag, so icon and description always change together;
                    // no modifier is passed.
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(this.toggled ? LightModeKt.getLightMode(filled) : DarkModeKt.getDarkMode(filled), this.toggled ? "Switch to Light Mode" : "Switch to Dark Mode", (Modifier) null, 0L, composer5, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for any switching_field outside 0 to 4; it draws the same mode icon as case
            // 4, under a different trace key.
            default:
                Composer composer6 = (Composer) p1;
                changed = ((Integer) p2).intValue();
                ProvidableCompositionLocal compositionLocal2 = TokenShowcaseViewKt.LocalIsDarkMode;
                if (composer6.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(22451636, changed, -1, "com.galsavik.figma.tokens.android.tokens.showcase.TokenDetailsScreen.<anonymous>.<anonymous>.<anonymous> (TokenShowcaseView.kt:352)");
                    }
                    androidx.compose.material.icons.Icons.Filled filled2 = androidx.compose.material.icons.Icons.Filled.INSTANCE;
                    androidx.compose.material3.IconKt.Icon_ww6aTOc(this.toggled ? LightModeKt.getLightMode(filled2) : DarkModeKt.getDarkMode(filled2), this.toggled ? "Switch to Light Mode" : "Switch to Dark Mode", (Modifier) null, 0L, composer6, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
