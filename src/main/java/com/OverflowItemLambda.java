/*
 * Turns a flow layout overflow state into a composable lambda that renders overflow content. The
 * variant selects one of twelve fixed pairs, each made of an integer passed to
 * composableLambdaInstance and an OverflowContentLambda variant. The state and the captured
 * content function are handed to the inner lambda. Each call creates a new instance with true
 * passed as the second argument.
 */
package com;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OverflowItemLambda implements Function1 {
    /**
     * Selects the case; any value outside 0 to 10 takes the default branch.
     */
    public final int variant;
    /**
     * Passed unchanged to the inner lambda in every case.
     */
    public final Function3 content;

    public OverflowItemLambda(int variant, Function3 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so an argument that is not an overflow state fails
        // for every variant.
        FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) obj;
        switch (this.variant) {
            case 0:
                // Each case passes its own fixed integer and true to composableLambdaInstance;
                // only the integer and the inner variant differ between cases.
                return ComposableLambdaKt.composableLambdaInstance(494662780, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 0));
            case 1:
                // The inner variant does not always equal this variant. Here 1 maps to 2 and 2
                // maps to 1; likewise 4 and 5 swap, 10 maps to 11, and the default maps to 10.
                return ComposableLambdaKt.composableLambdaInstance(1829455235, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 2));
            case 2:
                return ComposableLambdaKt.composableLambdaInstance(-800948529, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 1));
            case 3:
                return ComposableLambdaKt.composableLambdaInstance(1173882609, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 3));
            case 4:
                return ComposableLambdaKt.composableLambdaInstance(2006590568, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 5));
            case 5:
                return ComposableLambdaKt.composableLambdaInstance(-628801663, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 4));
            case 6:
                return ComposableLambdaKt.composableLambdaInstance(-1176120337, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 6));
            case 7:
                return ComposableLambdaKt.composableLambdaInstance(1455675245, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 7));
            case 8:
                return ComposableLambdaKt.composableLambdaInstance(-892739916, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 8));
            case 9:
                return ComposableLambdaKt.composableLambdaInstance(1742323353, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 9));
            case 10:
                return ComposableLambdaKt.composableLambdaInstance(-1862526094, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 11));
            default:
                return ComposableLambdaKt.composableLambdaInstance(-982932461, true, new OverflowContentLambda(flowLayoutOverflowState, this.content, 10));
        }
    }
}
