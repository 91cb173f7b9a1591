/*
 * Provides an OrderViewModel from Koin, kept in the ViewModelStore that storeOwner supplies, so
 * every fragment that passes the same owner shares one OrderViewModel.
 */
package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnotra.ordering.viewmodel.OrderViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OrderingBaseFragmentLceViewModel6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OrderViewModel {

    /**
     * If the store already holds an OrderViewModel under Koin's derived key, that instance is
     * returned and parameters are not used. Otherwise Koin creates one from the root scope, using
     * extrasProvider's extras or the fragment's defaults.
     */
    override fun invoke(): OrderViewModel = resolveViewModel(
        OrderViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoin().scopeRegistry.rootScope,
        parameters
    )
}
