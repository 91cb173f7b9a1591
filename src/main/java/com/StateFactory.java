/*
 * Zero-argument factory that builds a value from a stored string and long, chosen by kind. Kind 1
 * builds a new TextFieldState on each call, and kind 0 and every other kind call static helpers.
 */
package com;

import androidx.compose.foundation.text.input.TextFieldState;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int kind;
    public final String value;
    public final long selection;

    public StateFactory(String value, long selection, int kind) {
        this.kind = kind;
        this.value = value;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This helper takes the long first and the string second, the reverse of the other
                // branches.
                return BrazeUser.F(this.selection, this.value);
            case 1:
                // Each invoke creates a fresh TextFieldState with the long as its initial
                // selection and null as the third argument.
                return new TextFieldState(this.value, this.selection, null);
            default:
                return bo.app.qc.b(this.value, this.selection);
        }
    }
}
