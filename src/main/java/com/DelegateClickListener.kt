/*
 * Routes clicks from many list rows, buttons, a toolbar and a bottom sheet to the code that
 * handles them, so one listener class serves all of these views. Each instance captures two
 * untyped values and an integer; onClick switches on the integer and casts the two values to the
 * types that branch expects. Most branches then wrap the item in an action and post it to a
 * delegate's actionCallback. Others pass the values to a static helper, or drive a fragment or
 * activity directly. The integer and the pair of values must be chosen together, because a
 * mismatched pair fails an `as` cast with a ClassCastException only when the view is clicked.
 */
package com

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.adyen.checkout.card.internal.ui.model.CardBrandItem
import com.adyen.checkout.card.internal.ui.view.brand.CardBrandItemViewHolder
import com.adyen.checkout.qrcode.internal.ui.QRCodeDelegate
import com.adyen.checkout.qrcode.internal.ui.view.FullQRCodeView
import com.adyen.checkout.ui.core.internal.ui.view.AddressLookupOptionsAdapter
import com.adyen.checkout.ui.core.internal.ui.view.LookupOption
import com.adyen.checkout.voucher.internal.ui.VoucherDelegate
import com.adyen.checkout.voucher.internal.ui.view.FullVoucherView
import com.google.android.material.appbar.MaterialToolbar
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.addfield.AddFieldBottomSheetDialogFragment
import com.ralnotra.mds.addfield.isValidPhoneNumber
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.ralnotra.mds.address.provider.AddressProviderActivity
import com.ralnotra.mds.databinding.FragmentAddFieldBottomSheetBinding
import com.ralnotra.mds.delegates.AddressProviderSearchResultDelegate
import com.ralnotra.mds.delegates.AddressProviderSearchResultItem
import com.ralnotra.mds.delegates.CancelOrderDelegate
import com.ralnotra.mds.delegates.CashTokenPaymentMethodDelegate
import com.ralnotra.mds.delegates.CurrentLocationDelegate
import com.ralnotra.mds.delegates.CurrentLocationItem
import com.ralnotra.mds.delegates.DeliveryAddressInfoDelegate
import com.ralnotra.mds.delegates.DeliveryAddressInfoItem
import com.ralnotra.mds.delegates.DeliveryHeroDelegate
import com.ralnotra.mds.delegates.DeliveryHeroItem
import com.ralnotra.mds.delegates.DeliveryListButtonDelegate
import com.ralnotra.mds.delegates.Headline3AndActionDelegate
import com.ralnotra.mds.delegates.Headline3AndActionItem
import com.ralnotra.mds.delegates.OnsitePaymentMethodDelegateItem
import com.ralnotra.mds.delegates.Type
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.delegates.AdditionalChoiceDelegate
import com.ralnotra.ordering.delegates.AdditionalChoiceItem
import com.ralnotra.ordering.delegates.AlertDelegate
import com.ralnotra.ordering.delegates.CarouselProductItem
import com.ralnotra.ordering.delegates.CarouselProductItemDelegate
import com.ralnotra.ordering.delegates.CategoryCarouselDelegate
import com.ralnotra.ordering.delegates.CategoryCarouselItem
import com.ralnotra.ordering.delegates.CategoryDelegate
import com.ralnotra.ordering.delegates.CategoryItem
import com.ralnotra.ordering.delegates.ChoiceDropdownGroupDelegate
import com.ralnotra.ordering.delegates.ChoiceDropdownGroupItem
import com.ralnotra.ordering.delegates.ChoiceGroupDelegate
import com.ralnotra.ordering.delegates.ChoiceGroupItem
import com.ralnotra.ordering.delegates.DefaultPromotionChoiceItem
import com.ralnotra.ordering.delegates.DefaultPromotionChoiceItemDelegate
import com.ralnotra.ordering.delegates.DescriptionFootnoteAndActionDelegate
import com.ralnotra.ordering.delegates.DescriptionFootnoteAndActionItem
import com.ralnotra.ordering.delegates.EatingLocationOptionDelegate
import com.ralnotra.ordering.delegates.EatingLocationOptionItem
import com.ralnotra.ordering.delegates.FeaturedProductListItem
import com.ralnotra.ordering.delegates.FeaturedProductListItemDelegate
import com.ralnotra.ordering.delegates.FullBleedButtonDelegate
import com.ralnotra.ordering.delegates.FullBleedButtonItem
import com.ralnotra.ordering.delegates.HeadlineWithButtonDelegate
import com.ralnotra.ordering.delegates.HeadlineWithButtonItem
import com.ralnotra.payment.delegate.HeadlineAndActionDelegate
import com.ralnotra.payment.delegate.HeadlineAndActionDelegateItem
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mcdonalds.core.delegatesadapter.AdapterDelegateAction

