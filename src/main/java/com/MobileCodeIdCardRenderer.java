/*
 * A Compose restart lambda that is invoked with a Composer and an Integer. It calls one of two
 * composable functions again, passing the six captured strings and the captured action. The
 * selector, set once at construction, decides which function runs. Both branches pass the same
 * arguments and differ only in their target.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.mobilecode.MobileCodeIdCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MobileCodeIdCardRenderer implements Function2 {
    // 0 renders MobileCodeIdCardKt.c, any other value MobileCodeIdCardKt.b
    public final int selector;
    /**
     * The six strings are passed by position, so their order must match the parameter order of the
     * functions being called.
     */
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final Function0 action;
    // Compose changed flags of the caller
    public final int changed;

    public MobileCodeIdCardRenderer(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, Function0 action, int changed, int selector) {
        this.selector = selector;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the low bit of the captured flags, which Compose reads as a forced
                // recomposition, before updateChangedFlags adjusts them; for instance, 6 becomes
                // 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MobileCodeIdCardKt.c(this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Handles the flags exactly as the first branch does, so the only difference is
                // which function receives the call.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MobileCodeIdCardKt.b(this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
