/*
 * Shows three order steps, each with a checkbox circle and a label, joined by two lines, and marks
 * progress through them. The constructor inflates the layout and fails fast with the resource name
 * if any required child is missing. It then wraps the children in a binding, adds the layout as a
 * child and fills in the fixed label texts. setCurrentStep derives every circle, line and label
 * style from one step number, so it can be called repeatedly in any order.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.StepsViewBinding
import com.ViewBindingLookup
import com.google.android.material.textview.MaterialTextView
import com.ralnotra.ordering.R

/**
 * Displays the three order steps and highlights the current one.
 */
class StepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StepsViewBinding

    init {
        // A null parent with attachToRoot false returns the unattached root, which addView below
        // attaches to this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.steps_view, null, false)

        // Fails with the resource name of the first required child view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val lineOne = ViewBindingLookup.findChildViewById(R.id.lineOne, view)
            ?: missingView(R.id.lineOne)
        val lineTwo = ViewBindingLookup.findChildViewById(R.id.lineTwo, view)
            ?: missingView(R.id.lineTwo)
        // The barrier is only checked for presence; it is not kept in the binding.
        if ((ViewBindingLookup.findChildViewById(R.id.stepLabelBarrier, view) as Barrier?) == null) {
            missingView(R.id.stepLabelBarrier)
        }
        val stepOneCircle = ViewBindingLookup.findChildViewById(R.id.stepOneCircle, view) as AppCompatCheckBox?
            ?: missingView(R.id.stepOneCircle)
        val stepOneLabel = ViewBindingLookup.findChildViewById(R.id.stepOneLabel, view) as MaterialTextView?
            ?: missingView(R.id.stepOneLabel)
        val stepThreeCircle = ViewBindingLookup.findChildViewById(R.id.stepThreeCircle, view) as AppCompatCheckBox?
            ?: missingView(R.id.stepThreeCircle)
        val stepThreeLabel = ViewBindingLookup.findChildViewById(R.id.stepThreeLabel, view) as MaterialTextView?
            ?: missingView(R.id.stepThreeLabel)
        val stepTwoCircle = ViewBindingLookup.findChildViewById(R.id.stepTwoCircle, view) as AppCompatCheckBox?
            ?: missingView(R.id.stepTwoCircle)
        val stepTwoLabel = ViewBindingLookup.findChildViewById(R.id.stepTwoLabel, view) as MaterialTextView?
            ?: missingView(R.id.stepTwoLabel)

        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        binding = StepsViewBinding(
            layout,
            lineOne,
            lineTwo,
            stepOneCircle,
            stepOneLabel,
            stepThreeCircle,
            stepThreeLabel,
            stepTwoCircle,
            stepTwoLabel
        )

        addView(layout)
        binding.stepOneLabel.text = context.getString(R.string.general_select)
        binding.stepTwoLabel.text = context.getString(R.string.order_select_pod_confirm)
        binding.stepThreeLabel.text = context.getString(R.string.order_checkout_collect)
        // Hides this view and all its children from accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }

    /**
     * For step 2, circles one and two are enabled, only circle two is checked, lineOne is enabled,
     * lineTwo is not, and only the second label gets the subheader style. A step of 0 or less
     * disables and unchecks everything, while a step above 3 enables all circles but checks none,
     * and all labels then use the description style.
     */
    fun setCurrentStep(step: Int) {
        binding.stepOneCircle.isEnabled = step >= 1
        binding.stepTwoCircle.isEnabled = step >= 2
        binding.stepThreeCircle.isEnabled = step >= 3
        binding.stepOneCircle.isChecked = step == 1
        binding.stepTwoCircle.isChecked = step == 2
        binding.stepThreeCircle.isChecked = step == 3
        binding.lineOne.isEnabled = step >= 2
        binding.lineTwo.isEnabled = step >= 3
        binding.stepOneLabel.setTextAppearance(
            if (step == 1) R.style.GMA_Subheader
            else R.style.GMA_Description
        )
        binding.stepTwoLabel.setTextAppearance(
            if (step == 2) R.style.GMA_Subheader
            else R.style.GMA_Description
        )
        binding.stepThreeLabel.setTextAppearance(
            if (step == 3) R.style.GMA_Subheader
            else R.style.GMA_Description
        )
    }
}
