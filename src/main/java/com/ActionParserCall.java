/*
 * Defers a call into BrazeActionParser until invoke runs: the stored action type and step data go
 * to one of two parser methods, and kind picks which one.
 */
package com;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class ActionParserCall implements Function0 {
    public final int kind; public final BrazeActionParser.ActionType type; public final com.braze.ui.actions.brazeactions.steps.StepData data;

    public ActionParserCall(BrazeActionParser.ActionType type, com.braze.ui.actions.brazeactions.steps.StepData data, int kind) {
        this.kind = kind;
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects e; every other value, negatives included, falls through to b, and both
        // receive the same two arguments.
        switch (this.kind) {
            case 0:
                return BrazeActionParser.e(this.type, this.data);
            default:
                return BrazeActionParser.b(this.type, this.data);
        }
    }
}
