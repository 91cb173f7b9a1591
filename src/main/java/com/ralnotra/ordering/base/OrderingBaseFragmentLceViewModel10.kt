/*
 * Resolves a ProductViewModel through Koin into the ViewModelStore that storeOwner supplies, so
 * the instance lives as long as that owner. When storeOwner returns the shared
 * OrderViewModelStore, screens that use it reach the same ProductViewModel.
 */
package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnotra.ordering.viewmodel.ProductViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OrderingBaseFragmentLceViewModel10(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductViewModel {

    /**
     * storeOwner is called on every invoke. If extrasProvider is null, the fragment's
     * defaultViewModelCreationExtras are used. Because the key is null, Koin derives one, and the
     * definition is resolved from the root scope rather than the fragment's scope.
     */
    override fun invoke(): ProductViewModel = resolveViewModel(
        ProductViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoin().scopeRegistry.rootScope,
        parameters
    )
}
