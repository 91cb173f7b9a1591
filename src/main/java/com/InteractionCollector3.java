/*
 * Keeps a snapshot-state list of the interactions currently in progress by collecting an
 * interaction flow. A hover enter, focus gain or press is added to the list, and the matching
 * exit, unfocus, release or cancel removes the start event it refers to. Other interaction types
 * leave the list unchanged, and each emit returns Unit without suspending.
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

public final class InteractionCollector3 implements FlowCollector {
    public final SnapshotStateList interactions;

    public InteractionCollector3(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        boolean isHoverEnter = interaction instanceof HoverInteraction.Enter;
        SnapshotStateList snapshotStateList = this.interactions;
        if (isHoverEnter) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof HoverInteraction.Exit) {
            // Removal goes by the Enter object that the Exit carries, not by the Exit itself. An
            // exit whose enter was never collected therefore changes nothing, and the same holds
            // for unfocus, release and cancel below.
            snapshotStateList.remove(((HoverInteraction.Exit) interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Focus) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            snapshotStateList.remove(((FocusInteraction.Unfocus) interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            snapshotStateList.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            snapshotStateList.remove(((PressInteraction.Cancel) interaction).getPress());
        }
        return Unit.INSTANCE;
    }
}
