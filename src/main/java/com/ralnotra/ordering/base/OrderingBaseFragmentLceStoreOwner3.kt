package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore

/**
 * The instance comes from the root scope with no qualifier; the cast throws if it is not a
 * ViewModelStoreOwner.
 */
class OrderingBaseFragmentLceStoreOwner3(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {

    // The shared OrderViewModelStore serves as the owner of order-scoped view models.
    override fun invoke(): ViewModelStoreOwner =
        fragment.getKoin().scopeRegistry.rootScope.get<OrderViewModelStore>(OrderViewModelStore::class, null, null) as ViewModelStoreOwner
}
