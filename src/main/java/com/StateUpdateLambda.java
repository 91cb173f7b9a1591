/*
 * Zero-argument callback whose variant, fixed at construction, decides what it does with one
 * MutableState. Most variants write a Boolean or null and return Unit, one reads the value back,
 * and the default returns the Boolean it wrote. Writing to the state makes Compose recompose
 * whatever reads it.
 */
package com;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class StateUpdateLambda implements Function0 {
    public final int variant;
    public final MutableState state;

    public StateUpdateLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // Variants 0 to 2 behave the same way, resetting the flag to false.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Variants 3 and 4 log under the same tag, then set the flag to true when
                // fullscreen video starts and to false when it stops.
                Timber.Forest.tag("SmartWebViewContent").d("SmartWebView: Fullscreen video started", new Object[0]);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                Timber.Forest.tag("SmartWebViewContent").d("SmartWebView: Fullscreen video stopped", new Object[0]);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 5:
                ProvidableCompositionLocal providableCompositionLocal = TokenShowcaseViewKt.LocalIsDarkMode;
                // Variant 5 clears the state to null.
                mutableState.setValue(null);
                return Unit.INSTANCE;

            case 6:
                float tooltipValue = TooltipKt.a;
                // Variant 6 returns the state's current value cast to LayoutCoordinates instead of
                // Unit; a value of any other type fails the cast.
                return (LayoutCoordinates) mutableState.getValue();
            default:
                float railValue = WideNavigationRailKt.a;
                // Any variant above 6 sets the state to true and returns that same Boolean rather
                // than Unit.
                Boolean result = Boolean.TRUE;
                mutableState.setValue(result);
                return result;
        }
    }
}
