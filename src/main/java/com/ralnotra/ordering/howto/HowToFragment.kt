/*
 * Shows a fixed how-to tutorial inside the loading/content/error container supplied by
 * OrderingBaseFragmentLce: three numbered steps with images, a spacer and a full-bleed button.
 * onCreateView lets the base class build lceBinding first, then inflates this screen's binding
 * into that container's content holder. onViewCreated sets up the toolbar, registers the delegates
 * and this fragment as the action callback, fills the adapter and only then switches the container
 * to its content state. Any adapter action records tutorial completion and navigates back.
 */
package com.ralnotra.ordering.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentHowToBinding
import com.ralnotra.ordering.delegates.FullBleedButtonDelegate
import com.ralnotra.ordering.delegates.FullBleedButtonItem
import com.ralnotra.ordering.delegates.HowToDelegate
import com.ralnotra.ordering.delegates.HowToItem
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.android.ext.android.inject

class HowToFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    /**
     * The fragment keeps this injected adapter after its view is destroyed; delegates and the
     * callback are attached to it in onViewCreated.
     */
    private val delegatesAdapter: McdDelegatesAdapter by inject()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentHowToBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the RecyclerView's adapter before dropping the binding lets the destroyed view
        // let go of the adapter this fragment still holds.
        binding?.howToRecyclerView?.adapter = null
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called first because it creates lceBinding; its return value is discarded, since the
        // view handed back is lceBinding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHowToBinding.inflate(inflater, container, false)
        // If lceBinding is null, the content is never attached and null is returned as the view.
        binding?.let { lceBinding?.contentHolder?.addView(it.root) }
        return lceBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view counts as another tutorial
        // start.
        analyticsViewModel.trackTutorialBegin()
        lceBinding?.toolbar?.apply {
            title = getString(R.string.order_howto_title)
            setCloseNavigationIcon()
        }

        delegatesAdapter.apply {
            setActionCallback(this@HowToFragment)
            addDelegates(HowToDelegate(), FullBleedButtonDelegate(), SpaceDelegate())
        }

        // The non-null assertion relies on onCreateView having just set binding.
        binding!!.howToRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>

        val delegateItems = mutableListOf<AdapterDelegateItem>()

        val first = getString(R.string.how_to_number_one)
        val firstTitle = getString(R.string.order_howto_first_section_title)
        val firstText = getString(R.string.order_howto_first_section_text)
        delegateItems.add(HowToItem(first, firstTitle, firstText, R.drawable.im_how_to_one))
        val second = getString(R.string.how_to_number_two)
        val secondTitle = getString(R.string.order_howto_second_section_title)
        val secondText = getString(R.string.order_howto_second_section_text)
        delegateItems.add(HowToItem(second, secondTitle, secondText, R.drawable.im_how_to_two))
        val third = getString(R.string.how_to_number_three)
        val thirdTitle = getString(R.string.order_howto_third_section_title)
        val thirdText = getString(R.string.order_howto_thrid_section_text)
        delegateItems.add(HowToItem(third, thirdTitle, thirdText, R.drawable.im_how_to_three))
        // getDimension returns pixels as a float and toInt truncates it, so a value such as 36.75
        // becomes 36 pixels of space between the last step and the button.
        val space: Int = requireContext().resources
                .getDimension(com.ralnotra.mds.R.dimen.material_baseline_grid_x3).toInt()
        delegateItems.add(SpaceItem(space))

        val actionButton = getString(R.string.order_howto_action_button)
        delegateItems.add(FullBleedButtonItem(actionButton))

        delegatesAdapter.setItems(delegateItems)
        // Called after setItems, so the container switches to content with the list already
        // populated.
        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
        // The action's type is not inspected, so an action from any registered delegate ends the
        // tutorial.
        analyticsViewModel.trackTutorialComplete()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
