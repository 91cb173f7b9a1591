/*
 * Shows a bottom-sheet dialog built from the selected pickup method and restaurant held by a
 * shared order view model, with its rows drawn by a delegate-based RecyclerView adapter. On view
 * creation it registers the row delegates, takes the current pickup method and restaurant together
 * and passes both to ConfirmationHandlerFunction, dismissing itself if that fails. Footnote action
 * clicks return through onAction. On destroy it publishes proceedButtonClicked as a fragment
 * result, and the sheet height is reapplied on start and on each configuration change.
 */
package com.ralnotra.ordering.restaurantconfirmation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.ConfirmationHandlerFunction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentRestaurantConfirmationBottomSheetBinding
import com.ralnotra.ordering.delegates.DescriptionFootnoteAndActionDelegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.MapDelegate
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.Singles
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class RestaurantConfirmationBottomSheetDialogFragment
    : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {

    private val args by navArgs<RestaurantConfirmationBottomSheetDialogFragmentArgs>()
    val translations: RemoteStringHelper
        get() = translationsLazy.value

    // Public and mutable so other code can set it; whatever it holds when the fragment is
    // destroyed becomes the Boolean sent back to the caller.
    var proceedButtonClicked = false

    // A caller listens with REQUEST_KEY and reads the Boolean stored under REQUEST_DATA from the
    // result bundle.
    companion object {
        const val REQUEST_KEY = "RestaurantConfirmationBottomSheetDialogFragment.key"
        const val REQUEST_DATA = "RestaurantConfirmationBottomSheetDialogFragment.data"
    }

    internal val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<McdDelegatesAdapter>() }
    // Non-null only between onCreateView and onDestroyView; every binding!! below depends on being
    // called inside that window.
    internal var binding: FragmentRestaurantConfirmationBottomSheetBinding? = null
    private val remoteStringLazy: Lazy<RemoteString> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    // Reads requireContext on first use, so it must first be read while the fragment is attached.
    private val translationsLazy: Lazy<RemoteStringHelper> = lazy { RemoteStringHelper(requireContext(), remoteStringLazy.value) }

    // The order view model lives in the shared order view model store rather than in this fragment
    internal val orderViewModelLazy: Lazy<OrderViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // The store owner is resolved with OrderViewModelStore as its qualifier, and the view
        // model is then looked up in that owner's store.
        val storeOwner = getKoin().get<ViewModelStoreOwner>(OrderViewModelStore::class, null, null)
        resolveViewModel(
            OrderViewModel::class,
            storeOwner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to apply to the
        // sheet.
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the translations only when none are loaded yet, so attaching again does not
        // restart them.
        if(remoteStringLazy.value.getSRemoteConfigTranslate() == null) {
            remoteStringLazy.value.coldStart(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentRestaurantConfirmationBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog and its sheet view exist by then.
        applySheetHeight(resources.configuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapterLazy.value.run {
            addDelegates(
                SpaceDelegate(),
                Headline2Delegate(),
                DescriptionDelegate(),
                MapDelegate(),
                DescriptionFootnoteAndActionDelegate()
            )
            setActionCallback(this@RestaurantConfirmationBottomSheetDialogFragment)
        }

        binding!!.recyclerView.adapter = adapterLazy.value as RecyclerView.Adapter<*>
        // Rows arrive asynchronously, so scroll state is restored only once the adapter has items.
        binding!!.recyclerView.adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // firstOrError takes only the current value of each stream; zip waits for both, and a
        // stream that completes empty or errors ends in dismiss(). The subscription is disposed on
        // pause.
        Singles.zip(
            orderViewModelLazy.value.getSelectedPickupMethod().firstOrError(),
            orderViewModelLazy.value.getSelectedRestaurant().firstOrError()
        )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            // Version A fills the sheet through the compiled ConfirmationHandlerFunction 3 (its buttons, the pod's title and
            // text, the map, the address with the distance and directions).
            .subscribe(ConfirmationHandlerFunction(this, 3)) { dismiss() }

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        // Only attached children are visited, so each on-screen map row is cleaned up before the
        // view goes away.
        binding?.recyclerView?.let { recyclerView ->
            for (i in 0 until recyclerView.childCount) {
                when (val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))) {
                    is MapDelegate.ViewHolder -> holder.cleanup()
                }
            }
        }
        super.onDestroyView()
        // Cleared after super so the cleanup above and the superclass still see the views.
        binding = null
    }

    override fun onDestroy() {
        // Sent on every destroy, whether the sheet closed by swipe, back or dismiss(), so the
        // caller always gets a true or false.
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to proceedButtonClicked))
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called when the orientation changes without recreation, so the sheet height still
        // follows the new orientation.
        applySheetHeight(newConfig)
    }

    // Only the footnote delegate's Click is handled; any other action is ignored.
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is DescriptionFootnoteAndActionDelegate.Action.Click -> {
                // Waits for a non-null restaurant before opening its directions. The subscription ends
                // on pause, so a click with no restaurant yet does nothing. Each click adds another
                // subscription.
                orderViewModelLazy.value.getSelectedRestaurant()
                    .filter { it.value != null }
                    .map { it.value!! }
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                    // The footnote's action is version A's directions (ConfirmationHandlerFunction 2).
                    .subscribe(ConfirmationHandlerFunction(this, 2))
            }
        }
    }

    // Full height in landscape, content height otherwise
    private fun applySheetHeight(configuration: Configuration) {
        (dialog as? BottomSheetDialog)?.run {
            // If the dialog has no design_bottom_sheet view, the height is left unchanged.
            findViewById<View>(R.id.design_bottom_sheet)?.let {
                // For example, rotating to landscape gives MATCH_PARENT, while portrait or an
                // undefined orientation gives WRAP_CONTENT.
                it.layoutParams.height = when (configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Changing layoutParams alone does not re-measure the view, so a new layout pass
                // is requested.
                it.requestLayout()
            }
        }
    }
}
