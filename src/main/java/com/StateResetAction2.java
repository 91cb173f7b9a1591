/*
 * Wraps one MutableState in a no-argument callback whose effect is picked by kind. Kinds 0 and 1
 * read a LayoutCoordinates that must be present, and kind 2 reads a List. The other kinds write
 * null, true or false, flip a Boolean, or hand the state to a scanner screen helper. Write kinds
 * return Unit, read kinds return the stored value, and each kind needs a state of matching type or
 * a cast throws ClassCastException.
 */
package com;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.galsavik.scanner.C3ScannerScreenKt;
import com.galsavik.ui.components.ComposableSingletons$ChipKt;
import com.galsavik.ui.components.ComposableSingletons$SnackbarKt;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction2 implements Function0 {
    public final int kind;
    /**
     * Only kind 2 tolerates a null holder; every other kind dereferences it directly.
     */
    public final MutableState stateHolder;

    public StateResetAction2(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LayoutCoordinates value = (LayoutCoordinates) stateHolder.getValue();
                // A null value is reported by throwIllegalStateExceptionForNullCheck with
                // "Required value was null."; if that helper returned, KotlinNothingValueException
                // is thrown, so null never reaches the caller.
                if (value == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 1: {
                LayoutCoordinates value = (LayoutCoordinates) stateHolder.getValue();
                if (value == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 2:
                // A null holder yields null instead of throwing; a stored value that is not a List
                // throws ClassCastException.
                return stateHolder != null ? (List) stateHolder.getValue() : null;
            case 3:
                // Kinds 3, 4, 7 to 14 and 18 to 23 all clear the state to null.
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 4:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 store Boolean.FALSE; kinds 16, 17, 25, 28 and any unlisted kind
                // store false too, which autoboxes to the same value.
                stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 8:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 9:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 10:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 11:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 12:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 13:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 14:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 24 are the only direct writes of true.
                stateHolder.setValue(true);
                return Unit.INSTANCE;
            case 16:
                stateHolder.setValue(false);
                return Unit.INSTANCE;
            case 17:
                stateHolder.setValue(false);
                return Unit.INSTANCE;
            case 18:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 19:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 20:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 21:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 22:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 23:
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 24:
                stateHolder.setValue(true);
                return Unit.INSTANCE;
            case 25:
                stateHolder.setValue(false);
                return Unit.INSTANCE;
            case 26:
                // Passes the holder and true to the scanner screen helper, which decides what gets
                // written.
                C3ScannerScreenKt._access$C3ScannerScreen$lambda$3(stateHolder, true);
                return Unit.INSTANCE;
            case 27: {
                ComposableSingletons$ChipKt chip = ComposableSingletons$ChipKt.INSTANCE;
                // Inverse l'état booléen courant.
                stateHolder.setValue(!(Boolean) stateHolder.getValue());
                return Unit.INSTANCE;
            }
            case 28: {
                ComposableSingletons$SnackbarKt snackbar = ComposableSingletons$SnackbarKt.INSTANCE;
                stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
                // Any kind outside 0 to 28 lands here and writes false.
                stateHolder.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
