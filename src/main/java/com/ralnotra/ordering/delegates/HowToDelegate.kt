/*
 * Renders numbered how-to steps in a delegate-based RecyclerView list. isForViewType claims
 * HowToItem entries, onCreateViewHolder inflates the row binding, and onBindViewHolder runs the
 * base binding before filling the row. In landscape the image alternates sides from one step to
 * the next, driven by the step number. It does this by rewriting the row's ConstraintLayout
 * constraints at bind time.
 */
package com.ralnotra.ordering.delegates

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemHowToDelegateBinding
import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

internal class HowToDelegate : AbsAdapterActionItemDelegate<HowToItem, HowToDelegate.ViewHolder>() {
    override fun onBindViewHolder(
        item: HowToItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base delegate binding runs first, and the row content is filled afterwards.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is HowToItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemHowToDelegateBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(val binding: ItemHowToDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        // Read once when the holder is created, so a holder keeps the orientation it was inflated
        // under. The landscape branch in bind depends only on this stored value.
        val orientation: Int = itemView.resources.configuration.orientation

        fun bind(item: HowToItem) {
            binding.number.text = item.number
            binding.title.text = item.title
            binding.title.setRoleDescription(role = Role.HEADING)
            binding.description.text = item.description
            binding.image.setImageResource(item.drawableId)

            // Match image sizing with onboarding image
            binding.image.layoutParams.width =
                itemView.resources.getDimensionPixelSize(R.dimen.ftu_onboarding_image_width)

            // If landscape constrain the image to left or right of the text
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, number must parse as a decimal integer, because toInt throws
                // NumberFormatException otherwise. Step "2" leaves remainder 0 and step "3" leaves
                // remainder 1.
                val index = item.number.toInt()

                // Cloning copies the row's current constraints so only the image's horizontal
                // anchor is changed, and applyTo later writes the edited set back to the same
                // root.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)

                // If odd, place image on right, otherwise place it on the left
                if (index % 2 == 0) {
                    // The opposite side is cleared first so the image is not pinned to both parent
                    // edges. For example, step 2 drops END and anchors START to the parent's
                    // START.
                    constraintSet.clear(R.id.image, ConstraintSet.END)
                    constraintSet.connect(R.id.image, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                } else {
                    constraintSet.clear(R.id.image, ConstraintSet.START)
                    constraintSet.connect(R.id.image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                constraintSet.applyTo(binding.root)
            }
        }
    }
}

internal class HowToItem(
    val number: String,
    val title: String,
    val description: String,
    val drawableId: Int,
) : AdapterDelegateItem {
    /**
     * The id combines drawable, title and description but not number, so two steps that differ
     * only by number produce the same id.
     */
    override fun comparisonId(): String =
        ComparisonIdUtil.concatIntString(drawableId, ComparisonIdUtil.concatThreeStrings("HowToItem", title, description))
}
