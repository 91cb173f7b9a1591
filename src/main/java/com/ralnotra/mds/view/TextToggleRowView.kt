/*
 * A two-sided toggle row built from an inflated layout holding two MaterialButtons, each paired
 * with a separate hit-target view. The hit targets receive clicks and forward their touches to the
 * matching button. Labels come from remote strings, with the bundled resources as a fallback.
 * setSelected bolds the chosen button and leaves only the other side's hit target clickable.
 * onMeasure caps the row's width at a dimension resource.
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
import com.RemoteString
import com.ToggleState
import com.findByIdOrNull
import com.findRemoteString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextToggleRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Injected lazily through Koin but first read in init, so Koin must already be started when
     * this view is constructed.
     */
    private val remoteString: RemoteString by inject()
    /**
     * Pixel radius, as a float, applied to all four corners of both buttons in init.
     */
    private val selectedCornerRadius = resources.getDimension(R.dimen.text_toggle_view_selected_corner_radius)
    /**
     * Upper bound in pixels that onMeasure applies to the width spec.
     */
    private val maxWidth = resources.getDimensionPixelSize(R.dimen.text_toggle_row_view_max_width)
    private val buttons: Buttons

    /**
     * Base typeface read from the inflated left button; setSelected derives the BOLD and NORMAL
     * variants from it so both buttons keep the same family.
     */
    private val selectedTypeface: Typeface

    init {
        // Inflated with attachToRoot false so the root takes its layout params from this parent;
        // addView below attaches it explicitly.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_text_toggle_row_view, this, false)
        // Every required child is looked up here, and a missing one throws NullPointerException
        // naming its resource, so a layout without these IDs fails at construction.
        buttons = Buttons(
            layout = root,
            leftButton = root.findByIdOrNull<MaterialButton>(R.id.leftButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.leftButton)
                ),
            leftHitTarget = root.findByIdOrNull<View>(R.id.leftHitTarget)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.leftHitTarget)
                ),
            rightButton = root.findByIdOrNull<MaterialButton>(R.id.rightButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.rightButton)
                ),
            rightHitTarget = root.findByIdOrNull<View>(R.id.rightHitTarget)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.rightHitTarget)
                )
        )
        addView(root)

        selectedTypeface = buttons.leftButton.typeface

        with (buttons) {
            // Prefer the remote text, falling back to the bundled string resource
            val pickupText = findRemoteString(context, R.string.order_orderwall_switch_pickup_button, remoteString)
                ?: context.getString(R.string.order_orderwall_switch_pickup_button)
            val deliveryText = findRemoteString(context, R.string.order_orderwall_switch_delivery_button, remoteString)
                ?: context.getString(R.string.order_orderwall_switch_delivery_button)

            leftButton.text = pickupText
            rightButton.text = deliveryText

            leftHitTarget.contentDescription = pickupText
            rightHitTarget.contentDescription = deliveryText

            listOf(leftButton, rightButton)
                .forEach {
                    // Round all corners with the selected corner radius
                    it.shapeAppearanceModel.run {
                        // The rebuilt model takes effect only when assigned back to the button's
                        // shapeAppearanceModel.
                        toBuilder()
                            .setAllCorners(CornerFamily.ROUNDED, selectedCornerRadius)
                            .build()
                    }.also { buttonShapeModel -> it.shapeAppearanceModel = buttonShapeModel }
                }
            // Forward touches on the hit targets to their buttons
            leftHitTarget.setOnTouchListener { _, event -> leftButton.onTouchEvent(event); false }
            // Both touch listeners return false, so the hit target still processes the event
            // itself and fires its own click listener, while the button reacts to the same touch.
            rightHitTarget.setOnTouchListener { _, event -> rightButton.onTouchEvent(event); false }
        }
    }

    /**
     * Only the width is limited. With maxWidth 800, an EXACTLY 1200 spec becomes EXACTLY 800, and
     * an AT_MOST 500 spec stays 500. An UNSPECIFIED spec passes through uncapped.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val newWidthMeasureSpec =
            if (specMode != MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(maxWidth), specMode)
            } else {
                widthMeasureSpec
            }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The listener is attached to the hit target, not the button, and replaces any earlier one.
     * Android's setOnClickListener makes the view clickable again, so setSelected must run after
     * these setters for the selected side to stay unclickable.
     */
    fun setLeftButtonClickListener(listener: () -> Unit) {
        buttons.leftHitTarget.setOnClickListener { listener() }
    }

    fun setRightButtonClickListener(listener: () -> Unit) {
        buttons.rightHitTarget.setOnClickListener { listener() }
    }

    /**
     * For Left, the left button is bold and selected, and its hit target is disabled, while the
     * right side gets the normal style and stays tappable. Right mirrors this.
     */
    fun setSelected(selectedButton: ToggleState) {
        when (selectedButton) {
            ToggleState.Left -> {
                buttons.run {
                    leftButton.run {
                        typeface = Typeface.create(selectedTypeface, Typeface.BOLD)
                        isSelected = true
                    }
                    leftHitTarget.run {
                        // The selected side's hit target is neither clickable nor focusable, so
                        // tapping the current choice fires no listener and focus skips it.
                        isClickable = false
                        isFocusable = false
                    }
                    rightButton.run {
                        typeface = Typeface.create(selectedTypeface, Typeface.NORMAL)
                        isSelected = false
                    }
                    rightHitTarget.run {
                        isClickable = true
                        isFocusable = true
                    }
                }
            }
            ToggleState.Right -> {
                buttons.run {
                    leftButton.run {
                        typeface = Typeface.create(selectedTypeface, Typeface.NORMAL)
                        isSelected = false
                    }
                    leftHitTarget.run {
                        isClickable = true
                        isFocusable = true
                    }
                    rightButton.run {
                        typeface = Typeface.create(selectedTypeface, Typeface.BOLD)
                        isSelected = true
                    }
                    rightHitTarget.run {
                        isClickable = false
                        isFocusable = false
                    }
                }
            }
        }
    }

    /**
     * Groups the inflated root with the four child views found in it; all are non-null once init
     * completes.
     */
    private class Buttons(
        val layout: View,
        val leftButton: MaterialButton,
        val leftHitTarget: View,
        val rightButton: MaterialButton,
        val rightHitTarget: View
    )
}
