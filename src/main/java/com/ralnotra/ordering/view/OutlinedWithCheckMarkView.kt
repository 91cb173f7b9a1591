/*
 * Provides a checkable outlined row whose label and optional sub-text come from an inflated
 * binding, with a selector background and a ripple foreground that react to the checked drawable
 * state. setChecked updates a private flag, pushes it to Checkable children, bolds the label and
 * refreshes drawable state, which onCreateDrawableState turns into state_checked. Accessibility
 * callbacks report the flag and build a spoken description from whichever of label and sub-text is
 * visible, using remote translations. setText, setSubText and reLayoutParent return the view so
 * calls can be chained.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.forEach
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.LayoutOutlinedWithCheckMarkViewBinding
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class OutlinedWithCheckMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable, KoinComponent {

    /**
     * Backing flag for isChecked; it changes only through setChecked, which also keeps the
     * children, label style and drawable state in step.
     */
    private var checked: Boolean = false
    /**
     * Injected lazily, but it is read during construction because the translations initializer
     * below uses it, so it must stay declared before translations.
     */
    private val remoteString: RemoteString by inject()
    val translations = RemoteStringHelper(context, remoteString)
    /**
     * Property initializers run before the init block, so the layout is already attached to this
     * view and binding is usable in init and in every later call.
     */
    private val binding = LayoutOutlinedWithCheckMarkViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    companion object {
        // Extra drawable state merged in by onCreateDrawableState so the selector drawables can
        // match state_checked.
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }

    init {
        // The height floor grows with the system font scale; see applyScaledMinHeight.
        minHeight = applyScaledMinHeight()

        background = AppCompatResources.getDrawable(
            context,
            R.drawable.outlined_with_check_mark_selector
        )

        foreground = AppCompatResources.getDrawable(
            context,
            R.drawable.outlined_with_check_mark_selector_ripple
        )
    }

    override fun isChecked() = checked

    /**
     * Asks the base class for one spare slot (extraSpace + 1) so state_checked can be merged into
     * the returned array.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        // Set before super so the event already carries the checked flag when the base class fills
        // in the rest.
        event.isChecked = isChecked
        super.onInitializeAccessibilityEvent(event)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        info.isCheckable = true
        info.isChecked = isChecked

        // Each visible part adds one translated line with its placeholder replaced by the shown
        // text, e.g. label "2" fills {productAmount} in the amount template. Hidden parts add
        // nothing, so with both gone the description is empty.
        val contentDescription = StringBuilder()

        if (binding.label.visibility == View.VISIBLE) {
            contentDescription.append(
                translations.get(R.string.order_amount_of_item_accessibility_label).replace(
                    "{productAmount}",
                    binding.label.text.toString()
                )
            )

            contentDescription.append('\n')
        }

        if (binding.subText.visibility == View.VISIBLE) {
            contentDescription.append(
                translations.get(R.string.order_price_accessibility_label).replace(
                    "{formattedPrice}",
                    binding.subText.text.toString()
                )
            )

            contentDescription.append('\n')
        }

        // Assigned again on every node-info request, so it follows the current label and sub-text.
        binding.root.contentDescription = contentDescription.toString()
        super.onInitializeAccessibilityNodeInfo(info)
    }

    /**
     * Sets the binding root's height to the font-scaled minimum, then reassigns the params so the
     * view lays out again with the new height.
     */
    fun reLayoutParent(): OutlinedWithCheckMarkView {
        val root = binding.root
        val height = applyScaledMinHeight()
        val layoutParams = root.layoutParams
        layoutParams.height = height
        root.layoutParams = layoutParams
        return this
    }

    override fun setChecked(checked: Boolean) {
        // Does nothing when the value is unchanged or the view is disabled, so a disabled view
        // keeps its state, even through toggle.
        if (this.checked != checked && isEnabled) {
            this.checked = checked

            // Only direct children that implement Checkable are updated; other children are
            // skipped.
            children.mapNotNull { it as? Checkable }
                .forEach {
                    it.isChecked = checked
                }

            binding.label.typeface = if (checked) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // Re-runs onCreateDrawableState so the background and ripple switch to the checked or
            // unchecked look.
            refreshDrawableState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Passes the enabled flag to every direct child and to the label.
        super.setEnabled(enabled)

        forEach {
            it.isEnabled = enabled
            binding.label.isEnabled = enabled
        }
    }

    fun setSubText(text: String?): OutlinedWithCheckMarkView {
        with(binding.subText) {
            this.text = text
            // Null and empty text both hide the sub-text as GONE, which also drops it from the
            // accessibility description.
            this.visibility = if ((text ?: "").isNotEmpty()) View.VISIBLE else View.GONE
        }

        return this
    }

    fun setText(text: String): OutlinedWithCheckMarkView {
        binding.label.text = text
        return this
    }

    /**
     * Goes through setChecked, so it has no effect while the view is disabled.
     */
    override fun toggle() {
        isChecked = !isChecked
    }
}
