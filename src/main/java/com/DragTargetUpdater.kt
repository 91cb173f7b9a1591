/*
 * Visits one drag-and-drop node per call during a descendant traversal at the start of a drag
 * session. It asks each attached node for a target for the event and records in the shared
 * BooleanRef whether any visited node showed interest. A detached node is skipped along with its
 * whole subtree. Other nodes continue the traversal unless the null check below throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DragTargetUpdater(@JvmField val event: DragAndDropEvent,
						@JvmField val ownerNode: DragAndDropNode,
						@JvmField val interestFound: Ref.BooleanRef) : Lambda<Any?>(1), Function1<DragAndDropNode, Any?>
{
	override fun invoke(it: DragAndDropNode): Any?
	{
		if (!it.isAttached)
		{
			return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
		}

		// s must still be null at this point. A value left over from earlier stops the traversal
		// with IllegalStateException.
		if (it.s != null)
		{
			throwIllegalStateException("DragAndDropTarget self reference must be null " + "at the start of a drag and drop session")
		}

		// When p is null, s becomes null and the node counts as not interested.
		it.s = it.p?.invoke(this.event)

		val hasInterest = it.s != null

		if (hasInterest)
		{
			ownerNode.dragAndDropManager.registerTargetInterest(it)
		}

		// Once true, the flag stays true, so one interested node anywhere is enough.
		interestFound.element = interestFound.element || hasInterest
		return TraverseDescendantsAction.ContinueTraversal
	}
}
