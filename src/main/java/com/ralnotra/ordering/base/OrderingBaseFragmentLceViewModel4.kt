/*
 * Resolves an MDSAnalyticsViewModel through Koin into the store given by storeOwner, so the owner
 * decides how long the instance survives. An owner that outlives the fragment, such as the shared
 * OrderViewModelStore, keeps the instance across fragments.
 */
package com.ralnotra.ordering.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OrderingBaseFragmentLceViewModel4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MDSAnalyticsViewModel {

    /**
     * The storeOwner lambda runs on each call, and extrasProvider overrides the fragment's default
     * creation extras only when it is non-null. Resolution uses the root scope, with a key that
     * Koin derives.
     */
    override fun invoke(): MDSAnalyticsViewModel = resolveViewModel(
        MDSAnalyticsViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoin().scopeRegistry.rootScope,
        parameters
    )
}
