/*
 * Re-runs one of six composable functions with arguments captured when the object was built, so a
 * scope can be restarted with the same inputs. Each constructor sets kind and places its arguments
 * in shared generic Object slots, using a slot layout of its own. invoke switches on kind, casts
 * the slots back and calls the target with the supplied composer. The casts in each invoke case
 * must mirror the assignments in the matching constructor, so a slot moved in one place has to
 * move in the other. The changed value handed to invoke is unboxed but not used; the stored flag
 * words are sent instead.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.google.maps.android.compose.InputHandlerKt;
import com.ralnotra.compose.ui.figmacomponents.InUseKt;
import com.ralnotra.compose.ui.figmacomponents.NearbyRestaurantsMapKt;
import com.ralnotra.compose.ui.figmacomponents.Variant;
import com.ralnotra.compose.ui.figmacomponents.qas.RedemptionConfirmationQASKt;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {

    /**
     * Selects the target: 0 DateInputTextField, 1 InUse, 2 InputHandler, 3 NavHost, 4
     * NearbyRestaurantsMap, and any other value RedemptionConfirmationQAS; the constructors only
     * ever set 0 to 5.
     */
    public final int kind;
    /**
     * Slots run arg0 to arg9 plus arg11, with no arg10. Every constructor fills all eleven, and
     * what each slot holds depends entirely on kind.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg11;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    /**
     * For kinds 1 to 5 this is the first changed mask of the target call. For kind 0 it is instead
     * an ordinary int argument, passed straight through as DateInputTextField's seventh parameter.
     */
    public final int changedFlags;
    /**
     * Second changed mask; for kind 0 it is the only one, and it gets its low bit set before the
     * call.
     */
    public final int changedFlags2;
    /**
     * Default-parameter mask, passed raw for kinds 1 to 5 and through updateChangedFlags for kind
     * 0.
     */
    public final int defaultFlags;

    /**
     * kind 0 layout: modifier in arg0, initial date millis in arg1, the Function1 in arg2,
     * calendar model in arg3 and the two Function2 in arg4 and arg5. Validator, format, locale and
     * colors fill arg6 to arg9, and the focus requester goes in arg11.
     */
    public ComposableLambdaWrapper2(Modifier modifier,
                                    Long initialSelectedDateMillis,
                                    Function1 arg2,
                                    CalendarModel calendarModel,
                                    Function2 arg4,
                                    Function2 arg5,
                                    int changedFlags,
                                    DateInputValidator dateInputValidator,
                                    DateInputFormat dateInputFormat,
                                    Locale locale,
                                    DatePickerColors datePickerColors,
                                    FocusRequester focusRequester,
                                    int changedFlags2,
                                    int defaultFlags) {
        this.kind = 0;
        this.arg0 = modifier;
        this.arg1 = initialSelectedDateMillis;
        this.arg2 = arg2;
        this.arg3 = calendarModel;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
        this.arg6 = dateInputValidator;
        this.arg7 = dateInputFormat;
        this.arg8 = locale;
        this.arg9 = datePickerColors;
        this.arg11 = focusRequester;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 1 layout: the four leading strings fill arg1 to arg4 and the modifier goes to arg0,
     * even though it is InUse's fifth argument. Variant sits in arg5, the later two strings in
     * arg6 and arg7, and the three Function0 in arg8, arg9 and arg11.
     */
    public ComposableLambdaWrapper2(String arg1,
                                    String arg2,
                                    String arg3,
                                    String arg4,
                                    Modifier modifier,
                                    Variant variant,
                                    String arg6,
                                    String arg7,
                                    Function0 arg8,
                                    Function0 arg9,
                                    Function0 arg11,
                                    int changedFlags,
                                    int changedFlags2,
                                    int defaultFlags) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg0 = modifier;
        this.arg5 = variant;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg11 = arg11;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 2 layout: eleven Function1 handlers, with the first parameter stored in arg2 and the
     * second in arg0. invoke reads arg2, then arg0, then arg1, so the handlers reach InputHandler
     * in parameter order.
     */
    public ComposableLambdaWrapper2(Function1 arg2,
                                    Function1 arg0,
                                    Function1 arg1,
                                    Function1 arg3,
                                    Function1 arg4,
                                    Function1 arg5,
                                    Function1 arg6,
                                    Function1 arg7,
                                    Function1 arg8,
                                    Function1 arg9,
                                    Function1 arg11,
                                    int changedFlags,
                                    int changedFlags2,
                                    int defaultFlags) {
        this.kind = 2;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg11 = arg11;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 3 layout: controller in arg1, first string in arg3, modifier in arg0, alignment in arg4
     * and second string in arg5. The six Function1 go to arg2, arg6 to arg9 and arg11, in the
     * order the NavHost call in invoke reads them.
     */
    public ComposableLambdaWrapper2(NavHostController navHostController,
                                    String arg3,
                                    Modifier modifier,
                                    Alignment alignment,
                                    String arg5,
                                    Function1 arg2,
                                    Function1 arg6,
                                    Function1 arg7,
                                    Function1 arg8,
                                    Function1 arg9,
                                    Function1 arg11,
                                    int changedFlags,
                                    int changedFlags2,
                                    int defaultFlags) {
        this.kind = 3;
        this.arg1 = navHostController;
        this.arg3 = arg3;
        this.arg0 = modifier;
        this.arg4 = alignment;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg11 = arg11;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 4 layout: the five strings fill arg0, arg1, arg3, arg5 and arg6, leaving arg2 for the
     * Function1 and arg4 for the Function2. The map call takes those two after the lists in arg7
     * and arg8.
     */
    public ComposableLambdaWrapper2(String arg0,
                                    String arg1,
                                    String arg3,
                                    String arg5,
                                    String arg6,
                                    List arg7,
                                    List arg8,
                                    Function1 arg2,
                                    Function2 arg4,
                                    Function0 arg9,
                                    Function0 arg11,
                                    int changedFlags,
                                    int changedFlags2,
                                    int defaultFlags) {
        this.kind = 4;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg9 = arg9;
        this.arg11 = arg11;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 5 layout: the NavController lands in arg6 and the Function2 in arg4, out of parameter
     * order. invoke passes arg3, arg5, arg6, then arg4 to restore that order.
     */
    public ComposableLambdaWrapper2(String arg0,
                                    String arg1,
                                    String arg2,
                                    Function0 arg3,
                                    Function0 arg5,
                                    NavController navController,
                                    Function2 arg4,
                                    String arg7,
                                    String arg8,
                                    String arg9,
                                    String arg11,
                                    int changedFlags,
                                    int changedFlags2,
                                    int defaultFlags) {
        this.kind = 5;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg6 = navController;
        this.arg4 = arg4;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg11 = arg11;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PaddingValues paddingValues = DateInputKt.a;
                // OR with 1 sets the lowest bit of changedFlags2 before updateChangedFlags adjusts
                // it; that is the same bit BirthDayFieldContent hands to shouldExecute. With
                // changedFlags2 = 6, the value entering updateChangedFlags is 7. Unlike the other
                // cases, defaultFlags also goes through updateChangedFlags here.
                DateInputKt.DateInputTextField_xJ3Ic0Y((Modifier) this.arg0, (Long) this.arg1, (Function1) this.arg2, (CalendarModel) this.arg3, (Function2) this.arg4, (Function2) this.arg5, this.changedFlags, (DateInputValidator) this.arg6, (DateInputFormat) this.arg7, (Locale) this.arg8, (DatePickerColors) this.arg9, (FocusRequester) this.arg11, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 1 to 5 set the low bit on changedFlags, pass changedFlags2 through
                // updateChangedFlags without that bit, and hand defaultFlags over unchanged.
                InUseKt.InUse((String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (Modifier) this.arg0, (Variant) this.arg5, (String) this.arg6, (String) this.arg7, (Function0) this.arg8, (Function0) this.arg9, (Function0) this.arg11, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reading arg2, then arg0, then arg1 undoes the swapped storage of the first two
                // handlers.
                InputHandlerKt.InputHandler((Function1) this.arg2, (Function1) this.arg0, (Function1) this.arg1, (Function1) this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (Function1) this.arg7, (Function1) this.arg8, (Function1) this.arg9, (Function1) this.arg11, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The controller comes from arg1 and the modifier from arg0, following the kind 3
                // layout.
                NavHostKt.NavHost((NavHostController) this.arg1, (String) this.arg3, (Modifier) this.arg0, (Alignment) this.arg4, (String) this.arg5, (Function1) this.arg2, (Function1) this.arg6, (Function1) this.arg7, (Function1) this.arg8, (Function1) this.arg9, (Function1) this.arg11, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Strings come from arg0, arg1, arg3, arg5 and arg6, the Function1 from arg2 and
                // the Function2 from arg4, following the kind 4 layout.
                NearbyRestaurantsMapKt.NearbyRestaurantsMap((String) this.arg0, (String) this.arg1, (String) this.arg3, (String) this.arg5, (String) this.arg6, (List) this.arg7, (List) this.arg8, (Function1) this.arg2, (Function2) this.arg4, (Function0) this.arg9, (Function0) this.arg11, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.defaultFlags);
                return Unit.INSTANCE;
            // Reached for kind 5 and for any value not in 0 to 4.
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RedemptionConfirmationQASKt.RedemptionConfirmationQAS((String) this.arg0, (String) this.arg1, (String) this.arg2, (Function0) this.arg3, (Function0) this.arg5, (NavController) this.arg6, (Function2) this.arg4, (String) this.arg7, (String) this.arg8, (String) this.arg9, (String) this.arg11, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
