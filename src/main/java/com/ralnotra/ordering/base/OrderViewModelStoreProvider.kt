/*
 * Looks up OrderViewModelStore in Koin's root scope, with no qualifier or parameters, and returns
 * it cast to ViewModelStoreOwner. This matches the storeOwnerProvider shape.
 */
package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore

internal class OrderViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return fragment.getKoin().scopeRegistry.rootScope.get(OrderViewModelStore::class, null, null) as ViewModelStoreOwner
    }
}
