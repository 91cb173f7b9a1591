/*
 * Shows one product's details as a row in a delegate-based RecyclerView adapter. The delegate
 * claims ProductDetailsItem entries, inflates the row binding, and on each bind the ViewHolder
 * fills in the image, heading, optional link and button, the price and energy text, and the
 * product note. Link and button clicks are reported through actionCallback as Action values that
 * carry the bound item. Each holder keeps its pricing subscription and disposes it before
 * rebinding, so a recycled holder never receives a result from its previous item.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ProductPriceEnergyFunction
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemProductDetailsDelegateBinding

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

import kotlinx.coroutines.rx2.asObservable

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.config.order_showProductEnergyIncludeCustomization
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.rx.ignoreDisposable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin supplies the remote strings and the image URL builder.
 */
class ProductDetailsDelegate :
    AbsAdapterActionItemDelegate<ProductDetailsItem, ProductDetailsDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Both actions carry the bound item, so the handler can tell which product's link or button
     * was tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class LinkClickAction(val item: ProductDetailsItem) : Action()

        data class ButtonClickAction(val item: ProductDetailsItem) : Action()
    }

    /**
     * The `by inject()` delegate is lazy, so the lookup happens on first use during a bind.
     */
    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onBindViewHolder(
        item: ProductDetailsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Only the item's type decides the match; the list and the position are not used.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) = item is ProductDetailsItem

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(ItemProductDetailsDelegateBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(@JvmField val binding: ItemProductDetailsDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        // This is read once when the holder is created, so later config changes reach only holders
        // created after them.
        @JvmField val showEnergyIncludeCustomization: Boolean =
            config.order_showProductEnergyIncludeCustomization

        // This holds the live pricing subscription for the current item, or null before the first
        // bind.
        private var valuesDisposable: Disposable? = null

        fun bind(item: ProductDetailsItem) {
            val stringHelper = RemoteStringHelper(binding.root.context, remoteString)

            // Custom text
            item.buttonText?.let { binding.button.text = it }
            // Text is set only when present; a hidden view may still hold an older label.
            item.linkText?.let { binding.link.text = it }
            binding.button.isVisible = item.buttonText != null
            binding.link.isVisible = item.linkText != null
            // The listeners are replaced on every bind so that they capture the current item
            // rather than one bound earlier.
            binding.link.setOnClickListener { actionCallback.onAction(Action.LinkClickAction(item)) }
            binding.button.setOnClickListener { actionCallback.onAction(Action.ButtonClickAction(item)) }

            // Image
            Glide.with(binding.root.context)
                .load(renriDexGlideUrlConstructor.constructGlideUrl(item.product.item.imageUrl))
                .placeholder(R.drawable.im_missing_image)
                .error(R.drawable.im_missing_image)
                .into(binding.image)
            // The image is exposed to accessibility only when it has a description.
            binding.image.contentDescription = item.product.item.imageAccessibilityString
            binding.image.isImportantForAccessibility(item.product.item.imageAccessibilityString != null)

            // Title
            binding.name.text = item.product.item.longName
            binding.name.setRoleDescription(Role.HEADING)

            // Link property
            binding.link.paintFlags = binding.link.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Pricing and energy values
            valuesDisposable?.dispose()
            // Each source is limited to its first value, so combineLatest emits at most one pair.
            // A success passes the pair to ProductPriceEnergyFunction with 0, and an error passes
            // the throwable with 1.
            Observables.combineLatest(
                item.product.totalValues().asObservable().take(1),
                item.product.baseValues().asObservable().take(1)
            )
                // The price and energy go into the description (the total's price; the energy with customizations
                // when configured); without values, the item's own formatted price and energy.
                .subscribe(
                    { ProductPriceEnergyFunction(this, stringHelper, item, 0).invoke(it) },
                    { ProductPriceEnergyFunction(this, stringHelper, item, 1).invoke(it) }
                ).also { valuesDisposable = it }.ignoreDisposable()

            // Product note
            val noticeLabel =
                item.product.item.additionalNote.findBottleDeposit()
            // The additional note is resolved by findBottleDeposit and then shown in its own view.
            noticeLabel.showIn(binding.additionalNote, stringHelper)
        }
    }
}
