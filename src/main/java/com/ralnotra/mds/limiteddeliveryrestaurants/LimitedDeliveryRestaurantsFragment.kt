/*
 * Shows a list of limited-delivery restaurant information with an order button, and hands the
 * user's choice back to whatever opened it as a Boolean fragment result. Both the back press and
 * the button disable the shared back callback before leaving, so each exit posts one result: false
 * from back, true from the button. The list is built once in onViewCreated from two configuration
 * values, the link text and the link URL. A tap on the link goes through onAction and opens that
 * URL in a web view.
 */
package com.ralnotra.mds.limiteddeliveryrestaurants

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.R
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.mds.databinding.FragmentLimitedDeliveryRestaurantsBinding
import com.ralnotra.mds.delegates.Headline1Delegate
import com.ralnotra.mds.delegates.Headline4Delegate
import com.ralnotra.mds.delegates.ImageDelegate
import com.ralnotra.mds.limiteddeliveryrestaurants.layout.buildLimitedDeliveryRestaurantsUI
import com.ralnotra.ordering.delegates.LinkDelegate
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.AppResources
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.config.getDelivery_limited_delivery_restaurants_link_text
import mcdonalds.dataprovider.config.getDelivery_limited_delivery_restaurants_link_url
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.navigateToWebView
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import timber.log.Timber

/**
 * Screen listing limited delivery restaurants with an order button. It reports a Boolean under
 * REQUEST_DATA via the REQUEST_KEY fragment result: true from the button, false from back press.
 */
@StabilityInferred(parameters = 0)
class LimitedDeliveryRestaurantsFragment :
    MDSBaseFragmentLce(R.layout.fragment_limited_delivery_restaurants),
    AdapterDelegateAction.Callback {

    private val delegatesAdapter: McdDelegatesAdapter by inject()

    private val configurationManager: ConfigurationManager by inject()

    private val userPrefManager: UserPrefManager by inject()

    /**
     * Starts enabled. On a back press it posts false, then sends the press on again so the
     * activity's next callback or default handling actually navigates back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Turned off before the press is sent on again. Otherwise the dispatcher would call
            // this same callback again, recursing and posting false each time.
            isEnabled = false
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(REQUEST_DATA to false),
            )
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * False when the fragment has no arguments or the key is absent, so a screen opened without
     * arguments leaves through the activity's back dispatcher.
     */
    private val hasParentFragment: Boolean
        get() = arguments?.getBoolean(
            HAS_PARENT_FRAGMENT, false
        ) ?: false

    // The compiled LimitedDeliveryRestaurantsBinder is this function reference (it can't compile as a class of its own).
    private val bindingDelegate = viewBinding(FragmentLimitedDeliveryRestaurantsBinding::bind)

    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // The base layout's toolbar is hidden and has no navigation icon, and the app bar is made
        // transparent.
        baseBinding.toolbar.apply {
            visibility = View.GONE
            setNoneNavigationIcon()
        }
        baseBinding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)

        // The fragment is the adapter's action callback, which is how LinkDelegate clicks reach
        // onAction. The delegates are added before items are set.
        delegatesAdapter.setActionCallback(this)
        delegatesAdapter.addDelegates(
            SpaceDelegate(),
            ImageDelegate(),
            Headline1Delegate(),
            DescriptionDelegate(),
            Headline4Delegate(),
            LinkDelegate()
        )
        val limitedDeliveryRestaurantsRecyclerView =
            binding.limitedDeliveryRestaurantsRecyclerView
        limitedDeliveryRestaurantsRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>
        val button = binding.button
        button.setText(getString(R.string.order_limited_delivery_restaurants_button))

        // Version A's click (the compiled ViewClickDispatcher 20): the screen counts as seen, the choice is handed back as
        // true and the screen goes back to the one that opened it, which decides what follows.
        button.setOnClickListener {
            // Recorded only on the button path; a back press leaves this flag unchanged.
            userPrefManager.setHasSeenLimitedDeliveryRestaurantsInOrderingScreen(true)
            setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to true))
            // Disabled first so this screen's own back callback does not answer false for the back press below.
            backPressedCallback.isEnabled = false
            if (hasParentFragment) {
                // When hosted as a child, the parent's fragment manager pops it directly instead
                // of going through the activity's back handling.
                parentFragmentManager.popBackStack()
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The configured link text is passed to AppResources as a key to look up display text. The
        // URL is passed unchanged and can be null.
        val items = buildLimitedDeliveryRestaurantsUI(
            AppResources.getStringByKey(
                requireContext(),
                configurationManager.getDelivery_limited_delivery_restaurants_link_text()
            ),
            configurationManager.getDelivery_limited_delivery_restaurants_link_url()
        )

        delegatesAdapter.setItems(items)

        // Called after setItems, so the content state appears with the list already filled.
        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Only link clicks are handled; any other action from the adapter is ignored.
        when (action) {
            is LinkDelegate.Action.ClickAction -> {
                // The URL is read again at click time. When it is null, nothing is opened and no
                // dependency lookup happens.
                configurationManager.getDelivery_limited_delivery_restaurants_link_url()
                    ?.let {
                        // Resolved from the root Koin scope; failures are logged and rethrown as DI exceptions
                        val mopKmpIntegration: MopKmpIntegration = try {
                            // Looked up on every link click instead of being injected as a field.
                            GlobalContext.get().scopeRegistry.rootScope
                                .get<MopKmpIntegration>(MopKmpIntegration::class, null, null)
                        } catch (e: NoDefinitionFoundException) {
                            Timber.e(
                                e,
                                "Dependency not found for ${MopKmpIntegration::class.java}. Message: ${e.message}"
                            )
                            throw DependencyNotFoundException(
                                "Dependency not found for ${MopKmpIntegration::class.java}",
                                e
                            )
                        } catch (e: Exception) {
                            // This broad catch must stay after the NoDefinitionFoundException
                            // catch, or a missing definition would be reported as a generic
                            // retrieval error.
                            Timber.e(
                                e,
                                "Unexpected error while getting dependency ${MopKmpIntegration::class.java}. Message: ${e.message}"
                            )
                            throw DependencyRetrievalException(
                                "Unexpected error while getting dependency ${MopKmpIntegration::class.java}",
                                e
                            )
                        }
                        navigateToWebView(
                            it,
                            mopKmpIntegration
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * Fragment result key under which the opener receives this screen's choice.
         */
        const val REQUEST_KEY = "LimitedDeliveryRestaurant.key"

        const val REQUEST_DATA = "LimitedDeliveryRestaurant.data"

        /**
         * Argument key read by hasParentFragment. Set it to true when the fragment is shown as a
         * child, so the button pops the parent's back stack.
         */
        const val HAS_PARENT_FRAGMENT = "LimitedDeliveryRestaurant.hasParentFragment"

        const val TAG = "LimitedDeliveryRestaurant.tag"
    }
}
