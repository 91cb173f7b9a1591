/*
 * Keeps a Compose snapshot list of the hover, focus and press interactions that are currently
 * active, fed by a flow of Interaction events. emit adds each start event and removes the start
 * event that a matching end event points back to. The list therefore holds only interactions that
 * have begun and not yet ended. Because it is a snapshot list, readers of it see each change.
 */
package com;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BasicInteractionCollector implements FlowCollector {
    public final SnapshotStateList interactions;

    public BasicInteractionCollector(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every emitted value must be an Interaction or the cast throws; other Interaction types,
        // such as drags, match no branch and leave the list unchanged.
        Interaction interaction = (Interaction) value;
        if (interaction instanceof HoverInteraction.Enter) {
            interactions.add(interaction);
        } else if (interaction instanceof HoverInteraction.Exit) {
            // Removal goes by the Enter object carried on the Exit, so an Exit whose Enter was
            // never added changes nothing.
            interactions.remove(((HoverInteraction.Exit) interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Focus) {
            interactions.add(interaction);
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            interactions.remove(((FocusInteraction.Unfocus) interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press) {
            interactions.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            interactions.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            // A cancelled press is removed the same way as a released one.
            interactions.remove(((PressInteraction.Cancel) interaction).getPress());
        }
        return Unit.INSTANCE;
    }
}
