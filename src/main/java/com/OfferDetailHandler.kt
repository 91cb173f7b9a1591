package com

import android.graphics.Bitmap
import androidx.fragment.app.setFragmentResultListener
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.errors.RedemptionOfferFailedToReserve
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.DefaultPromotionChoiceItem
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.OfferPromotionHeaderItem
import com.ralnotra.ordering.delegates.SelectedPromotionChoiceItem
import com.ralnotra.ordering.model.Colors
import com.ralnotra.ordering.offer.OfferDetailFragment
import com.ralnotra.ordering.offer.OfferDetailFragmentDirections
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import io.reactivex.Completable
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import timber.log.Timber

/** Callbacks of the offer detail screen; [kind] selects which one runs. */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PrivatePropertyName")
class OfferDetailHandler(
    val fragment: OfferDetailFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Each kind casts p1 to the type its callback receives, so pairing a kind with the wrong
     * argument throws ClassCastException. Kinds 3, 4 and 6 return a value the caller chains on,
     * and the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val throwable = p1 as Throwable
            fragment.showLceError(throwable)
            Unit
        }
        1 -> {
            val throwable = p1 as Throwable
            Timber.tag("OfferDetail").e(throwable, "Error loading promotion")
            // Only an InvalidOffer error gets the invalid-product message. Every other failure
            // falls back to the generic add-promotion failure, including other GmalMopException
            // errors.
            if (throwable is GmalMopException && throwable.error == OrderError.InvalidOffer) {
                fragment.showInvalidProductFailure()
            } else {
                fragment.showAddPromotionFailure()
            }
            Unit
        }
        2 -> {
            val it = p1 as Colors
            // Both the status bar and the back arrow tint come from the offer's top colour: the
            // status bar gets the fallback colour and the arrow gets getColor().
            val dynamicColor = DynamicColorImpl(fragment.requireContext(), it.topColor)
            fragment.setStatusBarColor(dynamicColor.fallbackColor, true)
            // binding!! throws once the view is gone, so this must only run while the fragment's
            // view exists.
            fragment.binding!!.backArrow.setColorFilter(dynamicColor.getColor())
            Unit
        }
        3 -> {
            val orderPromotion = p1 as OrderPromotion
            // Returns the bitmap load so the caller can chain it after the promotion arrives.
            fragment.offerDetailViewModel.getBitmapFromUrl(
                fragment.context,
                orderPromotion.imageUrl
            )
        }
        4 -> {
            val bitmap = p1 as Bitmap
            // The returned Completable completes once the colours are taken from the bitmap.
            Completable.fromAction { fragment.offerDetailViewModel.loadColorsFromImage(bitmap) }
        }
        5 -> {
            val technicalError = p1 as Throwable
            fragment.showLceError(technicalError)
            Unit
        }
        6 -> {
            val orderPromotion = p1 as OrderPromotion
            Timber.d("Combining data sources for orderPromotion: %s", orderPromotion.offerId)
            // combineLatest emits nothing until all five sources have emitted once. After that,
            // any source emitting rebuilds OfferData from the latest value of each.
            Observables.combineLatest(
                fragment.bagViewModel.getBagProductsQuantityRemaining(),
                orderPromotion.hasChoiceSolution().asObservable(),
                orderPromotion.promotionProductChoices.asObservable(),
                orderPromotion.eligibleProductChoices.asObservable(),
                fragment.offerDetailViewModel.validateOffer(orderPromotion)
            ) { quantityRemaining, allChoicesMade, promotionProductChoices, eligibleProductChoices, validationResult ->
                OfferData(orderPromotion, quantityRemaining, allChoicesMade, promotionProductChoices, eligibleProductChoices, validationResult)
            }
        }
        7 -> {
            val everythingFailedException2 = p1 as Throwable
            // A failed reservation shows the add-promotion failure; any other error the error pane.
            if (everythingFailedException2 is RedemptionOfferFailedToReserve) {
                fragment.showAddPromotionFailure()
            } else {
                fragment.showLceError(everythingFailedException2)
            }
            Unit
        }
        8 -> {
            val it = p1 as Throwable
            fragment.showLceError(it)
            Unit
        }
        9 -> {
            val offerData = p1 as OfferData
            Timber.d("Received OfferData -> expiryLabel=%s, qtyRemaining=%s, allChoicesMade=%s", offerData.orderPromotion.expiryLabel, offerData.quantityRemaining, offerData.allChoicesMade)
            val quantityRemaining = offerData.quantityRemaining
            val allChoicesMade = offerData.allChoicesMade
            val validationResult = offerData.validationResult
            val choiceList = offerData.productItems as List<PromotionProductChoice>
            val eligibleItems = offerData.eligibleItems as List<PromotionProductChoice>
            val orderPromotion = offerData.orderPromotion
            // The scheduled-order result is checked first, so it skips both auto-add and list
            // building.
            if (validationResult == OfferDetailViewModel.ValidationResult.INVALID_OFFER_WITH_SCHEDULE_ORDER) {
                fragment.showScheduledUnavailableSheet()
            } else if (!fragment.isStatusBarSaved && orderPromotion.isAutoAddable && validationResult == OfferDetailViewModel.ValidationResult.IS_VALID) {
                val arrayList = ArrayList<BagProduct>()
                val destination = ArrayList<BagProduct>()
                // Products from eligibleItems go into the bag list before those from choiceList.
                // Choices with nothing selected are skipped.
                for (element in eligibleItems) {
                    val selectedProduct = element.selectedProduct
                    if (selectedProduct != null) {
                        destination.add(selectedProduct)
                    }
                }
                arrayList.addAll(destination)
                val destination2 = ArrayList<BagProduct>()
                for (element2 in choiceList) {
                    val selectedProduct2 = element2.selectedProduct
                    if (selectedProduct2 != null) {
                        destination2.add(selectedProduct2)
                    }
                }
                arrayList.addAll(destination2)
                fragment.addPromotionToBag(orderPromotion, arrayList)
            } else {
                fragment.isStatusBarSaved = true
                val arrayList2 = ArrayList<AdapterDelegateItem>()
                val arrayList3 = ArrayList<BagProduct>()
                arrayList2.add(OfferPromotionHeaderItem(orderPromotion))
                // i is the zero-based position handed to the item, and i2 is the one-based number
                // used in the placeholder label. For example, the third choice gets index 2 and a
                // label ending in 3.
                var i = 0
                for (orderChoicePromotionProduct in choiceList) {
                    val i2 = i + 1
                    val selectedProduct3 = orderChoicePromotionProduct.selectedProduct
                    if (selectedProduct3 != null) {
                        // arrayList3 gathers the selected products from both sections, and it is
                        // what the select button submits.
                        arrayList3.add(selectedProduct3)
                        arrayList2.add(SelectedPromotionChoiceItem(orderChoicePromotionProduct, selectedProduct3, i))
                    } else {
                        val concat = fragment.getString(R.string.order_offer_detail_select_product) + i2
                        arrayList2.add(DefaultPromotionChoiceItem(orderChoicePromotionProduct, i, concat))
                    }
                    i = i2
                }
                // The spacer and heading are added only when eligibleItems is non-empty, so an
                // empty list adds nothing after the first section.
                if (eligibleItems.isNotEmpty()) {
                    val dimensionPixelSize = fragment.getResources().getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                    arrayList2.add(SpaceItem(dimensionPixelSize))
                    val string = fragment.getString(R.string.order_offer_detail_make_a_choice_title)
                    arrayList2.add(Headline2Item(string))
                    // Numbering restarts at zero for this section.
                    var i3 = 0
                    for (orderChoicePromotionProduct2 in eligibleItems) {
                        val i4 = i3 + 1
                        val selectedProduct4 = orderChoicePromotionProduct2.selectedProduct
                        if (selectedProduct4 != null) {
                            arrayList3.add(selectedProduct4)
                            arrayList2.add(SelectedPromotionChoiceItem(orderChoicePromotionProduct2, selectedProduct4, i3))
                        } else {
                            val concat2 = fragment.getString(R.string.order_offer_detail_select_value_product) + i4
                            arrayList2.add(DefaultPromotionChoiceItem(orderChoicePromotionProduct2, i3, concat2))
                        }
                        i3 = i4
                    }
                }
                fragment.adapter.setItems(arrayList2)
                // In edit mode the button reads save instead of add. Edit mode also skips the
                // max-offers, bag-full and nearly-full checks below.
                fragment.binding!!.buttonSelect.setText(if (fragment.navArgs.editMode) fragment.getString(R.string.general_save) else fragment.getString(R.string.order_pdp_bottombar_add))
                fragment.binding!!.buttonSelect.setOnClickListener { fragment.addPromotionToBag(orderPromotion, arrayList3) }
                // The checks run in order: unknown error, invalid offer, max offers, bag full, bag
                // nearly full, then the rest. Only the first match applies, and every one that
                // fails disables the button.
                if (validationResult == OfferDetailViewModel.ValidationResult.UNKNOWN_ERROR) {
                    fragment.binding!!.buttonSelect.setEnabled(false)
                    fragment.showAddPromotionFailure()
                } else {
                    if (validationResult == OfferDetailViewModel.ValidationResult.INVALID_OFFER) {
                        fragment.binding!!.buttonSelect.setEnabled(false)
                        fragment.showInvalidProductFailure()
                    } else {
                        val validationResult3 = OfferDetailViewModel.ValidationResult.MAX_OFFERS_REACHED
                        if (validationResult == validationResult3 && !fragment.navArgs.editMode) {
                            fragment.binding!!.buttonSelect.setEnabled(false)
                            fragment.showLceContent()
                            // The result listener and the info sheet are set up only when the
                            // current fragment is the nav host; otherwise the button is just
                            // disabled.
                            if (fragment.router.isCurrentFragmentNavHost()) {
                                fragment.setFragmentResultListener("InfoBottomSheetDialogFragment.key", OfferDetailResultListener(fragment, 4))
                                val router = fragment.router
                                val string2 = fragment.getString(R.string.deals_detail_activation_max_reached_title)
                                val string3 = fragment.getString(R.string.order_bag_maximum_promotions_reached)
                                val string4 = fragment.getString(R.string.order_bag_maximum_promotions_reached_button_text)
                                router.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(string3, string4, string2))
                            }
                        } else if (quantityRemaining <= 0 && !fragment.navArgs.editMode) {
                            // A remaining quantity of zero or less means the bag cannot take
                            // another item.
                            fragment.binding!!.buttonSelect.setEnabled(false)
                            fragment.showLceContent()
                            if (fragment.router.isCurrentFragmentNavHost()) {
                                fragment.setFragmentResultListener("InfoBottomSheetDialogFragment.key", OfferDetailResultListener(fragment, 3))
                                val router2 = fragment.router
                                val string5 = fragment.getString(R.string.order_bag_fail_to_add_a_promotion_title)
                                val string6 = fragment.getString(R.string.order_bag_full)
                                // The {maxQuantity} placeholder is filled with the bag's per-item
                                // maximum.
                                val replace = string6.replace("{maxQuantity}", fragment.bagViewModel.getBagItemMaxQuantity().toString())
                                val string7 = fragment.getString(R.string.deals_detail_activation_order_success_go_to_bag)
                                router2.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(replace, string7, string5))
                            }
                        } else {
                            // Each choice counts as one bag item. For example, 2 eligible items
                            // plus 3 choices need 5, so with 4 remaining the button is disabled.
                            if (eligibleItems.size + choiceList.size > quantityRemaining && !fragment.navArgs.editMode) {
                                fragment.binding!!.buttonSelect.setEnabled(false)
                                fragment.showLceContent()
                                if (fragment.router.isCurrentFragmentNavHost()) {
                                    fragment.setFragmentResultListener("InfoBottomSheetDialogFragment.key", OfferDetailResultListener(fragment, 2))
                                    val router3 = fragment.router
                                    val string8 = fragment.getString(R.string.order_bag_fail_to_add_a_promotion_title)
                                    // The plural form is chosen by quantityRemaining, then both
                                    // placeholders are filled, e.g. 2 remaining of a maximum of
                                    // 10.
                                    val quantityString = fragment.getResources().getQuantityString(R.plurals.order_bag_almost_full, quantityRemaining)
                                    val replace2 = quantityString.replace("{maxQuantity}", fragment.bagViewModel.getBagItemMaxQuantity().toString()).replace("{remainingQuantity}", quantityRemaining.toString())
                                    val string9 = fragment.getString(R.string.deals_detail_activation_order_success_go_to_bag)
                                    router3.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(replace2, string9, string8))
                                }
                            } else if (validationResult == OfferDetailViewModel.ValidationResult.INVALID_OFFER_WITH_SCHEDULE_ORDER) {
                                fragment.binding!!.buttonSelect.setEnabled(false)
                                fragment.showLceContent()
                                fragment.showScheduledUnavailableSheet()
                            } else {
                                // Past every check, the button is enabled only once all choices
                                // are made.
                                fragment.binding!!.buttonSelect.setEnabled(allChoicesMade)
                                fragment.showLceContent()
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            val it = p1 as Throwable
            Timber.e(it, "Error in offerDetailViewModel.orderPromotion subscription")
            fragment.showLceError(it)
            Unit
        }
    }
}
