/*
 * Adapts a float-based decay spec to Compose's generic DecayAnimationSpec, so it can be used
 * wherever a typed decay spec is expected.
 */
package com;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.FloatDecayAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDecayAnimationSpec;

public final class DecaySpecAdapter implements DecayAnimationSpec {
    public final FloatDecayAnimationSpec floatSpec;

    public DecaySpecAdapter(FloatDecayAnimationSpec floatDecayAnimationSpec) {
        this.floatSpec = floatDecayAnimationSpec;
    }

    /**
     * The converter is ignored. Each call returns a new FloatDecayVectorizedSpec that wraps the
     * same floatSpec.
     */
    @Override // androidx.compose.animation.core.DecayAnimationSpec
    public final VectorizedDecayAnimationSpec vectorize(TwoWayConverter twoWayConverter) {
        return new FloatDecayVectorizedSpec(this.floatSpec);
    }
}
