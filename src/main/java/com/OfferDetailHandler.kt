/*
 * Gathers the offer detail screen's callbacks into one function object. The integer kind, fixed at
 * construction, picks the branch, and that branch casts the argument to the type it expects. Error
 * kinds show the error pane or a failure sheet. Kinds 3, 4 and 6 return the next stream step: a
 * bitmap load, a colour-extraction Completable, and a combined OfferData observable. Kind 9
 * renders one OfferData. It either adds the promotion to the bag at once, or builds the choice
 * list, wires the select button, and picks the button state and any info sheet from the validation
 * result and the remaining bag quantity.
 */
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
     * Each branch trusts its cast, so an argument of the wrong type throws ClassCastException. Any
     * kind outside 0 to 9 falls through to the else branch and is handled as an error.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 5 and 8 do the same thing: they pass the throwable straight to the error pane.
        0 -> {
            val throwable = p1 as Throwable
            fragment.showLceError(throwable)
            Unit
        }
        1 -> {
            val throwable = p1 as Throwable
            Timber.tag("OfferDetail").e(throwable, "Error loading promotion")
            // Only the invalid-offer order error gets the invalid-product failure. Every other
            // throwable, including GmalMopException with a different error, gets the add-promotion
            // failure.
            if (throwable is GmalMopException && throwable.error == OrderError.InvalidOffer) {
                fragment.showInvalidProductFailure()
            } else {
                fragment.showAddPromotionFailure()
            }
            Unit
        }
        2 -> {
            val colors = p1 as Colors
            // The top colour of the loaded palette drives both the status bar and the back-arrow
            // tint. binding must be set when colours arrive, since !! throws on null.
            val dynamicColor = DynamicColorImpl(fragment.requireContext(), colors.topColor)
            fragment.setStatusBarColor(dynamicColor.fallbackColor, true)
            fragment.binding!!.backArrow.setColorFilter(dynamicColor.getColor())
            Unit
        }
        3 -> {
            val orderPromotion = p1 as OrderPromotion
            // The result of getBitmapFromUrl is returned as is, so this branch maps a promotion to
            // its image rather than showing anything.
            fragment.offerDetailViewModel.getBitmapFromUrl(
                fragment.context,
                orderPromotion.imageUrl
            )
        }
        4 -> {
            // fromAction defers loadColorsFromImage until the Completable is subscribed. An
            // exception thrown inside it becomes the Completable's error instead of being thrown
            // here.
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
            val error = p1 as Throwable
            // A failed reservation shows the add-promotion failure; any other error the error pane.
            if (error is RedemptionOfferFailedToReserve) {
                fragment.showAddPromotionFailure()
            } else {
                fragment.showLceError(error)
            }
            Unit
        }
        8 -> {
            val error = p1 as Throwable
            fragment.showLceError(error)
            Unit
        }
        9 -> {
            // Each call rebuilds the adapter items, the selected-product list and the button
            // listener from scratch, using only this OfferData.
            val offerData = p1 as OfferData
            Timber.d("Received OfferData -> expiryLabel=%s, qtyRemaining=%s, allChoicesMade=%s", offerData.orderPromotion.expiryLabel, offerData.quantityRemaining, offerData.allChoicesMade)
            val quantityRemaining = offerData.quantityRemaining
            val allChoicesMade = offerData.allChoicesMade
            val validationResult = offerData.validationResult
            val choiceList = offerData.productItems as List<PromotionProductChoice>
            val eligibleItems = offerData.eligibleItems as List<PromotionProductChoice>
            val orderPromotion = offerData.orderPromotion
            // A schedule-order conflict is checked before anything else. When it matches, only the
            // unavailable sheet is shown, and nothing is added or listed in this call.
            if (validationResult == OfferDetailViewModel.ValidationResult.INVALID_OFFER_WITH_SCHEDULE_ORDER) {
                fragment.showScheduledUnavailableSheet()
            } else if (!fragment.isStatusBarSaved && orderPromotion.isAutoAddable && validationResult == OfferDetailViewModel.ValidationResult.IS_VALID) {
                val bagProducts = ArrayList<BagProduct>()
                val eligibleProducts = ArrayList<BagProduct>()
                // Eligible products go into the bag list before choice products, and choices with
                // no selected product are dropped. For example, 2 selected eligible items and 1 of
                // 3 choices selected give a list of 3 products, eligible ones first.
                for (eligibleChoice in eligibleItems) {
                    val selectedProduct = eligibleChoice.selectedProduct
                    if (selectedProduct != null) {
                        eligibleProducts.add(selectedProduct)
                    }
                }
                bagProducts.addAll(eligibleProducts)
                val choiceProducts = ArrayList<BagProduct>()
                for (choice in choiceList) {
                    val choiceProduct = choice.selectedProduct
                    if (choiceProduct != null) {
                        choiceProducts.add(choiceProduct)
                    }
                }
                bagProducts.addAll(choiceProducts)
                fragment.addPromotionToBag(orderPromotion, bagProducts)
            } else {
                fragment.isStatusBarSaved = true
                val items = ArrayList<AdapterDelegateItem>()
                val selectedProducts = ArrayList<BagProduct>()
                // The header is always the first item, ahead of both choice sections.
                items.add(OfferPromotionHeaderItem(orderPromotion))
                // index is the zero-based position handed to the item, and number is the one-based
                // number used in the placeholder label. For example, the third choice gets index 2
                // and a label ending in 3.
                var index = 0
                for (choice in choiceList) {
                    val number = index + 1
                    val selectedProduct = choice.selectedProduct
                    if (selectedProduct != null) {
                        // selectedProducts gathers the selected products from both sections, and it
                        // is what the select button submits.
                        selectedProducts.add(selectedProduct)
                        items.add(SelectedPromotionChoiceItem(choice, selectedProduct, index))
                    } else {
                        // The number is appended directly to the resource text, with no separator
                        // added here.
                        val label = fragment.getString(R.string.order_offer_detail_select_product) + number
                        items.add(DefaultPromotionChoiceItem(choice, index, label))
                    }
                    index = number
                }
                // The spacer and headline appear only when at least one eligible item exists, and
                // numbering restarts for this section. With 2 choices and 2 eligible items, the
                // indices run 0, 1 and then 0, 1 again.
                if (eligibleItems.isNotEmpty()) {
                    val spacing = fragment.getResources().getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                    items.add(SpaceItem(spacing))
                    val headline = fragment.getString(R.string.order_offer_detail_make_a_choice_title)
                    items.add(Headline2Item(headline))
                    var eligibleIndex = 0
                    for (eligibleChoice in eligibleItems) {
                        val eligibleNumber = eligibleIndex + 1
                        val selectedProduct = eligibleChoice.selectedProduct
                        if (selectedProduct != null) {
                            selectedProducts.add(selectedProduct)
                            items.add(SelectedPromotionChoiceItem(eligibleChoice, selectedProduct, eligibleIndex))
                        } else {
                            val label = fragment.getString(R.string.order_offer_detail_select_value_product) + eligibleNumber
                            items.add(DefaultPromotionChoiceItem(eligibleChoice, eligibleIndex, label))
                        }
                        eligibleIndex = eligibleNumber
                    }
                }
                fragment.adapter.setItems(items)
                // editMode switches the label to Save. The click listener captures the
                // selectedProducts built in this call, so it submits only products selected at
                // render time.
                fragment.binding!!.buttonSelect.setText(if (fragment.navArgs.editMode) fragment.getString(R.string.general_save) else fragment.getString(R.string.order_pdp_bottombar_add))
                fragment.binding!!.buttonSelect.setOnClickListener { fragment.addPromotionToBag(orderPromotion, selectedProducts) }
                // Outcomes are tested in this order: unknown error, invalid offer, max offers, no
                // bag room, not enough bag room, schedule conflict. The first match disables the
                // button. Only the final fallback sets the button from allChoicesMade.
                if (validationResult == OfferDetailViewModel.ValidationResult.UNKNOWN_ERROR) {
                    fragment.binding!!.buttonSelect.setEnabled(false)
                    fragment.showAddPromotionFailure()
                } else {
                    if (validationResult == OfferDetailViewModel.ValidationResult.INVALID_OFFER) {
                        fragment.binding!!.buttonSelect.setEnabled(false)
                        fragment.showInvalidProductFailure()
                    } else {
                        // The max-offers check and both quantity checks apply only outside edit
                        // mode. In edit mode they fall through to the remaining checks.
                        if (validationResult == OfferDetailViewModel.ValidationResult.MAX_OFFERS_REACHED && !fragment.navArgs.editMode) {
                            fragment.binding!!.buttonSelect.setEnabled(false)
                            fragment.showLceContent()
                            // The info sheet opens only when the current fragment is the nav
                            // host's; otherwise the button is just disabled. The result listener
                            // is registered before navigating, each case with its own number: 4
                            // here, 3 and 2 below.
                            if (fragment.router.isCurrentFragmentNavHost()) {
                                fragment.setFragmentResultListener("InfoBottomSheetDialogFragment.key", OfferDetailResultListener(fragment, 4))
                                val router = fragment.router
                                val title = fragment.getString(R.string.deals_detail_activation_max_reached_title)
                                val message = fragment.getString(R.string.order_bag_maximum_promotions_reached)
                                val buttonText = fragment.getString(R.string.order_bag_maximum_promotions_reached_button_text)
                                router.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(message, buttonText, title))
                            }
                        } else if (quantityRemaining <= 0 && !fragment.navArgs.editMode) {
                            fragment.binding!!.buttonSelect.setEnabled(false)
                            fragment.showLceContent()
                            if (fragment.router.isCurrentFragmentNavHost()) {
                                fragment.setFragmentResultListener("InfoBottomSheetDialogFragment.key", OfferDetailResultListener(fragment, 3))
                                val router = fragment.router
                                val title = fragment.getString(R.string.order_bag_fail_to_add_a_promotion_title)
                                val bagFullText = fragment.getString(R.string.order_bag_full)
                                // {maxQuantity} is replaced with the bag's maximum item quantity
                                // as plain decimal text.
                                val message = bagFullText.replace("{maxQuantity}", fragment.bagViewModel.getBagItemMaxQuantity().toString())
                                val buttonText = fragment.getString(R.string.deals_detail_activation_order_success_go_to_bag)
                                router.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(message, buttonText, title))
                            }
                        } else {
                            // Every choice and eligible item counts as one bag slot, whether
                            // selected or not. With 3 choices, 1 eligible item and 3 slots left, 4
                            // > 3 blocks the add.
                            if (eligibleItems.size + choiceList.size > quantityRemaining && !fragment.navArgs.editMode) {
                                fragment.binding!!.buttonSelect.setEnabled(false)
                                fragment.showLceContent()
                                if (fragment.router.isCurrentFragmentNavHost()) {
                                    fragment.setFragmentResultListener("InfoBottomSheetDialogFragment.key", OfferDetailResultListener(fragment, 2))
                                    val router = fragment.router
                                    val title = fragment.getString(R.string.order_bag_fail_to_add_a_promotion_title)
                                    // quantityRemaining picks the plural form, then both
                                    // placeholders in the chosen text are filled.
                                    val almostFullText = fragment.getResources().getQuantityString(R.plurals.order_bag_almost_full, quantityRemaining)
                                    val message = almostFullText.replace("{maxQuantity}", fragment.bagViewModel.getBagItemMaxQuantity().toString()).replace("{remainingQuantity}", quantityRemaining.toString())
                                    val buttonText = fragment.getString(R.string.deals_detail_activation_order_success_go_to_bag)
                                    router.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(message, buttonText, title))
                                }
                            } else if (validationResult == OfferDetailViewModel.ValidationResult.INVALID_OFFER_WITH_SCHEDULE_ORDER) {
                                fragment.binding!!.buttonSelect.setEnabled(false)
                                fragment.showLceContent()
                                fragment.showScheduledUnavailableSheet()
                            } else {
                                // This is the only path that can enable the button, and it does so
                                // only when every choice has been made.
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
            // The error is logged before the error pane is shown, the same way as kinds 0, 5 and
            // 8.
            val error = p1 as Throwable
            Timber.e(error, "Error in offerDetailViewModel.orderPromotion subscription")
            fragment.showLceError(error)
            Unit
        }
    }
}
