/*
 * Resolves a ViewModel through Koin into the store of an OrderViewModelStore fetched from Koin, so
 * the instance lives in that store rather than the fragment's own.
 */
package mcdonalds.dataprovider.quavaza3

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Returns a property delegate to a ViewModel kept in the shared [OrderViewModelStore]
 */
@MainThread
inline fun <reified T : ViewModel> Fragment.orderViewModelStore(): Lazy<T> {
    val ownerProducer: () -> ViewModelStoreOwner = { get<OrderViewModelStore>() }
    // NONE skips synchronization and relies on main-thread access, and resolution is deferred
    // until the value is first read.
    return lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = ownerProducer().viewModelStore
        val extras: CreationExtras = defaultViewModelCreationExtras
        resolveViewModel(
            T::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
}
