/*
 * Supplies the current position of one text-field selection handle. Each provide call passes the
 * stored isStartHandle flag to the selection manager's getHandlePosition and returns the packed
 * long it gives, without caching anything between calls.
 */
package com;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class TextSelectionOffsetProvider implements OffsetProvider {
    public final TextFieldSelectionManager selectionManager;
    public final boolean isStartHandle;

    public TextSelectionOffsetProvider(TextFieldSelectionManager textFieldSelectionManager, boolean z) {
        this.selectionManager = textFieldSelectionManager;
        this.isStartHandle = z;
    }

    @Override // androidx.compose.foundation.text.selection.OffsetProvider
    public final long provide_F1C5BW0() {
        return this.selectionManager.getHandlePosition_tuRUvjQ$foundation(this.isStartHandle);
    }
}
