/*
 * Supplies float values for a pull-to-refresh indicator from its state, with kind choosing which
 * value.
 */
package com;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.jvm.functions.Function0;

public final class PullRefreshValueProvider implements Function0 {
    public final int kind;
    public final PullRefreshState state;

    public PullRefreshValueProvider(PullRefreshState pullRefreshState, int kind) {
        this.kind = kind;
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                float indicatorValue = PullRefreshIndicatorKt.a;
                float result = this.state.getProgress();
                // Kind 0 snaps to 1.0 once progress reaches 1 and returns 0.3 otherwise; a NaN
                // progress fails the comparison and also yields 0.3.
                if (!(result >= 1.0f)) {
                    return 0.3f;
                }
                return 1.0f;
            }
            default: {
                // Other kinds return half of the state's f value, so 0.8 gives 0.4.
                return this.state.f.getFloatValue() * 0.5f;
            }
        }
    }
}
