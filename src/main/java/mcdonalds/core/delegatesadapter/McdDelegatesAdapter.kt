/*
 * Contract for a delegate-based item adapter: read and replace items, register delegates, and set
 * the action and render callbacks; ItemDelegatesAdapter implements it.
 */
package mcdonalds.core.delegatesadapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

interface McdDelegatesAdapter {
    fun getItems(): List<AdapterDelegateItem>
    fun setItems(items: List<AdapterDelegateItem>)
    fun addDelegates(vararg delegates: AdapterDelegate<List<AdapterDelegateItem>>)
    fun setActionCallback(actionCallback: AdapterDelegateAction.Callback)
    fun setRenderedCallback(renderedCallback: AdapterDelegateRendered.Callback)
}
