/*
 * Shows a tooltip-style dialog that explains that a delivery address is far away, pinned near the
 * top of the screen under the action bar. onViewCreated runs before onStart, so the texts and the
 * analytics event are set before the window is styled. It records a tooltip-open event and fills
 * the header, description and button from remote translations. onStart then gives the window a
 * white rounded background with a triangular top edge, a light dim and a fixed vertical offset.
 * The button only dismisses the dialog.
 */
package com.ralnotra.mds.view

import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.ralnotra.mds.R
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.databinding.FragmentAddressFarAwayBinding
import kotlin.LazyThreadSafetyMode
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.dataprovider.extension.dimensionFromAttribute
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class AddressFarAwayDialogFragment : DialogFragment(R.layout.fragment_address_far_away) {
    /**
     * Bound against the layout passed to the DialogFragment constructor, so it is usable only
     * while that view exists.
     */
    private val binding by viewBinding(FragmentAddressFarAwayBinding::bind)

    // The view model lives in the store of the shared OrderViewModelStore, not in this fragment's own store
    val analyticsViewModel: MDSAnalyticsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val storeOwner = getKoin().get<OrderViewModelStore>()
        resolveViewModel(
            MDSAnalyticsViewModel::class,
            storeOwner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    private val remoteString: RemoteString by inject()

    /**
     * Lazy because requireContext throws until the fragment is attached; first used in
     * onViewCreated.
     */
    val translations by lazy { RemoteStringHelper(requireContext(), remoteString) }

    override fun onStart() {
        super.onStart()

        // Corners and the top triangle share one grid unit of size; passing false to
        // TriangleEdgeTreatment makes the triangle point outward from the top edge, like a tooltip
        // arrow.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(
                requireContext().resources.getDimension(R.dimen.material_baseline_grid_x1)
            )
            .setTopEdge(
                TriangleEdgeTreatment(
                    requireContext().resources.getDimension(R.dimen.material_baseline_grid_x1),
                    false
                )
            )
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.GMA_Lite_White
                )
            )
        }

        // Three grid units on each side, half a unit on top and none at the bottom offset the
        // shape inside the full-width window.
        val insetLeft = requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
        val insetTop = requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x0_5)
        val insetRight = requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
        val insertBottom = requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x0)
        val inset = InsetDrawable(drawable, insetLeft, insetTop, insetRight, insertBottom)
        // requireDialog throws if no dialog exists; the attributes are edited in place and then
        // reassigned below so the window applies them.
        val layoutParams = requireDialog().window!!.attributes.apply {
            this.gravity = Gravity.TOP
            dimAmount = 0.1f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // With TOP gravity, y is the distance from the top: action bar height plus eight and
            // four grid units. For example, values of 56, 64 and 32 pixels give 152.
            y = requireContext().dimensionFromAttribute(android.R.attr.actionBarSize) +
                    requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x8) +
                    requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x4)
        }

        requireDialog().window?.apply {
            attributes = layoutParams
            // Full width, so the side insets of the background alone set the visible margins.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(inset)
            setElevation(
                requireContext().resources.
                getDimension(R.dimen.material_baseline_grid_x0_5),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, including recreation after a configuration change.
        analyticsViewModel.trackTooltipOpen(
            translations.get(R.string.analytics_tooltip_name_far_from_store)
        )
        binding.apply {
            header.text =
                translations.get(R.string.order_delivery_far_away_tooltip_title)
            description.text =
                translations.get(R.string.order_delivery_far_away_tooltip_text)
            button.text =
                translations.get(R.string.order_delivery_far_away_tooltip_button_text)
            button.setOnClickListener { dismiss() }
        }
    }

    companion object
}
