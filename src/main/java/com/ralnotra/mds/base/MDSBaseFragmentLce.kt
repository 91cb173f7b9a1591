/*
 * Base fragment that places a subclass layout inside a shared shell with loading, content and
 * error areas, and switches between those three states. The superclass inflates the shell.
 * onViewCreated wires the toolbar back button and, when a layout id was passed, inflates it into
 * the content holder. Each show method posts its visibility change to the root view, so changes
 * apply in the order they were requested. Subclasses also get an analytics view model and
 * Koin-injected remote strings for translations.
 */
package com.ralnotra.mds.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnotra.mds.R
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.databinding.FragmentMdsBaseLceBinding
import kotlin.LazyThreadSafetyMode
import mcdonalds.core.base.BaseMarketContextWrapperFragment
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.inflateChild
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

/**
 * A null layout leaves the content holder empty, for subclasses that fill it themselves.
 */
abstract class MDSBaseFragmentLce(@LayoutRes val layout: Int? = null) :
    BaseMarketContextWrapperFragment(R.layout.fragment_mds_base_lce) {

    // The view model lives in the order's view model store, resolved through Koin
    val analyticsViewModel: MDSAnalyticsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The cast throws if the injected store is not a ViewModelStoreOwner. Resolving against
        // that shared store rather than this fragment means fragments using the same store get one
        // instance.
        val owner = getKoin().get<OrderViewModelStore>() as ViewModelStoreOwner
        resolveViewModel(
            MDSAnalyticsViewModel::class,
            owner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    private val mopIntegration: MopKmpIntegration by inject()

    protected val baseBinding by viewBinding(FragmentMdsBaseLceBinding::bind)

    val remoteString by inject<RemoteString>()

    /**
     * Created on first read. requireContext throws if this is first read while the fragment is
     * detached.
     */
    val translations: RemoteStringHelper by lazy { RemoteStringHelper(requireContext(), remoteString) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is delegated to the host activity, and nothing happens once the fragment is
        // detached.
        baseBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        layout?.let {
            baseBinding.contentHolder.addView(baseBinding.contentHolder.inflateChild(it))
        }
    }

    open fun showLceContent() {
        // The binding is read now, before posting, so the queued runnable works on the views
        // current at call time.
        val binding = baseBinding
        binding.rootHolder.post {
            binding.contentHolder.visibility = View.VISIBLE
            binding.loadingHolder.visibility = View.GONE
            binding.errorView.visibility = View.GONE
        }
    }

    fun showLceError(throwable: Throwable? = null, message: String? = null) {
        val binding = baseBinding
        binding.rootHolder.post {
            binding.errorView.visibility = View.VISIBLE
            binding.loadingHolder.visibility = View.GONE
            binding.contentHolder.visibility = View.GONE

            // A null message shows as empty text.
            binding.errorView.setMessage(message.orEmpty())
        }
    }

    open fun showLceLoading() {
        val binding = baseBinding
        binding.rootHolder.post {
            binding.loadingHolder.visibility = View.VISIBLE
            binding.contentHolder.visibility = View.GONE
            binding.errorView.visibility = View.GONE
        }
    }
}
