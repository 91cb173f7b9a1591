/*
 * Callback type used to report that an item's view has been shown.
 */
package mcdonalds.core.delegatesadapter

interface AdapterDelegateRendered {
    interface Callback {
        fun onRendered(item: AdapterDelegateItem)
    }
}
