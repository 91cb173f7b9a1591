/*
 * Shows a two-button toggle. Its labels come from RemoteStringHelper, and its first selection
 * comes from the `selected` XML attribute. The choice is kept as a lowercase string, and
 * updateButtons restyles both buttons from it. The selected button gets equal corners, raised
 * elevation and bold text, and it stops taking clicks. The other button gets mixed corners, and
 * the radii swap sides in right-to-left layouts. If the string is null or matches neither "left"
 * nor "right", updateButtons leaves both buttons unchanged. The two click setters and setSelected
 * all run updateButtons again, so the styling and clickability stay in line with the stored
 * choice.
 */
package com.ralnotra.mds.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.LayoutTextToggleViewBinding
import java.util.Locale
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    KoinComponent {
    /**
     * Resolved through Koin on first read. That read happens in init, when the helper is built.
     */
    private val remoteString: RemoteString by inject()
    private val selectedCornerRadius = resources.getDimension(R.dimen.text_toggle_view_selected_corner_radius)
    private val unSelectedCornerRadius = resources.getDimension(R.dimen.text_toggle_view_unselected_corner_radius)
    val binding = LayoutTextToggleViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Holds "left", "right" or whatever the attribute gave. TypedArray.getString returns null when
     * the attribute is absent.
     */
    private var selected: String? = ""

    init {
        val remoteStringHelper = RemoteStringHelper(context, remoteString)
        addView(binding.root)
        // There is no default style, so only values set in XML are read. The array is recycled
        // once `selected` has been taken from it.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextToggleView, 0, 0
        )
        val leftText = remoteStringHelper.get(R.string.order_orderwall_switch_pickup_button)
        val rightText = remoteStringHelper.get(R.string.order_orderwall_switch_delivery_button)

        // The match in updateButtons is case-sensitive, so "left" selects the left button but
        // "Left" selects nothing.
        selected = typedArray.getString(R.styleable.TextToggleView_selected)
        typedArray.recycle()

        binding.leftButton.text = leftText
        binding.rightButton.text = rightText

        updateButtons()
    }

    /**
     * Radius for the unselected button's outer corners. In right-to-left layouts the two radii
     * swap, so the rounded edge follows the mirrored order of the buttons.
     */
    private fun getSelectedCornerRadius(): Float {
        return when(layoutDirection) {
            View.LAYOUT_DIRECTION_RTL -> unSelectedCornerRadius
            else -> selectedCornerRadius
        }
    }

    /**
     * Mirror of getSelectedCornerRadius. For example, in left-to-right layouts with left selected,
     * the right button's left corners get the unselected radius. In right-to-left layouts they get
     * the selected radius instead.
     */
    private fun getUnSelectedCornerRadius(): Float {
        return when(layoutDirection) {
            View.LAYOUT_DIRECTION_RTL -> selectedCornerRadius
            else -> unSelectedCornerRadius
        }
    }

    fun updateButtons() {
        // Compares against the lowercased enum name, the same form setSelected stores.
        if (selected == State.LEFT.name.lowercase(Locale.ROOT)) {
            binding.apply {
                // The selected button uses one radius on every corner, so the layout direction
                // does not matter for it.
                leftButton.shapeAppearanceModel = leftButton.shapeAppearanceModel.toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, selectedCornerRadius)
                    .build()
                // After this the selected button is not clickable, so tapping the current choice
                // fires no listener.
                leftButton.configureSelectButton()

                rightButton.shapeAppearanceModel = rightButton.shapeAppearanceModel.toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, getUnSelectedCornerRadius())
                    .setBottomLeftCorner(CornerFamily.ROUNDED, getUnSelectedCornerRadius())
                    .setTopRightCorner(CornerFamily.ROUNDED, getSelectedCornerRadius())
                    .setBottomRightCorner(CornerFamily.ROUNDED, getSelectedCornerRadius())
                    .build()
                rightButton.configureUnselectButton()
            }
        }else if (selected == State.RIGHT.name.lowercase(Locale.ROOT)) {
            binding.apply {
                // Rounds only the outer side of the unselected left button. The inner side meets
                // the selected one.
                leftButton.shapeAppearanceModel = leftButton.shapeAppearanceModel.toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, getSelectedCornerRadius())
                    .setBottomLeftCorner(CornerFamily.ROUNDED, getSelectedCornerRadius())
                    .setTopRightCorner(CornerFamily.ROUNDED, getUnSelectedCornerRadius())
                    .setBottomRightCorner(CornerFamily.ROUNDED, getUnSelectedCornerRadius())
                    .build()
                leftButton.configureUnselectButton()

                rightButton.shapeAppearanceModel = rightButton.shapeAppearanceModel.toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, selectedCornerRadius)
                    .build()
                rightButton.configureSelectButton()
            }
        }
    }

    /**
     * setOnClickListener makes a view clickable again, so updateButtons runs once more to keep a
     * selected button from accepting taps.
     */
    fun setLeftButtonClickListener(clickListener: (View) -> Unit) {
        binding.leftButton.setOnClickListener(clickListener)
        updateButtons()
    }

    /**
     * Runs updateButtons again for the same reason as the left setter.
     */
    fun setRightButtonClickListener(clickListener: (View) -> Unit) {
        binding.rightButton.setOnClickListener(clickListener)
        updateButtons()
    }

    /**
     * For example, State.RIGHT is stored as "right", which updateButtons then matches.
     */
    fun setSelected(state: State) {
        selected = state.name.lowercase(Locale.ROOT)
        updateButtons()
    }
}

/**
 * Selected look: higher elevation, bold text and no clicks. isSelected set to true lets
 * state-based drawables show the selected state.
 */
private fun MaterialButton.configureSelectButton() {
    elevation = resources.getDimension(R.dimen.text_toggle_view_selected_elevation)
    typeface = Typeface.DEFAULT_BOLD
    isClickable = false
    isSelected = true
}

/**
 * Undoes every setting made by configureSelectButton, so this button takes taps again.
 */
private fun MaterialButton.configureUnselectButton() {
    elevation = resources.getDimension(R.dimen.text_toggle_view_unselected_elevation)
    typeface = Typeface.DEFAULT
    isClickable = true
    isSelected = false
}
