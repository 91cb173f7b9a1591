/*
 * Gives a fragment a market-specific Context: in onCreate it asks a MarketThemer from the Koin
 * scope to wrap the host context, and getContext returns that wrapper from then on.
 */
package mcdonalds.core.base

import android.content.Context
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import kotlin.LazyThreadSafetyMode

import mcdonalds.core.theme.MarketThemer

import org.koin.android.ext.android.getKoinScope

abstract class BaseMarketContextWrapperFragment : Fragment {
    private val marketThemerLazy: Lazy<MarketThemer> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get(MarketThemer::class, null, null) }

    private var wrappedContext: Context? = null

    constructor(@LayoutRes layoutResourceId: Int) : super(layoutResourceId)

    constructor() : this(0)

    /**
     * Before onCreate, this falls back to the plain fragment context.
     */
    override fun getContext(): Context? = wrappedContext ?: super.getContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext still gets the unwrapped context here, because wrappedContext is only set
        // by this assignment.
        wrappedContext = marketThemerLazy.value.getMarketContextWrapper(requireContext())
    }
}
