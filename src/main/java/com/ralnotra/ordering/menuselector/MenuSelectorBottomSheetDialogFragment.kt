/*
 * Presents a bottom sheet for choosing a menu type, using an OrderViewModel held in a shared store
 * rather than in this fragment. onViewCreated wires the adapter and its delegates, then combines
 * the list of menu types with the repository's current menu type. It passes each combined result
 * or error to MenuSelectorResultHandler on the main thread. Tapping a menu option closes the sheet
 * and stores the chosen menu type id in the repository, the same repository whose stream feeds the
 * list.
 */
package com.ralnotra.ordering.menuselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.core.delegates.SpaceDelegate
import com.MenuSelectorResultHandler
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentMenuSelectorBottomSheetBinding
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.MenuOptionDelegate
import com.ralnotra.ordering.delegates.MenuOptionItem
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.ordering.filterNotNullOptional
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class MenuSelectorBottomSheetDialogFragment : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {

    // Resolved in the shared order view model store, not in this fragment's own store
    private val orderViewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The cast throws ClassCastException if the OrderViewModelStore from Koin is not a
        // ViewModelStoreOwner. LazyThreadSafetyMode.NONE skips locking; the first access happens
        // in onViewCreated on the main thread.
        val owner = getKoin().get<OrderViewModelStore>() as ViewModelStoreOwner
        // Resolving against the owner's store returns the instance already kept there, if one
        // exists, so other screens using that store share this view model's state.
        resolveViewModel(
                OrderViewModel::class,
                owner.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null
        )
    }
    internal val delegatesAdapter by inject<McdDelegatesAdapter>()
    private var binding: FragmentMenuSelectorBottomSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMenuSelectorBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegatesAdapter.setActionCallback(this)
        delegatesAdapter.addDelegates(Headline2Delegate(), MenuOptionDelegate(), SpaceDelegate())
        // The adapter and action callback are set before the subscription below, so the list is
        // ready when the first combined result arrives.
        binding!!.recyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>

        // combineLatest emits nothing until both sources have emitted, then re-emits the latest
        // pair whenever either changes. Upstream work is subscribed on the io scheduler, results
        // are delivered on the main thread, and the subscription is disposed at ON_DESTROY. Values
        // go to the handler built with index 0 and errors to the one built with index 1; both
        // receive this fragment.
        Observables
                .combineLatest(
                        orderViewModel.getMenuTypes(),
                        orderViewModel.orderingRepository.getCurrentMenuTypeFlowAsObservable().filterNotNullOptional()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe({ MenuSelectorResultHandler(this, 0)(it) }, { MenuSelectorResultHandler(this, 1)(it) })
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Only option clicks are handled; any other action is ignored.
        when (action) {
            is MenuOptionDelegate.Action.ClickAction -> {
                // The sheet is dismissed first; then the chosen menu type id is written to the
                // shared repository.
                dismiss()
                orderViewModel.orderingRepository.setCurrentMenuType(action.item.menuType.id)
            }
        }
    }
}
