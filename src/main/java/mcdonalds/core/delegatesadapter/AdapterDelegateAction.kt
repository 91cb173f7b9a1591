/*
 * Marker type for actions that delegates pass upward through Callback.onAction.
 */
package mcdonalds.core.delegatesadapter

interface AdapterDelegateAction {
    interface Callback {
        fun onAction(action: AdapterDelegateAction)
    }
}
