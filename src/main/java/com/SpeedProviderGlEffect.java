/*
 * Leaves every video frame unchanged: it uses a passthrough shader and reports itself as a no-op
 * for any size. Only timing is affected, because getDurationAfterEffectApplied delegates to
 * SpeedProviderUtil with the stored speed provider.
 */
package com;

import android.content.Context;

import androidx.media3.common.audio.SpeedProvider;
import androidx.media3.common.util.SpeedProviderUtil;
import androidx.media3.effect.GlEffect;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.effect.PassthroughShaderProgram;

import java.util.Objects;

public final class SpeedProviderGlEffect implements GlEffect {
    public final SpeedProvider speedProvider;

    @Override // androidx.media3.effect.GlEffect
    public final boolean isNoOp(int inputWidth, int inputHeight) {
        return true;
    }

    public SpeedProviderGlEffect(SpeedProvider speedProvider) {
        this.speedProvider = speedProvider;
    }

    @Override // androidx.media3.effect.GlEffect
    public final GlShaderProgram toGlShaderProgram(Context context, boolean useHdr) {
        return new PassthroughShaderProgram();
    }

    @Override // androidx.media3.effect.GlEffect
    public final long getDurationAfterEffectApplied(long durationUs) {
        return SpeedProviderUtil.getDurationAfterSpeedProviderApplied(this.speedProvider, durationUs);
    }

    /**
     * Two instances are equal when their speed providers are equal, which is consistent with
     * hashCode being derived only from the provider.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SpeedProviderGlEffect)) {
            return false;
        }
        return Objects.equals(this.speedProvider, ((SpeedProviderGlEffect) obj).speedProvider);
    }

    @Override
    public final int hashCode() {
        return this.speedProvider.hashCode() + 17;
    }
}
