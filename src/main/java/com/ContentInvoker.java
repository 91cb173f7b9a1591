/*
 * Deferred action with two unrelated modes, chosen by the last constructor argument. Mode 0 runs a
 * movable content reference's content through a LinkComposer while it temporarily swaps in a
 * different change list and slot reader, clears two maps and changes the change-list writer's
 * settings. Nested finally blocks then restore every swapped value, so the composer is left as it
 * was even if the call throws. Any other mode casts the stored values to other types and hands
 * them to b on the stored object.
 */
package com;

import androidx.collection.MutableIntIntMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.composer.linkbuffer.SlotTableReader;
import androidx.compose.runtime.composer.linkbuffer.changelist.ChangeList;
import androidx.compose.runtime.composer.linkbuffer.changelist.ComposerChangeListWriter;
import androidx.compose.runtime.composer.linkbuffer.changelist.ComposerChangeListWriterAddressMode;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentInvoker implements Function0 {
    public final Object changeList;
    public final Object composer;
    public final long changeKey;
    public final Object content;
    public final int mode;
    public final Object slotReader;

    /**
     * Fields are untyped because the two modes store different classes in them; mode 0 expects a
     * LinkComposer, a ChangeList, a SlotTableReader and a MovableContentStateReference.
     */
    public ContentInvoker(Object composer, Object changeList, Object slotReader, long changeKey, Object content, int mode) {
        this.mode = mode;
        this.composer = composer;
        this.changeList = changeList;
        this.slotReader = slotReader;
        this.changeKey = changeKey;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            ((androidx.compose.material3.q) this.composer).b((Function0) this.changeList, (ModalBottomSheetProperties) this.slotReader, this.changeKey, (LayoutDirection) this.content);
            return Unit.INSTANCE;
        } else {
            LinkComposer linkComposer = (LinkComposer) this.composer;
            ChangeList newChangeList = (ChangeList) this.changeList;
            SlotTableReader newReader = (SlotTableReader) this.slotReader;
            long key = this.changeKey;
            MovableContentStateReference movableContentStateReference = (MovableContentStateReference) this.content;
            ComposerChangeListWriter composerChangeListWriter = linkComposer.F;
            ChangeList previousChangeList = composerChangeListWriter.getChangeList();
            try {
                composerChangeListWriter.setChangeList(newChangeList);
                SlotTableReader previousReader = linkComposer.C;
                MutableIntIntMap previousIntMap = linkComposer.p;
                MutableIntObjectMap previousObjectMap = linkComposer.w;
                // Both maps are cleared for the nested call and put back afterwards, so the call
                // starts without them.
                linkComposer.p = null;
                linkComposer.w = null;
                try {
                    linkComposer.C = newReader;
                    boolean implicitRootStart = composerChangeListWriter.getImplicitRootStart();
                    try {
                        // Implicit root start is turned off, and the writer's k is set to the key
                        // before the switch to relative addressing.
                        composerChangeListWriter.setImplicitRootStart(false);
                        composerChangeListWriter.k = key;
                        ComposerChangeListWriterAddressMode relativeMode = ComposerChangeListWriterAddressMode.RelativeAddressing;
                        ComposerChangeListWriterAddressMode previousMode = composerChangeListWriter.getAddressMode$runtime();
                        // This is read after k was set to key, so it holds key rather than the
                        // value from before the call.
                        long previousOffset = composerChangeListWriter.k;
                        composerChangeListWriter.setAddressMode$runtime(relativeMode);
                        try {
                            linkComposer.l(movableContentStateReference.getContent$runtime(), movableContentStateReference.getLocals$runtime(), movableContentStateReference.getParameter$runtime(), true);
                        } finally {
                            composerChangeListWriter.setAddressMode$runtime(previousMode);
                            // If the writer was already in relative mode, k ends up as key;
                            // otherwise it is reset to -1.
                            composerChangeListWriter.k = previousMode != relativeMode ? -1L : previousOffset;
                        }
                    } finally {
                        composerChangeListWriter.setImplicitRootStart(implicitRootStart);
                    }
                } finally {
                    linkComposer.C = previousReader;
                    linkComposer.p = previousIntMap;
                    linkComposer.w = previousObjectMap;
                }
            } finally {
                // The outermost restore runs last, so the change list is swapped back only after
                // the address mode, root-start flag, reader and maps have been restored.
                composerChangeListWriter.setChangeList(previousChangeList);
            }
            return Unit.INSTANCE;
        }
    }
}
