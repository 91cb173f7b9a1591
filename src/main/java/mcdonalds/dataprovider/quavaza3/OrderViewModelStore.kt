/*
 * Owns one ViewModelStore for its lifetime, and clearViewModel clears every ViewModel held in it.
 */
package mcdonalds.dataprovider.quavaza3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderViewModelStore : ViewModelStoreOwner {

    private val store = ViewModelStore()

    override val viewModelStore: ViewModelStore get() = store

    fun clearViewModel() {
        store.clear()
    }
}