/**
 * Click listener shared by several views; [id] selects which action runs
 * with the captured [holder] and [item].
 */
class DelegateClickListener(
    val holder: Any,
    val item: Any,
    val id: Int
) : View.OnClickListener {
    /**
     * The clicked view is used only by the branches that hand off to static helpers (ids 2, 6, 24,
     * 25 and 26); every other branch works from holder and item alone.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Any id not matched below, including negative values or values above 28, falls to the
        // else branch, which expects holder to be a callback and item a HeadlineWithButtonItem.
        when (id) {
            0 -> {
                val fragment = holder as AddFieldBottomSheetDialogFragment
                val binding = item as FragmentAddFieldBottomSheetBinding
                // Phone input is submitted only when it passes isValidPhoneNumber; otherwise the
                // alert view is shown and the sheet stays open so the user can correct it. Text
                // input is returned through the fragment result API and the sheet closes. Any
                // other type closes the sheet without producing a result.
                when (fragment.type) {
                    Type.PHONE -> {
                        if (isValidPhoneNumber(binding.phoneInputEditText.text.toString())) {
                            fragment.submitPhoneNumber(binding.phoneInputEditText.text.toString())
                        } else {
                            binding.alert.visibility = View.VISIBLE
                        }
                    }
                    Type.TEXT -> {
                        // The text reaches a result listener only if that listener is registered
                        // for this same request key and reads this same bundle key.
                        fragment.setFragmentResult(
                            "AddFieldBottomSheetDialogFragment.key",
                            bundleOf("AddFieldBottomSheetDialogFragment.data" to binding.textInputEditText.text.toString())
                        )
                        fragment.dismiss()
                    }
                    else -> fragment.dismiss()
                }
            }
            // The action carries the item's additionalChoice rather than the whole item.
            1 -> {
                val delegate = holder as AdditionalChoiceDelegate
                val actionItem = item as AdditionalChoiceItem
                delegate.actionCallback.onAction(AdditionalChoiceDelegate.OnAdditionalChoiceClick(actionItem.additionalChoice))
            }
            // Passes holder, item and the clicked view unchanged to the view holder's static
            // helper.
            2 -> AddressLookupOptionsAdapter.AddressLookupOptionViewHolder.a(
                holder as AddressLookupOptionsAdapter.AddressLookupOptionViewHolder,
                item as LookupOption,
                view
            )
            3 -> {
                val delegate = holder as AddressProviderSearchResultDelegate
                val actionItem = item as AddressProviderSearchResultItem
                delegate.actionCallback.onAction(AddressProviderSearchResultDelegate.Action.OnClick(actionItem))
            }
            // Here item is already a complete action, so it is forwarded as is; case 18 does the
            // same.
            4 -> {
                val delegate = holder as AlertDelegate
                val actionItem = item as AdapterDelegateAction
                delegate.actionCallback.onAction(actionItem)
            }
            // In this branch the roles are swapped: holder is the view holder and item is the
            // delegate. Nothing is sent while selectedReason is null, so a tap before a reason is
            // chosen has no effect.
            5 -> {
                val vh = holder as CancelOrderDelegate.ViewHolder
                val delegate = item as CancelOrderDelegate
                vh.selectedReason?.let {
                    delegate.actionCallback.onAction(CancelOrderDelegate.Action.ClickAction(it))
                }
            }
            // Here holder is a function that takes the brand item; it is passed with the item and
            // the view to the helper.
            6 -> CardBrandItemViewHolder.a(holder as (CardBrandItem) -> Unit, item as CardBrandItem, view)
            7 -> {
                val delegate = holder as CarouselProductItemDelegate
                val actionItem = item as CarouselProductItem
                delegate.actionCallback.onAction(CarouselProductItemDelegate.Action.ClickAction(actionItem))
            }
            8 -> {
                val delegate = holder as CashTokenPaymentMethodDelegate
                val actionItem = item as OnsitePaymentMethodDelegateItem
                delegate.actionCallback.onAction(CashTokenPaymentMethodDelegate.Action.PaymentMethodSelected(actionItem))
            }
            // Here holder is itself the callback rather than a delegate that owns one; cases 10,
            // 17 and the fallback use the same shape.
            9 -> {
                (holder as AdapterDelegateAction.Callback)
                    .onAction(CategoryCarouselDelegate.Action.ViewAllClicked(item as CategoryCarouselItem))
            }
            10 -> {
                (holder as AdapterDelegateAction.Callback)
                    .onAction(CategoryDelegate.Action.ClickAction(item as CategoryItem))
            }
            11 -> {
                val delegate = holder as ChoiceDropdownGroupDelegate
                val actionItem = item as ChoiceDropdownGroupItem
                delegate.actionCallback.onAction(ChoiceDropdownGroupDelegate.Action.ViewAllClicked(actionItem))
            }
            12 -> {
                val delegate = holder as ChoiceGroupDelegate
                val actionItem = item as ChoiceGroupItem
                delegate.actionCallback.onAction(ChoiceGroupDelegate.Action.ViewAllClickAction(actionItem))
            }
            // holder is the item and item is the delegate. This branch requires locationState to
            // be an AddressFoundState, otherwise the cast throws; when an address is found but its
            // placeId is null, nothing is sent.
            13 -> {
                val actionItem = holder as CurrentLocationItem
                val delegate = item as CurrentLocationDelegate
                val placeId = (actionItem.locationState as LocationState.AddressFoundState).result.placeId
                if (placeId != null) {
                    delegate.actionCallback.onAction(CurrentLocationDelegate.Action.LocationSelectedAction(placeId))
                }
            }
            14 -> {
                val delegate = holder as DefaultPromotionChoiceItemDelegate
                val actionItem = item as DefaultPromotionChoiceItem
                delegate.actionCallback.onAction(DefaultPromotionChoiceItemDelegate.Action.SelectAction(actionItem))
            }
            // The editor activity finishes in every case. When shouldOpenAddressProvider is true,
            // it first starts AddressProviderActivity and passes the current place as JSON. A null
            // place is encoded as the JSON literal null rather than being left out.
            15 -> {
                val activity = holder as DeliveryAddressEditorActivity
                val toolbar = item as MaterialToolbar
                if (activity.shouldOpenAddressProvider.value) {
                    val intent = Intent(toolbar.context, AddressProviderActivity::class.java)
                    intent.putExtra(
                        "param.delivery.user_current_place",
                        Json.encodeToString<GeocodeResults?>(activity.currentPlace.value)
                    )
                    activity.startActivity(intent)
                }
                // finish is called after startActivity, so the provider screen is launched before
                // the editor closes.
                activity.finish()
            }
            16 -> {
                // holder is the item and item is the delegate. In editing mode a tap asks to edit
                // the address; otherwise it selects the address. Both actions carry only the
                // address id.
                val actionItem = holder as DeliveryAddressInfoItem
                val delegate = item as DeliveryAddressInfoDelegate
                if (actionItem.isEditing) {
                    delegate.actionCallback.onAction(DeliveryAddressInfoDelegate.Action.EditAddress(actionItem.address.id))
                } else {
                    delegate.actionCallback.onAction(DeliveryAddressInfoDelegate.Action.SelectAddress(actionItem.address.id))
                }
            }
            17 -> {
                (holder as AdapterDelegateAction.Callback)
                    .onAction(DeliveryHeroDelegate.Action.ClickAction(item as DeliveryHeroItem))
            }
            18 -> {
                val delegate = holder as DeliveryListButtonDelegate
                val actionItem = item as DeliveryListButtonDelegate.Action
                delegate.actionCallback.onAction(actionItem)
            }
            19 -> {
                val delegate = holder as DescriptionFootnoteAndActionDelegate
                val actionItem = item as DescriptionFootnoteAndActionItem
                delegate.actionCallback.onAction(DescriptionFootnoteAndActionDelegate.Action.Click(actionItem))
            }
            20 -> {
                val delegate = holder as EatingLocationOptionDelegate
                val actionItem = item as EatingLocationOptionItem
                delegate.actionCallback.onAction(EatingLocationOptionDelegate.Action.ClickAction(actionItem))
            }
            21 -> {
                val delegate = holder as FeaturedProductListItemDelegate
                val actionItem = item as FeaturedProductListItem
                delegate.actionCallback.onAction(FeaturedProductListItemDelegate.Action.ClickAction(actionItem))
            }
            22 -> {
                val delegate = holder as FullBleedButtonDelegate
                val actionItem = item as FullBleedButtonItem
                delegate.actionCallback.onAction(FullBleedButtonDelegate.Action.ClickAction(actionItem))
            }
            // Like case 16, holder is the item and item is the delegate. These mds classes share
            // simple names with the ordering classes used in case 22, so they are written with
            // full names. The item's secondaryClickAction flag chooses which action type is sent.
            23 -> {
                val actionItem = holder as com.ralnotra.mds.delegates.FullBleedButtonItem
                val delegate = item as com.ralnotra.mds.delegates.FullBleedButtonDelegate
                if (actionItem.secondaryClickAction) {
                    delegate.actionCallback.onAction(
                        com.ralnotra.mds.delegates.FullBleedButtonDelegate.Action.SecondaryClickAction(actionItem)
                    )
                } else {
                    delegate.actionCallback.onAction(
                        com.ralnotra.mds.delegates.FullBleedButtonDelegate.Action.ClickAction(actionItem)
                    )
                }
            }
            // Ids 24 to 26 forward to static helpers on the QR code and voucher views. In 24 the
            // delegate comes first and the view second; in 25 and 26 the view comes first,
            // followed by a string or the voucher delegate.
            24 -> FullQRCodeView.a(holder as QRCodeDelegate, item as FullQRCodeView, view)
            25 -> FullVoucherView.g(holder as FullVoucherView, item as String, view)
            26 -> FullVoucherView.e(holder as FullVoucherView, item as VoucherDelegate, view)
            // Ids 27 and 28 both send an EditAction, but each comes from a different delegate
            // class in a different package, so the two cannot be merged by type.
            27 -> {
                val delegate = holder as Headline3AndActionDelegate
                val actionItem = item as Headline3AndActionItem
                delegate.actionCallback.onAction(Headline3AndActionDelegate.Action.EditAction(actionItem))
            }
            28 -> {
                val delegate = holder as HeadlineAndActionDelegate
                val actionItem = item as HeadlineAndActionDelegateItem
                delegate.actionCallback.onAction(HeadlineAndActionDelegate.Action.EditAction(actionItem))
            }
            else -> {
                (holder as AdapterDelegateAction.Callback)
                    .onAction(HeadlineWithButtonDelegate.Action.ClickAction(item as HeadlineWithButtonItem))
            }
        }
    }
}
