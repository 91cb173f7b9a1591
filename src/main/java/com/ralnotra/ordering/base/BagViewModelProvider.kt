/*
 * Resolves a BagViewModel through Koin each time it is invoked, as a function value returning the
 * view model. The store owner comes from a lambda, the creation extras fall back to the fragment's
 * defaults, and definitions are looked up in Koin's root scope.
 */
package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class BagViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> Any,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BagViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): BagViewModel {
        // storeOwnerProvider is typed Any, so this cast throws ClassCastException if it returns
        // anything that is not a ViewModelStoreOwner.
        val viewModelStore = (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore

        // The fragment's defaults are used both when no extras lambda was given and when it
        // returns null.
        val creationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            BagViewModel::class,
            viewModelStore,
            null,
            creationExtras,
            qualifier,
            fragment.getKoin().scopeRegistry.rootScope,
            parameters,
        )
    }
}
