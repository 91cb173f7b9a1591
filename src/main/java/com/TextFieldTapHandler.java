/*
 * Handles a tap at a given offset on a legacy Compose text field. It first requests focus, showing
 * the keyboard only for editable fields. Then, if the field has focus and selection is allowed, it
 * either moves the cursor to the tap position or, when a selection is showing, clears that
 * selection through the selection manager. All state lives in the shared LegacyTextFieldState,
 * which this handler reads and updates.
 */
package com;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldTapHandler implements Function1 {
    public final LegacyTextFieldState state;
    public final FocusRequester focusRequester;
    public final boolean readOnly;
    public final boolean allowSelection;
    public final TextFieldSelectionManager selectionManager;
    public final OffsetMapping offsetMapping;

    public TextFieldTapHandler(LegacyTextFieldState legacyTextFieldState, FocusRequester focusRequester, boolean readOnly, boolean allowSelection, TextFieldSelectionManager textFieldSelectionManager, OffsetMapping offsetMapping) {
        this.state = legacyTextFieldState;
        this.focusRequester = focusRequester;
        this.readOnly = readOnly;
        this.allowSelection = allowSelection;
        this.selectionManager = textFieldSelectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        // Read-only fields still take focus, but no keyboard is requested for them.
        boolean showKeyboard = !this.readOnly;
        LegacyTextFieldState legacyTextFieldState = this.state;
        CoreTextFieldKt.requestFocusAndShowKeyboardIfNeeded(legacyTextFieldState, this.focusRequester, showKeyboard);
        // getHasFocus is read after the focus request; if it is still false, or selection is
        // disabled, the tap has no further effect.
        if (legacyTextFieldState.getHasFocus() && this.allowSelection) {
            // While handles show a selection, a tap collapses that selection instead of moving the
            // cursor.
            if (legacyTextFieldState.getHandleState() != HandleState.Selection) {
                TextLayoutResultProxy layoutResult = legacyTextFieldState.getLayoutResult();
                // Before the first layout there is no result to map the tap position onto, so in
                // that case the tap only requests focus.
                if (layoutResult != null) {
                    TextFieldDelegate.Companion companion = TextFieldDelegate.Companion;
                    long position = offset.unbox_impl();
                    EditProcessor processor = legacyTextFieldState.getProcessor();
                    Function1<TextFieldValue, Unit> onValueChange = legacyTextFieldState.getOnValueChange();
                    // Maps the tap position through the layout and offsetMapping to a text index,
                    // then pushes the new cursor through the edit processor and onValueChange.
                    companion.setCursorOffset_ULxng0E$foundation(position, layoutResult, processor, this.offsetMapping, onValueChange);
                    // The cursor handle is shown only for non-empty text; an empty field keeps its
                    // previous handle state.
                    if (legacyTextFieldState.getTextDelegate().getText().length() > 0) {
                        legacyTextFieldState.setHandleState(HandleState.Cursor);
                    }
                }
            } else {
                this.selectionManager.deselect__kEHs6E$foundation(offset);
            }
        }
        return Unit.INSTANCE;
    }
}
