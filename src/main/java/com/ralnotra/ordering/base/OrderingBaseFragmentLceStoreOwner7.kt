package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore

/**
 * Resolved from the root scope on every call; the cast fails at runtime if it isn't a
 * ViewModelStoreOwner.
 */
class OrderingBaseFragmentLceStoreOwner7(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {

    // The shared OrderViewModelStore serves as the owner of order-scoped view models.
    override fun invoke(): ViewModelStoreOwner =
        fragment.getKoin().scopeRegistry.rootScope.get<OrderViewModelStore>(OrderViewModelStore::class, null, null) as ViewModelStoreOwner
}
