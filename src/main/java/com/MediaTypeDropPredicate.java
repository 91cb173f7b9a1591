/*
 * A Function1 whose behaviour is chosen by classId when it is built. Case 0 tests a drag-and-drop
 * event against the media types the supplier returns. Any other id ignores its argument and
 * returns the supplier's result as an Offset. The supplier is invoked on every call, so each event
 * sees what it currently returns.
 */
package com;

import android.content.ClipDescription;

import androidx.compose.foundation.content.MediaType;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDrop_androidKt;
import androidx.compose.ui.geometry.Offset;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Case 0: accepts a drag event if it carries any of the supplied media types.
// Other cases: returns the supplied offset.
public final class MediaTypeDropPredicate implements Function1 {
    public final int classId;
    public final Function0 supportedMediaTypes;

    public MediaTypeDropPredicate(int classId, Function0 supportedMediaTypes) {
        this.classId = classId;
        this.supportedMediaTypes = supportedMediaTypes;
    }

    @Override
    public final Object invoke(Object event) {
        Function0 supplier = this.supportedMediaTypes;
        switch (this.classId) {
            case 0:
                ClipDescription description = DragAndDrop_androidKt.toAndroidDragEvent((DragAndDropEvent) event).getClipDescription();
                Iterable<MediaType> iterable = (Iterable) supplier.invoke();
                // Only an empty Collection skips the loop. Other iterables are always walked, and
                // an empty one still ends in false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (MediaType type : iterable) {
                        // MediaType.All matches even when the event has no clip description. Other
                        // types need a non-null description whose MIME types include the
                        // representation of that type.
                        if ((Intrinsics.areEqual(type, MediaType.Companion.getAll())) || (description != null && description.hasMimeType(type.getRepresentation()))) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            default:
                return (Offset) supplier.invoke();
        }
    }
}
