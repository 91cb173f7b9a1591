/*
 * Shows a how-to-delivery tutorial as a list of three numbered steps, a spacer and a full-width
 * button. onViewCreated logs the start of the tutorial, sets up the toolbar, registers delegates
 * on an adapter taken from the Koin scope, attaches the adapter to the RecyclerView, fills it and
 * switches the LCE container to content. Any adapter action counts as finishing the tutorial: it
 * is logged and the screen closes through back navigation.
 */
package com.ralnotra.mds.howtodelivery

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.mds.databinding.FragmentHowToDeliveryBinding
import com.ralnotra.mds.delegates.FullBleedButtonDelegate
import com.ralnotra.mds.delegates.FullBleedButtonItem
import com.ralnotra.mds.delegates.HowToDeliveryDelegate
import com.ralnotra.mds.delegates.HowToDeliveryItem
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.android.ext.android.getKoinScope

@StabilityInferred(parameters = 0)
class HowToDeliveryFragment : MDSBaseFragmentLce(R.layout.fragment_how_to_delivery),
    AdapterDelegateAction.Callback {

    /**
     * The adapter is resolved from the fragment's Koin scope on the first read of value.
     * Synchronized mode keeps it to one instance even with concurrent reads. The first read
     * happens in onViewCreated, so the scope must be available by then.
     */
    private val delegatesAdapter: Lazy<McdDelegatesAdapter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<McdDelegatesAdapter>()
    }
    /**
     * Bound to the fragment's view through the viewBinding helper, so it is usable only while that
     * view exists.
     */
    private val binding: FragmentHowToDeliveryBinding by viewBinding(FragmentHowToDeliveryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view logs another tutorial start.
        analyticsViewModel.trackTutorialBegin()

        baseBinding.toolbar.apply {
            title = getString(R.string.order_howto_delivery_title)
            setCloseNavigationIcon()
        }

        // The callback and delegates are registered before setItems, so each item type already has
        // a delegate to render it.
        delegatesAdapter.value.apply {
            setActionCallback(this@HowToDeliveryFragment)
            addDelegates(
                HowToDeliveryDelegate(),
                FullBleedButtonDelegate(),
                SpaceDelegate()
            )
        }

        // The cast assumes the Koin-provided adapter is a RecyclerView.Adapter. If it is not, a
        // ClassCastException is thrown.
        binding.howToDeliveryRecyclerView.adapter = delegatesAdapter.value as RecyclerView.Adapter<*>
        // Items are added in display order: steps one to three, a spacer, then the button.
        delegatesAdapter.value.setItems(ArrayList<AdapterDelegateItem>().apply {
            add(
                HowToDeliveryItem(
                    number = getString(R.string.how_to_delivery_number_one),
                    title = getString(R.string.order_howto_delivery_first_section_title),
                    description = getString(R.string.order_howto_delivery_first_section_text),
                    drawableId = R.drawable.im_how_to_delivery_one
                )
            )
            add(
                HowToDeliveryItem(
                    number = getString(R.string.how_to_delivery_number_two),
                    title = getString(R.string.order_howto_delivery_second_section_title),
                    description = getString(R.string.order_howto_delivery_second_section_text),
                    drawableId = R.drawable.im_how_to_delivery_two
                )
            )
            add(
                HowToDeliveryItem(
                    number = getString(R.string.how_to_delivery_number_three),
                    title = getString(R.string.order_howto_delivery_third_section_title),
                    description = getString(R.string.order_howto_delivery_third_section_text),
                    drawableId = R.drawable.im_how_to_delivery_three
                )
            )
            // getDimension returns a float in pixels, and toInt truncates it, so 24.75 becomes 24.
            // The delivery layouts use getDimensionPixelSize instead, which rounds.
            add(
                SpaceItem(
                    requireContext().resources
                        .getDimension(R.dimen.material_baseline_grid_x3).toInt()
                )
            )

            add(FullBleedButtonItem(getString(R.string.order_howto_delivery_action_button)))

        })
        // Content is shown only after the adapter has its items, so the list never appears empty
        // in the content state.
        showLceContent()
    }

    /**
     * The action is not inspected, so every action reported through the callback logs completion
     * and closes the screen.
     */
    override fun onAction(action: AdapterDelegateAction) {
        analyticsViewModel.trackTutorialComplete()
        // Goes through the activity's OnBackPressedDispatcher, so any registered back callbacks
        // run before the default back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
