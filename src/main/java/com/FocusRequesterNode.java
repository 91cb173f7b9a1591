/*
 * A modifier node that adds itself to its FocusRequester's node set when attached and removes
 * itself when detached, so the requester holds only nodes that are currently attached.
 */
package com;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierNode;

public final class FocusRequesterNode extends Modifier.Node implements FocusRequesterModifierNode {
    /**
     * Must be assigned before the node attaches, since both lifecycle hooks dereference it.
     */
    public FocusRequester focusRequester;

    @Override
    public final void onAttach() {
        super.onAttach();
        this.focusRequester.getFocusRequesterNodes$ui().add(this);
    }

    @Override
    public final void onDetach() {
        this.focusRequester.getFocusRequesterNodes$ui().remove(this);
        super.onDetach();
    }
}
