/*
 * Implements Compose Easing by choosing a curve from an int kind fixed at construction: elastic
 * in, out and in-out, a four-arc parabolic bounce, two curves built by remapping
 * EasingFunctionsKt.F, and the identity for any other kind. transform maps a progress fraction to
 * an eased value. The elastic kinds return exactly 0 and 1 at the ends, while the other kinds rely
 * on their formulas.
 */
package com;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingCurve implements Easing {
    /**
     * Selects the curve: 0 to 5 pick the cases in transform, and any other value gives the
     * identity curve.
     */
    public final int kind;

    public EasingCurve(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float fraction) {
        float result;
        switch (this.kind) {
            case 0: {
                // elastic ease-in
                CubicBezierEasing ease = EasingFunctionsKt.a;
                // The endpoints are returned directly because the oscillating formula alone gives
                // a small nonzero value at 0.
                if (fraction == 0.0f) {
                    result = 0.0f;
                } else if (fraction == 1.0f) {
                    result = 1.0f;
                } else {
                    float scaled = fraction * 10.0f;
                    double amplitude = -(float) Math.pow(2.0f, scaled - 10.0f);
                    // Worked example: fraction 0.5 gives scaled 5 and amplitude -2^-5 = -0.03125.
                    // The sine term evaluates to 0.5, so the result is -0.015625, which dips below
                    // zero.
                    result = (float) (Math.sin((scaled - 10.75f) * 2.0943951023931953) * amplitude);
                }
                return result;
            }
            case 1: {
                // elastic ease-out
                CubicBezierEasing ease = EasingFunctionsKt.a;
                if (fraction == 0.0f) {
                    result = 0.0f;
                } else if (fraction == 1.0f) {
                    result = 1.0f;
                } else {
                    double amplitude = (float) Math.pow(2.0f, -10.0f * fraction);
                    // Worked example: fraction 0.5 gives amplitude 0.03125 and a sine term of 0.5,
                    // so the result is 1.015625, which overshoots above 1.
                    result = (float) (Math.sin((fraction * 10.0f - 0.75f) * 2.0943951023931953) * amplitude + 1.0f);
                }
                return result;
            }
            case 2: {
                // elastic ease-in-out
                CubicBezierEasing ease = EasingFunctionsKt.a;
                if (fraction == 0.0f) {
                    result = 0.0f;
                } else if (fraction == 1.0f) {
                    result = 1.0f;
                } else if (0.0f <= fraction && fraction <= 0.5f) {
                    double base = 2.0f;
                    float scaled = fraction * 20.0f;
                    double amplitude = (float) Math.pow(base, scaled - 10.0f);
                    result = (float) (-(Math.sin((scaled - 11.125f) * 1.3962634015954636) * amplitude) / base);
                } else {
                    double base = 2.0f;
                    // The exponent falls from 0 at 0.5 toward -10 at 1, so the oscillation decays
                    // toward the final value of 1.
                    double amplitude = (float) Math.pow(base, -20.0f * fraction + 10.0f);
                    result = (float) (Math.sin((fraction * 20.0f - 11.125f) * 1.3962634015954636) * amplitude / base) + 1.0f;
                }
                return result;
            }
            case 3: {
                // bounce ease-out
                CubicBezierEasing ease = EasingFunctionsKt.a;
                // Four parabolas share the curvature 7.5625, and each later one sits on a higher
                // floor of 0.75, 0.9375 or 0.984375. The first arc reaches about 1.0 at its
                // boundary 0.36363637.
                if (fraction < 0.36363637f) {
                    result = 7.5625f * fraction * fraction;
                } else if (fraction < 0.72727275f) {
                    float shifted = fraction - 0.54545456f;
                    result = 7.5625f * shifted * shifted + 0.75f;
                } else if (fraction < 0.90909094f) {
                    float shifted = fraction - 0.8181818f;
                    result = 7.5625f * shifted * shifted + 0.9375f;
                } else {
                    float shifted = fraction - 0.95454544f;
                    // At fraction 1, shifted is about 0.0454546 and 7.5625 times its square is
                    // 0.015625, so the curve ends at exactly 1.0.
                    result = 7.5625f * shifted * shifted + 0.984375f;
                }
                return result;
            }
            // Point-reflects F by evaluating it at 1 - fraction and subtracting the result from 1;
            // for example, fraction 0.25 uses F(0.75).
            case 4:
                // bounce ease-in
                return 1 - EasingFunctionsKt.F.transform(1.0f - fraction);
            case 5:
                // bounce ease-in-out
                if (fraction < 0.5d) {
                    // First half: the input 1 - 2×fraction runs from 1 down to 0, and the mirrored
                    // value is halved. For example, fraction 0.25 uses F(0.5).
                    return (1 - EasingFunctionsKt.F.transform(1.0f - (fraction * 2.0f))) / 2.0f;
                }
                // Second half: fraction 0.75 evaluates F(0.5), adds 1 and halves, so this half is
                // F/2 shifted up by 0.5.
                return (EasingFunctionsKt.F.transform((fraction * 2.0f) - 1.0f) + 1) / 2.0f;
            // Any kind outside 0 to 5 returns the input fraction unchanged.
            default: {
                // linear
                CubicBezierEasing ease = EasingKt.a;
                return fraction;
            }
        }
    }
}
