/*
 * Builds, inside a composition, the key-event modifier for a legacy text field. The constructor
 * captures the field's state, value, selection manager, options and change callback. invoke then
 * remembers a selection-state holder and a dead-key combiner across recompositions, builds a
 * TextFieldKeyInput from them and the captured values, and attaches its process method as an
 * onKeyEvent handler. invoke opens and closes its own replace group, and wraps the body in trace
 * events while tracing is active.
 */
package com;

import androidx.compose.foundation.text.DeadKeyCombiner;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.UndoManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class KeyInputModifierFactory implements Function3 {
    public final OffsetMapping $offsetMapping;
    public final Function1 $onValueChange;
    public final boolean $singleLine;
    public final LegacyTextFieldState $state;
    public final TextFieldSelectionManager $textFieldSelectionManager;
    public final boolean $enabled;
    public final int $imeAction;
    public final TextFieldValue $value;
    public final UndoManager $undoManager;

    public KeyInputModifierFactory(LegacyTextFieldState legacyTextFieldState, TextFieldSelectionManager textFieldSelectionManager, TextFieldValue textFieldValue, boolean singleLine, boolean enabled, OffsetMapping offsetMapping, UndoManager undoManager, Function1 function1, int imeAction) {
        this.$state = legacyTextFieldState;
        this.$textFieldSelectionManager = textFieldSelectionManager;
        this.$value = textFieldValue;
        this.$singleLine = singleLine;
        this.$enabled = enabled;
        this.$offsetMapping = offsetMapping;
        this.$undoManager = undoManager;
        this.$onValueChange = function1;
        this.$imeAction = imeAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier hardwareKeyInput = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Opens a replace group under a fixed key. The endReplaceGroup just before the return must
        // stay paired with it, or the composer's group stack gets out of step.
        composer.startReplaceGroup(851809892);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(851809892, intValue, -1, "androidx.compose.foundation.text.textFieldKeyInput.<anonymous> (TextFieldKeyInput.kt:256)");
        }
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Empty marks a slot that was never filled, so the holder is created on first composition
        // and reused afterwards. Without this check, selection state would reset on every
        // recomposition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new TextPreparedSelectionState();
            composer.updateRememberedValue(rememberedValue);
        }
        TextPreparedSelectionState textPreparedSelectionState = (TextPreparedSelectionState) rememberedValue;
        // Remembered slots are read in call order, so this second remember must keep its place
        // after the first. That fixed order is what lets the combiner persist across
        // recompositions.
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new DeadKeyCombiner();
            composer.updateRememberedValue(rememberedValue2);
        }
        DeadKeyCombiner deadKeyCombiner = (DeadKeyCombiner) rememberedValue2;
        Modifier.Companion companion2 = Modifier.Companion;
        // The 512 mask is 2^9, bit 9, paired with the null argument. It leaves the tenth
        // constructor parameter to its Kotlin default, and the trailing null fills the mask's
        // marker slot.
        TextFieldKeyInput textFieldKeyInput = new TextFieldKeyInput(this.$state, this.$textFieldSelectionManager, this.$value, this.$singleLine, this.$enabled, textPreparedSelectionState, this.$offsetMapping, this.$undoManager, deadKeyCombiner, null, this.$onValueChange, this.$imeAction, 512, null);
        // A fresh TextFieldKeyInput is built on every call, so changedInstance decides whether the
        // cached process reference is replaced. If the instance is unchanged and the slot is
        // filled, the earlier reference is reused.
        boolean changedInstance = composer.changedInstance(textFieldKeyInput);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == companion.getEmpty()) {
            // Wraps the process method of this exact TextFieldKeyInput as a one-argument function
            // reference. Per its descriptor, it takes a KeyEvent and returns a boolean.
            ObserveReporterReference observeReporterReference = new ObserveReporterReference(1, textFieldKeyInput, TextFieldKeyInput.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 24);
            composer.updateRememberedValue(observeReporterReference);
            rememberedValue3 = observeReporterReference;
        }
        // The cached reference is cast through KFunction to Function1, so onKeyEvent can call it
        // with each key event.
        Modifier onKeyEvent = KeyInputModifierKt.onKeyEvent(companion2, (Function1) ((KFunction) rememberedValue3));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return onKeyEvent;
    }
}
