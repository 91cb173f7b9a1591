/*
 * Packages a deferred call to one of two Compose library composables as a Function2 that takes a
 * Composer and a changed value. The first constructor captures a modal navigation drawer call and
 * the second a slider thumb call. Both constructors fill the same three untyped slots, so invoke
 * casts them back to the types that variant's constructor stored. On each call the captured
 * changed flags get their lowest bit set and pass through updateChangedFlags, defaultFlags is
 * forwarded as captured, the second argument is ignored, and Unit is returned.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 implements Function2 {
    /**
     * Holds the DrawerState for variant 0 and the SliderColors for variant 1; the casts in invoke
     * rely on this pairing.
     */
    public final Object tertiary;
    /**
     * Holds the content Function2 for variant 0 and the MutableInteractionSource for variant 1.
     */
    public final Object secondary;
    public final long packedValue;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Holds the drawerContent Function2 for variant 0 and the SliderDefaults receiver for variant
     * 1.
     */
    public final Object primary;
    public final Modifier modifier;
    public final boolean enabled;
    // 0 runs the modal navigation drawer, 1 runs the slider thumb
    public final int variant;

    public ComposeLambda4(Function2 drawerContent, Modifier modifier, DrawerState drawerState, boolean enabled, long packedValue, Function2 content, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.primary = drawerContent;
        this.modifier = modifier;
        this.tertiary = drawerState;
        this.enabled = enabled;
        this.packedValue = packedValue;
        this.secondary = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeLambda4(SliderDefaults sliderDefaults, MutableInteractionSource interactionSource, Modifier modifier, SliderColors sliderColors, boolean enabled, long packedValue, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.primary = sliderDefaults;
        this.secondary = interactionSource;
        this.modifier = modifier;
        this.tertiary = sliderColors;
        this.enabled = enabled;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any variant other than 1 falls to default and runs the drawer; case 1 is empty and drops
        // out of the switch to the thumb call below.
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerObject;
                float drawerConstant = NavigationDrawerKt.a;
                NavigationDrawerKt.ModalNavigationDrawer_FHprtrg((Function2)this.primary, this.modifier, (DrawerState)this.tertiary, this.enabled, this.packedValue, (Function2)this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        // The thumb is called on the receiver captured in primary, with the same flag handling as
        // the drawer path.
        Composer composer = (Composer)composerObject;
        SliderDefaults sliderInstance = SliderDefaults.INSTANCE;
        ((SliderDefaults)this.primary).Thumb_9LiSoMs((MutableInteractionSource)this.secondary, this.modifier, (SliderColors)this.tertiary, this.enabled, this.packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
