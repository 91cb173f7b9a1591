/*
 * Tracks which hover, focus, press and drag interactions are in progress by applying a flow of
 * Interaction events to a Compose snapshot list. Each start event (Enter, Focus, Press, Start) is
 * added. Each end event looks up the start object it refers to and removes it, so a matching pair
 * leaves the list as it was. Because the list is snapshot state, code that reads it sees the
 * updates. It handles the same events as BasicInteractionCollector plus drag events.
 */
package com;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class InteractionStateCollector4 implements FlowCollector {
    public final SnapshotStateList interactions;

    public InteractionStateCollector4(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Values that are not Interactions make the cast throw; Interaction types not tested below
        // leave the list unchanged.
        Interaction interaction = (Interaction) value;
        if (interaction instanceof HoverInteraction.Enter) {
            this.interactions.add(interaction);
        } else if (interaction instanceof HoverInteraction.Exit) {
            this.interactions.remove(((HoverInteraction.Exit) interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Focus) {
            this.interactions.add(interaction);
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            this.interactions.remove(((FocusInteraction.Unfocus) interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press) {
            this.interactions.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            this.interactions.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            this.interactions.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            // A drag start stays listed until a Stop or Cancel that names it arrives.
            this.interactions.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            this.interactions.remove(((DragInteraction.Stop) interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            // Only the start object the event refers to is removed, so other drags that are still
            // active stay in the list.
            this.interactions.remove(((DragInteraction.Cancel) interaction).getStart());
        }
        return Unit.INSTANCE;
    }
}
