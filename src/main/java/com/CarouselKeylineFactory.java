/*
 * Computes a carousel keyline list from two float inputs, using the hero strategy when variant is
 * 0 and the multi-browse strategy otherwise. Dp-valued fields are converted to pixels with the
 * captured Density. The item count is read again on every call from the carousel state's
 * page-count provider.
 */
package com;

import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.carousel.KeylinesKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CarouselKeylineFactory implements Function2 {
    /**
     * 0 selects heroKeylineList; any other value selects multiBrowseKeylineList.
     */
    public final int variant;
    public final Density density;
    /**
     * In dp; in the hero case a NaN value passes null instead of a converted size.
     */
    public final float itemSize;
    public final CarouselState state;
    public final float minSmallItemSize;
    public final float maxSmallItemSize;

    public CarouselKeylineFactory(Density density, float itemSize, CarouselState state, float minSmallItemSize, float maxSmallItemSize, int variant) {
        this.variant = variant;
        this.density = density;
        this.itemSize = itemSize;
        this.state = state;
        this.minSmallItemSize = minSmallItemSize;
        this.maxSmallItemSize = maxSmallItemSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        float floatValue = (Float) obj;
        float floatValue2 = (Float) obj2;
        switch (i) {
            case 0:
                float f = this.itemSize;
                boolean isNaN = Float.isNaN(f);
                Density density = this.density;
                // The two float arguments pass through unchanged as the second and fourth
                // arguments, and the minimum and maximum small item sizes are converted from dp to
                // px.
                return KeylinesKt.heroKeylineList(density, floatValue, isNaN ? null : Float.valueOf(density.toPx_0680j_4(f)), floatValue2, ((Number) ((Function0) this.state.getPagerState$material3().getPageCountState().getValue()).invoke()).intValue(), true, density.toPx_0680j_4(this.minSmallItemSize), density.toPx_0680j_4(this.maxSmallItemSize));
            default:
                Density density2 = this.density;
                // The page count comes from invoking the Function0 held in the pager's page-count
                // state, so it reflects the count at call time.
                return KeylinesKt.multiBrowseKeylineList(density2, floatValue, density2.toPx_0680j_4(this.itemSize), floatValue2, ((Number) ((Function0) this.state.getPagerState$material3().getPageCountState().getValue()).invoke()).intValue(), density2.toPx_0680j_4(this.minSmallItemSize), density2.toPx_0680j_4(this.maxSmallItemSize));
        }
    }
}
