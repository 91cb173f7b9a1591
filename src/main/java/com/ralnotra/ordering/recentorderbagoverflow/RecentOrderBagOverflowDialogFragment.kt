/*
 * Shows a bottom sheet with a full-bag illustration, a title, a body that states the bag's maximum
 * item count, a view-bag button and a cancel button, and reports a Boolean back through the
 * fragment result API. Translations come from a remote string source, which is cold-started in
 * onAttach if it has no translation config yet. The layout is inflated in onCreateView, filled
 * with Compose content and fully expanded in onViewCreated, released in onDestroyView, and the
 * result is posted in onDestroy. The bag's maximum quantity is read from a BagViewModel held in a
 * shared store rather than in this fragment.
 */
package com.ralnotra.ordering.recentorderbagoverflow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.OverflowDialogAction
import com.ralnotra.gmal.design_assets.Assets
import com.ralnotra.ordering.R
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.databinding.FragmentRecentOrderBagOverflowBottomSheetBinding
import com.ralnotra.ordering.view.OrderingQuickActionSheet

import kotlin.LazyThreadSafetyMode

import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class RecentOrderBagOverflowDialogFragment : BottomSheetDialogFragment() {

    /**
     * A listener registered under REQUEST_KEY receives a bundle whose REQUEST_DATA entry is the
     * Boolean viewMyBagClicked.
     */
    companion object {
        const val REQUEST_KEY = "RecentOrderBagOverflowDialogDialog.key"
        const val REQUEST_DATA = "RecentOrderBagOverflowDialogDialog.data"
    }

    /**
     * Holds the inflated views only between onCreateView and onDestroyView, so callers must handle
     * null outside that window.
     */
    private var binding: FragmentRecentOrderBagOverflowBottomSheetBinding? = null
    /**
     * Sent unchanged as the result in onDestroy, so it is false unless something sets it before
     * the fragment is destroyed.
     */
    var viewMyBagClicked: Boolean = false

    // The view model is kept in the shared order view model store, not in this fragment's own store
    val bagViewModel: BagViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner comes from Koin under OrderViewModelStore, so anything else resolving
        // BagViewModel from this store gets the same instance, and that instance outlives this
        // fragment.
        val storeOwner = getKoin().get<ViewModelStoreOwner>(OrderViewModelStore::class, null, null)
        resolveViewModel(
            BagViewModel::class,
            storeOwner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    val remoteString: Lazy<RemoteString> = inject()
    /**
     * Built on first access by invoking OverflowDialogAction with this fragment and 0, then
     * casting the result; a result of any other type throws ClassCastException here.
     */
    val translations: RemoteStringHelper by lazy { OverflowDialogAction(this, 0)() as RemoteStringHelper }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loads the translation config only when none is present, so attaching again does not
        // reload it.
        if (remoteString.value.getSRemoteConfigTranslate() == null)
            remoteString.value.coldStart(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentRecentOrderBagOverflowBottomSheetBinding.inflate(inflater, container, false)
        // The binding was just assigned, so this returns the inflated root.
        return binding?.root
    }

    override fun onDestroy() {
        // Posting from onDestroy means the listener gets the flag however the sheet is closed, by
        // a button or by dismissing it.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(REQUEST_DATA to viewMyBagClicked)
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that belong to a destroyed
        // view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComposeViews()

        val bottomSheetDialog = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height; if the dialog is not a
        // BottomSheetDialog, the safe cast makes this do nothing.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setUpComposeViews() {
        binding?.apply {
            recentOrderBagOverflowDialogComposeView?.apply {
                // Ties the composition to the fragment's view lifecycle, so it is disposed
                // together with the views.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Version A's sheet (the compiled LambdaDispatcher3 23 and ComposeLambdaDispatcher2 15): the full bag's
                // picture, title and body with the bag's maximum, the view-bag and cancel buttons.
                setContent {
                    // Strings are looked up when the content is composed; for example, a bag
                    // maximum of 30 turns "{max_items}" in the body into "30".
                    OrderingQuickActionSheet(
                        idPath = "RecentOrderBagOverflowDialogFragment",
                        illustration = Assets.IlllusrationsSquareSmall.ImSqSBagFull,
                        title = translations[R.string.order_bag_fail_to_add_reorder_title],
                        body = translations[R.string.order_bag_fail_to_add_reorder_body]
                            .replace("{max_items}", bagViewModel.getBagItemMaxQuantity().toString()),
                        primaryText = translations[R.string.order_view_bag],
                        secondaryText = translations[R.string.general_cancel],
                        primaryAction = { OverflowDialogAction(this@RecentOrderBagOverflowDialogFragment, 1)() },
                        secondaryAction = { OverflowDialogAction(this@RecentOrderBagOverflowDialogFragment, 2)() }
                    )
                }
            }
        }
    }
}
