/*
 * Delegate base holding the action and render callbacks, which ItemDelegatesAdapter.addDelegates
 * assigns; reading them before that throws.
 */
package mcdonalds.core.delegatesadapter

import androidx.recyclerview.widget.RecyclerView

abstract class AbsAdapterActionItemDelegate<T : AdapterDelegateItem, VH : RecyclerView.ViewHolder> :
    AbsAdapterItemDelegate<T, VH>() {

    lateinit var actionCallback: AdapterDelegateAction.Callback
    lateinit var renderedCallback: AdapterDelegateRendered.Callback
}
