/*
 * Lists the stored Tin entries in a delegate-driven RecyclerView and turns taps on the rows into
 * selection, removal, editing or navigation to an add screen. onCreate registers the row delegates
 * and makes this fragment the adapter's action callback. onViewCreated sets up the toolbar and the
 * list, then calls refreshItems, which rebuilds every row from tinManager and switches to the
 * content state. onAction writes each choice back through tinManager. For a selection or a clear,
 * it also finishes the hosting activity with RESULT_OK.
 */
package com.ralnotra.tin.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.tin.R
import com.ralnotra.tin.databinding.FragmentTinBinding
import com.ralnotra.tin.delegate.AddNewTinDelegate
import com.ralnotra.tin.delegate.AddNewTinItem
import com.ralnotra.tin.delegate.DontUseTinDelegate
import com.ralnotra.tin.delegate.DontUseTinItem
import com.ralnotra.tin.delegate.Headline2Delegate
import com.ralnotra.tin.delegate.TinDelegate
import com.ralnotra.tin.delegate.TinItem
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.decoration.VerticalSpaceItemDecoration
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.dataprovider.extension.hideKeyboard
import org.koin.android.ext.android.inject

class TinFragment : TinBaseFragmentLce(R.layout.fragment_tin), AdapterDelegateAction.Callback {

    private val args by navArgs<TinFragmentArgs>()

    private val adapter by inject<McdDelegatesAdapter>()

    val fragmentTinBinding by viewBinding(FragmentTinBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, which happens once per fragment instance, while onViewCreated can
        // run again after the view is rebuilt, so the delegates are never added twice.
        adapter.setActionCallback(this@TinFragment)
        adapter.addDelegates(
            Headline2Delegate(),
            TinDelegate(),
            DontUseTinDelegate(),
            AddNewTinDelegate(),
            SpaceDelegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(fragmentTinBaseBinding) {
            toolbar.title = getString(R.string.gmal_account_manage_tin)
            toolbar.setHeadingAccessibilityRole(getString(R.string.gmal_account_manage_tin))
        }
        with(fragmentTinBinding) {
            tinRecyclerView.addItemDecoration(
                VerticalSpaceItemDecoration(
                    resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()
                )
            )
            // The cast fails at runtime if the injected implementation is not a
            // RecyclerView.Adapter.
            tinRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        }
        refreshItems()
    }

    /**
     * Rebuilds the whole list on every call. It makes one TinItem per stored entry and marks it
     * selected when its uuid equals the selected entry's uuid, so a null selection marks none. For
     * example, two entries with selectMode true give two TinItems, then a DontUseTinItem, then an
     * AddNewTinItem. With selectMode false the DontUseTinItem row is left out.
     */
    fun refreshItems() {
        val items = mutableListOf<AdapterDelegateItem>()
        val selectedTin = tinManager.getSelected()
        items.addAll(tinManager.get().map {
            TinItem(
                it,
                args.selectMode,
                selectedTin?.uuid == it.uuid
            )
        })
        if (args.selectMode) {
            items.add(DontUseTinItem())
        }
        items.add(AddNewTinItem())
        adapter.setItems(items)
        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is AddNewTinDelegate.Action.ItemClicked -> {
                findNavController().navigate(TinFragmentDirections.actionTinFragmentToEnterNewTinFragment())
            }
            is DontUseTinDelegate.Action.ItemClicked -> {
                // Clearing the selection ends the screen the same way picking an entry does:
                // RESULT_OK and finish.
                tinManager.unselectSelected()
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            is TinDelegate.Action.ItemClicked -> {
                tinManager.setSelected(action.tin)
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            is TinDelegate.Action.RemoveClicked -> {
                // Removal keeps the screen open: it reports RESULT_OK without finishing, then
                // rebuilds the list so the deleted row disappears.
                tinManager.delete(action.tin)
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                }
                refreshItems()
            }
            is TinDelegate.Action.EditClicked -> {
                // Only the uuid is passed, so the edit screen must look the entry up by it.
                findNavController().navigate(
                    TinFragmentDirections.actionTinFragmentToEditTinFragment(
                        action.tin.uuid
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        // The still-present view is bound afresh to detach the adapter, so the fragment-held
        // adapter no longer references the destroyed view hierarchy.
        view?.let { FragmentTinBinding.bind(it).tinRecyclerView.adapter = null }
        super.onDestroyView()
    }

    override fun onResume() {
        // Dismisses any keyboard left open, for example when returning from the add or edit
        // screen.
        hideKeyboard()
        super.onResume()
    }
}
