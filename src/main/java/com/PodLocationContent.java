/*
 * Restart lambda that redraws one of three pod location visuals with the arguments it captured,
 * and mode picks the target. Mode 0 calls the curbside visual, mode 1 the table service visual,
 * and any other mode the full screen loader.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galsavik.order.pod.fulfillment.location.components.CurbSidePodLocationVisualKt;
import com.galsavik.order.pod.fulfillment.location.components.TableServicePodLocationVisualKt;
import com.ralnotra.compose.ui.components.FullScreenLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PodLocationContent implements Function2 {
    public final Object $alt;
    public final float $content;
    public final String $contentDescription;
    public final int $imageResId;
    public final int $$changedNonEmpty;
    public final int mode;

    /**
     * Always mode 2, with a Modifier stored in $alt, so objects built here always reach the loader
     * branch.
     */
    public PodLocationContent(String str, Modifier modifier, float f, int i, int i2) {
        this.mode = 2;
        this.$contentDescription = str;
        this.$alt = modifier;
        this.$content = f;
        this.$imageResId = i;
        this.$$changedNonEmpty = i2;
    }

    /**
     * mode comes from the last argument and $alt holds a String, so mode must be 0 or 1. Any other
     * value reaches the loader branch, whose cast of $alt to Modifier would fail.
     */
    public PodLocationContent(String str, float f, String str2, int i, int i2, int i3) {
        this.mode = i3;
        this.$contentDescription = str;
        this.$content = f;
        this.$alt = str2;
        this.$imageResId = i;
        this.$$changedNonEmpty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) this.$alt;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here $imageResId carries the changed mask: it is ORed with 1 and passed through
                // updateChangedFlags. $$changedNonEmpty goes through unchanged as the final
                // argument, and the incoming int is ignored. The table service and loader branches
                // follow the same pattern.
                CurbSidePodLocationVisualKt.CurbsidePictureAndText_uFdPcIQ(this.$contentDescription, this.$content, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.$imageResId | 1), this.$$changedNonEmpty);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.$alt;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TableServicePodLocationVisualKt.TableServicePodLocationVisual_uFdPcIQ(this.$contentDescription, this.$content, str2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$imageResId | 1), this.$$changedNonEmpty);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.$alt;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FullScreenLoaderKt.FullScreenLoader(this.$contentDescription, modifier, this.$content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$imageResId | 1), this.$$changedNonEmpty);
                return Unit.INSTANCE;
        }
    }
}
