/*
 * A delegating modifier node that keeps its latest global layout coordinates in snapshot state and
 * sets up a suspending pointer-input node whose handler is given this node. It also stores the
 * content function it was constructed with.
 */
package com;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

import kotlin.jvm.functions.Function2;

public final class PositionAwareNode extends DelegatingNode implements CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode
{
    public final MutableState coordinatesState;
    public Function2 content;

    public PositionAwareNode(final Function2 content) {
        this.content = content;
        // With neverEqualPolicy, every onGloballyPositioned write notifies readers, even when the
        // new coordinates equal the old ones.
        this.coordinatesState = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.neverEqualPolicy());
        this.b(SuspendingPointerInputFilterKt.SuspendingPointerInputModifierNode(new PointerGestureHandler(this, 5)));
    }

    @Override
    public final void onGloballyPositioned(final LayoutCoordinates value) {
        this.coordinatesState.setValue(value);
    }
}
