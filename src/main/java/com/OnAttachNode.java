/*
 * A modifier node that runs onAttachAction each time it is attached; the field must be set before
 * attach, or onAttach throws.
 */
package com;

import androidx.compose.ui.Modifier;

public final class OnAttachNode extends Modifier.Node {
    public BannerClickAction onAttachAction;

    @Override
    public final void onAttach() {
        this.onAttachAction.invoke();
    }
}
