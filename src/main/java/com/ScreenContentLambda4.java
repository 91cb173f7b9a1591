/*
 * One composable lambda shared by six screens: invoke(composer, changed) switches on variant and
 * calls one composable with the stored text. Variants 0, 2, 3 and 4 call ConsentDescription,
 * LoadingScreen, DisclaimerText and unavailableWarning, and any other value calls emptyState; each
 * gets number as the basis for its changed flags. Variant 1 instead draws a 44 dp AppImage of the
 * text, passes number as an image argument, and handles skipping and tracing itself.
 */
package com;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Dp;

import com.galsavik.consent.component.ConsentDescriptionKt;
import com.galsavik.order.orderwall.OrderWallContentKt;
import com.galsavik.ui.customcomponents.QuicklyReorderTileKt;
import com.ralnotra.compose.feature.globalcampaign.LoadingScreenKt;
import com.ralnotra.compose.ui.components.AppImageKt;
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {

    public final int variant;

    public final String text;

    /**
     * Its meaning depends on variant: in variant 1 it is an image argument, and in every other
     * variant it is the source of the callee's changed flags.
     */
    public final int number;

    public ScreenContentLambda4(String text, int number, int variant) {
        this.variant = variant;
        this.text = text;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        String str = this.text;
        boolean z = true;
        int number = this.number;
        Composer composer = (Composer) obj;
        // Only variant 1 reads changed; the other variants forward flags derived from number.
        int changed = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // number | 1 sets the lowest bit before updateChangedFlags derives the flags
                // passed to the callee.
                ConsentDescriptionKt.ConsentDescription(str, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            case 1:
                // shouldExecute gets false only when changed & 3 equals 2 (for example when
                // changed is 6). When it returns false, the group is skipped to its end and
                // nothing is drawn.
                if (composer.shouldExecute((changed & 3) == 2 ? false : z, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-904114150, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ExplainerItem.<anonymous>.<anonymous> (ExplainerItem.kt:66)");
                    }
                    Modifier sizeModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(44));
                    // The semantics lambda is created once and cached in the composition's
                    // remembered slot, so later recompositions reuse the same instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SemanticsLambda2(12);
                        composer.updateRememberedValue(remembered);
                    }
                    // The sized image's semantics are cleared and replaced by the cached lambda;
                    // number goes to AppImage as its fourth argument.
                    AppImageKt.AppImage(this.text, SemanticsModifierKt.clearAndSetSemantics(sizeModifier, (Function1) remembered), null, Integer.valueOf(this.number), 0, null, null, ContentScale.Companion.getFit(), composer, 12582912, 116);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LoadingScreenKt.LoadingScreen(str, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            case 3:
                OrderWallContentKt.DisclaimerText(str, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            case 4:
                QuicklyReorderTileKt.unavailableWarning(str, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            default:
                StorybookComponentListScreenKt.emptyState(str, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
        }
    }
}
