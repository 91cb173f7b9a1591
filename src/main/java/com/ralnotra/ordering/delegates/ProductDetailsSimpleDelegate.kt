package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemProductDetailsSimpleDelegateBinding
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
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
import timber.log.Timber

/**
 * Renders one product's image, name, price and energy, energy-based image description and additional note. Both
 * dependencies come from Koin on first access.
 */
class ProductDetailsSimpleDelegate : AbsAdapterItemDelegate<ProductDetailsSimpleItem, ProductDetailsSimpleDelegate.ViewHolder>(), KoinComponent {

    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is ProductDetailsSimpleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsSimpleDelegate.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder view itself.
        return ViewHolder(ItemProductDetailsSimpleDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(item: ProductDetailsSimpleItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /** Appends an asterisk to the price when the product carries a sugar levy note. */
    fun getPriceText(price: String, item: ProductDetailsSimpleItem): String {
        // True when any note is SugarLevy. An empty note list leaves the price unchanged; with
        // such a note "2.50" becomes "2.50*".
        val hasDeposit : Boolean = item.product.item.additionalNote.firstOrNull {
            it.type == AdditionalNote.AdditionalNoteType.SugarLevy
        } != null
        return if (hasDeposit) { "$price*"} else {price}
    }

    inner class ViewHolder(private val binding: ItemProductDetailsSimpleDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder, so a config change reaches only holders created afterwards.
         */
        val showEnergyIncludingCustomization: Boolean = config.order_showProductEnergyIncludeCustomization

        fun bind(item: ProductDetailsSimpleItem) {
            val remoteStringHelper = RemoteStringHelper(itemView.context, remoteString)

            // Setup image and accessibility
            Glide.with(itemView.context)
                    .load(renriDexGlideUrlConstructor.constructGlideUrl(item.product.item.imageUrl))
                    .placeholder(R.drawable.im_missing_image)
                    .error(R.drawable.im_missing_image)
                    .into(binding.image)
            binding.image.run {
                contentDescription = item.product.item.imageAccessibilityString
                // With no accessibility string the image is hidden from accessibility. The energy
                // text below can still replace this description.
                isImportantForAccessibility(item.product.item.imageAccessibilityString != null)
            }

            // Set title and accessibility
            binding.name.run {
                text = item.product.item.longName
                setRoleDescription(Role.HEADING)
            }

            // if we have energy to add, add a readable summation of the calories to the image content description
            Observables.combineLatest(
                    item.product.totalValues().asObservable().take(1),
                    item.product.baseValues().asObservable().take(1))
                    .subscribe({ (totalValues, baseValues) ->
                        // The price (the total's, marked for a sugar levy) and the energy (with customizations when configured)
                        val energy = totalValues.takeIf { showEnergyIncludingCustomization && it.hasEnergy } ?: baseValues
                        binding.description.text = remoteStringHelper.get(R.string.product_price_and_energy,
                            getPriceText(totalValues.pricePerUnit, item), if (energy.hasEnergy) energy.energyPerUnit else "")
                        // take(1) on both sources makes combineLatest emit at most once per bind,
                        // after each has produced its first value. Without total energy the
                        // description taken from imageAccessibilityString stays.
                        if (totalValues.hasEnergy) {
                            val priceAccessibilityString = StringBuilder().apply {
                                append(item.product.item.longName)
                                append(" ")
                                // Without base energy the description is only the long name
                                // followed by a space.
                                if (baseValues.hasEnergy) {
                                    append(remoteStringHelper.get(R.string.product_details_energy_text, baseValues.energyPerUnit))
                                    // The total including customization is added only when base
                                    // energy is present and the config flag is set.
                                    if (showEnergyIncludingCustomization) {
                                        append(" ")
                                        append(remoteStringHelper.get(R.string.product_details_energy_incl_text, totalValues.energyPerUnit))
                                    }
                                }
                            }.toString()
                            binding.image.contentDescription = priceAccessibilityString
                        }
                    }, { Timber.e(it) })
                    .ignoreDisposable()

            // Showing bottle deposit message if available
            item.product.item.additionalNote.findBottleDeposit()
                    .showIn(binding.additionalNote, remoteStringHelper)
        }
    }
}
