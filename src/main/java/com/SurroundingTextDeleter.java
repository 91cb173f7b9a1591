/*
 * Deletes up to a given number of characters before the selection start and after the selection
 * end of a text field buffer, counting each surrogate pair as one character and stopping at the
 * text bounds. It works out both spans first, then deletes the span after the selection before the
 * one in front of it.
 */
package com;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurroundingTextDeleter implements Function1 {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public SurroundingTextDeleter(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
        int before = this.lengthBeforeCursor;
        int after = this.lengthAfterCursor;
        // Negative lengths are rejected with IllegalArgumentException; a length of zero skips its
        // loop and deletes an empty range.
        if (before < 0 || after < 0) {
            InlineClassHelperKt.throwIllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + before + " and " + after + " respectively.");
        }
        int deleteBefore = 0;
        for (int count = 0; count < before; count++) {
            int next = deleteBefore + 1;
            // Reaching the buffer start clamps the count to the selection start, so at most all
            // the text before it is removed.
            if (TextRange.getMin_impl(textFieldBuffer.getSelection_d9O1mEE()) <= next) {
                deleteBefore = TextRange.getMin_impl(textFieldBuffer.getSelection_d9O1mEE());
                break;
            }
            // A surrogate pair is removed as one character.
            if (Character.isSurrogatePair(textFieldBuffer.asCharSequence().charAt((TextRange.getMin_impl(textFieldBuffer.getSelection_d9O1mEE()) - next) - 1), textFieldBuffer.asCharSequence().charAt(TextRange.getMin_impl(textFieldBuffer.getSelection_d9O1mEE()) - next))) {
                next++;
            }
            deleteBefore = next;
        }
        int deleteAfter = 0;
        for (int count = 0; count < after; count++) {
            int next = deleteAfter + 1;
            // At or past the end of the text, the count becomes the number of characters left
            // after the selection end.
            if (TextRange.getMax_impl(textFieldBuffer.getSelection_d9O1mEE()) + next >= textFieldBuffer.getLength()) {
                deleteAfter = textFieldBuffer.getLength() - TextRange.getMax_impl(textFieldBuffer.getSelection_d9O1mEE());
                break;
            }
            char cCharAt = textFieldBuffer.asCharSequence().charAt((TextRange.getMax_impl(textFieldBuffer.getSelection_d9O1mEE()) + next) - 1);
            char cCharAt2 = textFieldBuffer.asCharSequence().charAt(TextRange.getMax_impl(textFieldBuffer.getSelection_d9O1mEE()) + next);
            if (Character.isSurrogatePair(cCharAt, cCharAt2)) {
                next++;
            }
            deleteAfter = next;
        }
        // The span after the selection is deleted first, so the later delete before the selection
        // start uses offsets that the first removal did not shift.
        ImeEditCommand_androidKt.imeDelete(textFieldBuffer, TextRange.getMax_impl(textFieldBuffer.getSelection_d9O1mEE()), TextRange.getMax_impl(textFieldBuffer.getSelection_d9O1mEE()) + deleteAfter);
        ImeEditCommand_androidKt.imeDelete(textFieldBuffer, TextRange.getMin_impl(textFieldBuffer.getSelection_d9O1mEE()) - deleteBefore, TextRange.getMin_impl(textFieldBuffer.getSelection_d9O1mEE()));
        return Unit.INSTANCE;
    }
}
