/*
 * Obtains an OrderingAnalyticsViewModel from Koin and stores it in the ViewModelStore returned by
 * storeOwner, so its lifetime is tied to that owner and not necessarily to the fragment. A shared
 * store lets several fragments reuse one instance.
 */
package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OrderingBaseFragmentLceViewModel2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OrderingAnalyticsViewModel {

    /**
     * A second call against the same store returns the instance already held there. Extras fall
     * back to the fragment's defaults when extrasProvider is null, and the definition comes from
     * the root scope.
     */
    override fun invoke(): OrderingAnalyticsViewModel = resolveViewModel(
        OrderingAnalyticsViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoin().scopeRegistry.rootScope,
        parameters
    )
}
