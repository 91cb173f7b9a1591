/*
 * Does two unrelated jobs over one shared MutableState, chosen by kind. Kinds 0 to 3 are popup
 * position callbacks: from the anchor and menu IntRects they compute a transform origin and write
 * it, boxed, into the state. Kinds 0 and 3 use material3's MenuKt, and kinds 1 and 2 use the
 * material one. Kind 4 and any other value are composable bodies that read the state as a Boolean
 * and draw a filled icon tinted with the theme's onSurface color. The state's value type must
 * therefore match the kind it is paired with.
 */
package com;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DarkModeKt;
import androidx.compose.material.icons.filled.LightModeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DarkModeToggleLambda implements Function2 {
    public final int kind;
    /**
     * Holds a TransformOrigin for kinds 0 to 3 and a Boolean for the icon kinds; the Boolean cast
     * in the icon branches throws if the state holds the other type.
     */
    public final MutableState darkModeState;

    public DarkModeToggleLambda(MutableState state, int kind) {
        this.kind = kind;
        this.darkModeState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        final String darkModeLabel = "Switch to Dark Mode";
        // Always false, so the first shouldExecute argument reduces to whether the low two mask
        // bits differ from 2.
        boolean skipFallback = false;
        MutableState mutableState = this.darkModeState;
        switch (kind) {
            case 0:
                IntRect anchorBounds = (IntRect) obj;
                IntRect menuBounds = (IntRect) obj2;
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                // The packed TransformOrigin value is boxed so it can be stored in the generic
                // state.
                mutableState.setValue(TransformOrigin.box_impl(MenuKt.calculateTransformOrigin(anchorBounds, menuBounds)));
                return Unit.INSTANCE;
            case 1:
                IntRect materialAnchorBounds = (IntRect) obj;
                IntRect materialMenuBounds = (IntRect) obj2;
                PopupProperties materialPopupProperties = androidx.compose.material.AndroidMenu_androidKt.a;
                mutableState.setValue(TransformOrigin.box_impl(androidx.compose.material.MenuKt.calculateTransformOrigin(materialAnchorBounds, materialMenuBounds)));
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(TransformOrigin.box_impl(androidx.compose.material.MenuKt.calculateTransformOrigin((IntRect) obj, (IntRect) obj2)));
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(TransformOrigin.box_impl(MenuKt.calculateTransformOrigin((IntRect) obj, (IntRect) obj2)));
                return Unit.INSTANCE;
            case 4:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // With changed 6, the low bits are 6 & 3 = 2, so the first argument is false and
                // running depends on the force bit 6 & 1 = 0 and on the composer. With changed 1,
                // the low bits are 1, so the first argument is true.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : skipFallback, intValue & 1)) {
                    // Start and end trace events are each emitted only while a trace is in
                    // progress, and they bracket the icon call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-465398520, intValue, -1, "com.example.gmal.design_assets.showcase.IconShowcaseView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IconShowcaseView.kt:72)");
                    }
                    // A true state shows the LightMode icon described as Switch to Light Mode. A
                    // false state shows DarkMode described as Switch to Dark Mode. The state is
                    // read twice, and the modifier is passed as null.
                    IconKt.Icon_ww6aTOc(((Boolean) mutableState.getValue()).booleanValue() ? LightModeKt.getLightMode(Icons.Filled.INSTANCE) : DarkModeKt.getDarkMode(Icons.Filled.INSTANCE), ((Boolean) mutableState.getValue()).booleanValue() ? "Switch to Light Mode" : darkModeLabel, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still has to move past this group's content so that the composer
                    // stays aligned with the caller.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws the same icon as kind 4 but with its own trace key, so traces can tell the two
            // apart.
            default:
                Composer defaultComposer = (Composer) obj;
                int defaultChanged = ((Integer) obj2).intValue();
                if (defaultComposer.shouldExecute((defaultChanged & 3) != 2 ? true : skipFallback, defaultChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-488676597, defaultChanged, -1, "com.example.gmao.design_assets.showcase.IconShowcaseView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IconShowcaseView.kt:72)");
                    }
                    IconKt.Icon_ww6aTOc(((Boolean) mutableState.getValue()).booleanValue() ? LightModeKt.getLightMode(Icons.Filled.INSTANCE) : DarkModeKt.getDarkMode(Icons.Filled.INSTANCE), ((Boolean) mutableState.getValue()).booleanValue() ? "Switch to Light Mode" : "Switch to Dark Mode", null, MaterialTheme.INSTANCE.getColorScheme(defaultComposer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), defaultComposer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
