/*
 * Flow collector that keeps a live list of the interactions currently in progress on a component.
 * Each start-type interaction (hover enter, focus, press, drag start) is appended. Each matching
 * end or cancel removes the start object it refers to. Because the list is a SnapshotStateList,
 * Compose code reading it sees every change. Interaction types not handled here are ignored, and
 * emit returns Unit without suspending.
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

public final class InteractionCollector2 implements FlowCollector {
    public final SnapshotStateList<Interaction> interactions;

    public InteractionCollector2(SnapshotStateList<Interaction> interactions) {
        this.interactions = interactions;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        if (interaction instanceof HoverInteraction.Enter) {
            // Added as the same object that the later Exit refers to; if one Enter is emitted
            // twice it appears twice, and one Exit removes only the first copy.
            this.interactions.add(interaction);
        } else if (interaction instanceof HoverInteraction.Exit) {
            // Removal matches the Enter instance carried by the Exit, and if that Enter is not in
            // the list, nothing changes.
            this.interactions.remove(((HoverInteraction.Exit) interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Focus) {
            this.interactions.add(interaction);
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            this.interactions.remove(((FocusInteraction.Unfocus) interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press) {
            this.interactions.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            // Release and Cancel both remove the originating Press, so the list ends the same
            // whether a press completes or is cancelled.
            this.interactions.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            this.interactions.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            this.interactions.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            // Drag Stop and Cancel likewise both remove their Start.
            this.interactions.remove(((DragInteraction.Stop) interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            this.interactions.remove(((DragInteraction.Cancel) interaction).getStart());
        }
        // Any other interaction type falls through to here without touching the list.
        return Unit.INSTANCE;
    }
}
