/*
 * Routes clicks from many list rows, dialogs and views through one listener class, with the case
 * chosen by an integer kind fixed at construction. Each kind casts target and payload to the pair
 * it expects. It then either wraps the payload in the matching delegate action and hands it to a
 * callback, or calls a static helper, navigates, or posts a fragment result. The dispatcher keeps
 * no state beyond its three constructor values, so one instance serves repeated clicks the same
 * way. A target or payload that does not match its kind fails with a cast exception at click time,
 * not when the listener is built.
 */
package com

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.adyen.checkout.issuerlist.internal.ui.model.IssuerModel
import com.adyen.checkout.issuerlist.internal.ui.view.IssuerListRecyclerAdapter
import com.adyen.checkout.qrcode.internal.ui.QRCodeDelegate
import com.adyen.checkout.qrcode.internal.ui.view.SimpleQRCodeView
import com.adyen.checkout.voucher.internal.ui.VoucherDelegate
import com.adyen.checkout.voucher.internal.ui.view.SimpleVoucherView
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.android.material.snackbar.Snackbar
import com.ralnotra.mds.delegates.IconDelegate
import com.ralnotra.mds.delegates.IconItem
import com.ralnotra.mds.delegates.InfoBlockDelegate
import com.ralnotra.mds.delegates.InfoBlockItem
import com.ralnotra.mds.delegates.LoyaltyDelegate
import com.ralnotra.mds.delegates.LoyaltyItem
import com.ralnotra.mds.delegates.OrderTypeDelegate
import com.ralnotra.mds.delegates.OrderTypeItem
import com.ralnotra.mds.delegates.TimePickerDelegate
import com.ralnotra.ordering.databinding.FragmentQuantitySelectorBottomSheetBinding
import com.ralnotra.ordering.delegates.HeroDelegate
import com.ralnotra.ordering.delegates.HeroItem
import com.ralnotra.ordering.delegates.ImageDelegate
import com.ralnotra.ordering.delegates.ImageItem
import com.ralnotra.ordering.delegates.LinkDelegate
import com.ralnotra.ordering.delegates.LinkItem
import com.ralnotra.ordering.delegates.LoginHeroDelegate
import com.ralnotra.ordering.delegates.LoginHeroItem
import com.ralnotra.ordering.delegates.MenuOptionDelegate
import com.ralnotra.ordering.delegates.MenuOptionItem
import com.ralnotra.ordering.delegates.NavigationSectionHeaderDelegate
import com.ralnotra.ordering.delegates.NavigationSectionHeaderItem
import com.ralnotra.ordering.delegates.OngoingOrderDelegate
import com.ralnotra.ordering.delegates.OngoingOrderItem
import com.ralnotra.ordering.delegates.OutlinedButtonDelegate
import com.ralnotra.ordering.delegates.OutlinedButtonItem
import com.ralnotra.ordering.delegates.PickupOptionDelegate
import com.ralnotra.ordering.delegates.PickupOptionItem
import com.ralnotra.ordering.delegates.ProductActionsDelegate
import com.ralnotra.ordering.delegates.ProductActionsItem
import com.ralnotra.ordering.delegates.RecentOrdersDelegate
import com.ralnotra.ordering.delegates.RecentOrdersItem
import com.ralnotra.ordering.delegates.SelectedInvoiceMethodDelegate
import com.ralnotra.ordering.delegates.SelectedInvoiceMethodItem
import com.ralnotra.ordering.delegates.SelectedPaymentMethodDelegate
import com.ralnotra.ordering.delegates.SelectedPaymentMethodItem
import com.ralnotra.ordering.delegates.SubheaderDescriptionAndActionDelegate
import com.ralnotra.ordering.delegates.SubheaderDescriptionAndActionItem
import com.ralnotra.ordering.delegates.TaxIdentificationDelegate
import com.ralnotra.ordering.delegates.TaxIdentificationItem
import com.ralnotra.ordering.delegates.TextButtonDelegate
import com.ralnotra.ordering.delegates.TextButtonItem
import com.ralnotra.ordering.productdetail.ProductChoiceFragment
import com.ralnotra.ordering.productdetail.ProductChoiceFragmentDirections
import com.ralnotra.ordering.view.QuantitySelectorBottomSheetDialogFragment
import com.ralnotra.payment.delegate.RecurringPaymentMethodDelegate
import com.ralnotra.payment.delegate.RecurringPaymentMethodItem
import com.ralnotra.payment.delegate.TokenPaymentMethodDelegate
import com.ralnotra.payment.delegate.TokenPaymentMethodDelegateItem
import mcdonalds.core.delegatesadapter.AdapterDelegateAction

/**
 * Kinds 0 through 28 each select one case below, and every other value, negatives included, falls
 * through to the token payment method case, so a wrong kind silently picks that branch and then
 * fails on the casts.
 */
class ClickDispatcher(
    val target: Any?,
    val payload: Any?,
    private val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view is forwarded only by kinds 3, 5, 22, 23 and 24; every other kind ignores it
     * and acts on target and payload alone.
     */
    override fun onClick(view: View) {
        // Two calling styles are mixed here: for kinds 0, 2, 7, 10, 13, 15 and 27 the target
        // itself is the AdapterDelegateAction.Callback, while the other delegate kinds take the
        // delegate as target and call its actionCallback, so the object passed as target differs
        // by kind.
        when (kind) {
            0 -> (target as AdapterDelegateAction.Callback).onAction(
                HeroDelegate.Action.ClickAction(payload as HeroItem),
            )
            1 -> (target as IconDelegate).actionCallback.onAction(
                IconDelegate.Action.ClickAction(payload as IconItem),
            )
            2 -> (target as AdapterDelegateAction.Callback).onAction(
                ImageDelegate.Action.ClickAction(payload as ImageItem),
            )
            // Kind 3 forwards the target view, the payload view and the clicked view unchanged to
            // the helper on InAppMessageFullView.
            3 -> InAppMessageFullView.j(target as InAppMessageFullView, payload as View, view)
            4 -> (target as InfoBlockDelegate).actionCallback.onAction(
                InfoBlockDelegate.Action.OnActionTextClicked(payload as InfoBlockItem),
            )
            // Kind 5 treats target as a bare Function1 rather than a delegate, and passes it with
            // the issuer model and the clicked view to the view holder's helper.
            5 -> IssuerListRecyclerAdapter.IssuerViewHolder.a(
                target as Function1<*, *>,
                payload as IssuerModel,
                view,
            )
            6 -> (target as LinkDelegate).actionCallback.onAction(
                LinkDelegate.Action.ClickAction(payload as LinkItem),
            )
            7 -> (target as AdapterDelegateAction.Callback).onAction(
                LoginHeroDelegate.Action.ClickAction(payload as LoginHeroItem),
            )
            8 -> (target as LoyaltyDelegate).actionCallback.onAction(
                LoyaltyDelegate.Action.ClickAction(payload as LoyaltyItem),
            )
            9 -> (target as MenuOptionDelegate).actionCallback.onAction(
                MenuOptionDelegate.Action.ClickAction(payload as MenuOptionItem),
            )
            10 -> (target as AdapterDelegateAction.Callback).onAction(
                NavigationSectionHeaderDelegate.Action.ClickAction(payload as NavigationSectionHeaderItem),
            )
            11 -> (target as OngoingOrderDelegate).actionCallback.onAction(
                OngoingOrderDelegate.Action.ClickAction(payload as OngoingOrderItem),
            )
            12 -> (target as OrderTypeDelegate).actionCallback.onAction(
                OrderTypeDelegate.Action.ClickAction(payload as OrderTypeItem),
            )
            13 -> (target as AdapterDelegateAction.Callback).onAction(
                OutlinedButtonDelegate.Action.ClickAction(payload as OutlinedButtonItem),
            )
            14 -> (target as PickupOptionDelegate).actionCallback.onAction(
                PickupOptionDelegate.Action.ClickAction(payload as PickupOptionItem),
            )
            // Kind 15 sends CustomizeClickedAction instead of the ClickAction that most delegate
            // kinds send.
            15 -> (target as AdapterDelegateAction.Callback).onAction(
                ProductActionsDelegate.Action.CustomizeClickedAction(payload as ProductActionsItem),
            )
            // Kind 16 is the only case whose payload may be null. A non-null Choice opens another
            // ProductChoiceFragment for recipe.productCode, passing the current product uuid and
            // the true flag. A null payload opens the product detail screen for product.item.id,
            // with the uuid as plistProductId. Both branches copy editProduct, hideQuantity,
            // hideOptions and choiceMode from the current nav args, so those flags carry through
            // nested choices.
            16 -> {
                val it = target as ProductChoiceFragment
                // In the nested-choice branch the fragment's parentId, not the product uuid, goes
                // in as recipeParentProductId.
                it.router.navigate(
                    (payload as RestaurantCatalogItem.Recipe.Component.Choice?)?.let { recipe ->
                        ProductChoiceFragmentDirections.actionProductChoiceFragmentToProductChoiceFragment(
                            it.product.uuid.toString(),
                            recipe.productCode,
                            true,
                            recipeParentProductId = it.parentId,
                            editProduct = it.navArgs.editProduct,
                            hideQuantity = it.navArgs.hideQuantity,
                            hideOptions = it.navArgs.hideOptions,
                            choiceMode = it.navArgs.choiceMode
                        )
                    } ?: ProductChoiceFragmentDirections.actionProductChoiceFragmentToProductDetailFragment(
                        productId = it.product.item.id,
                        editProduct = it.navArgs.editProduct,
                        hideQuantity = it.navArgs.hideQuantity,
                        hideOptions = it.navArgs.hideOptions,
                        choiceMode = it.navArgs.choiceMode,
                        plistProductId = it.product.uuid.toString()
                    ),
                )
            }
            // Kind 17 always closes the quantity sheet but reports only a changed quantity. With
            // bagItemToEdit.quantity 2, a picker value of 2 just dismisses. A value of 3 first
            // posts a bundle holding 3.
            17 -> {
                val it = target as QuantitySelectorBottomSheetDialogFragment
                val binding = payload as FragmentQuantitySelectorBottomSheetBinding
                binding.numberPicker.run {
                    val currentSelection = it.bagItemToEdit.quantity

                    if (value == currentSelection) it.dismiss() else {
                        // A listener has to register with this exact request key string and read
                        // the value under the matching data key string, or the new quantity is
                        // never seen.
                        it.setFragmentResult(
                            requestKey = "QuantitySelectorBottomSheetDialogFragment.key",
                            result = bundleOf("QuantitySelectorBottomSheetDialogFragment.data" to value)
                        )
                        it.dismiss()
                    }
                }
            }
            // Kind 18 reports ViewAllClicked with the whole RecentOrdersItem as payload.
            18 -> (target as RecentOrdersDelegate).actionCallback.onAction(
                RecentOrdersDelegate.Action.ViewAllClicked(payload as RecentOrdersItem),
            )
            // Kinds 19 to 21 build their actions as types declared directly on the delegate,
            // AddPaymentMethod and ItemClicked, not under a nested Action class.
            19 -> (target as RecurringPaymentMethodDelegate).actionCallback.onAction(
                RecurringPaymentMethodDelegate.AddPaymentMethod(payload as RecurringPaymentMethodItem),
            )
            20 -> (target as SelectedInvoiceMethodDelegate).actionCallback.onAction(
                SelectedInvoiceMethodDelegate.ItemClicked(payload as SelectedInvoiceMethodItem),
            )
            21 -> (target as SelectedPaymentMethodDelegate).actionCallback.onAction(
                SelectedPaymentMethodDelegate.ItemClicked(payload as SelectedPaymentMethodItem),
            )
            // Kinds 22 and 23 swap roles. In 22 the target is the view and the payload is the
            // delegate. In 23 the target is the delegate and the payload is the view. Each helper
            // receives them in that order, followed by the clicked view.
            22 -> SimpleQRCodeView.b(
                target as SimpleQRCodeView,
                payload as QRCodeDelegate,
                view
            )
            23 -> SimpleVoucherView.a(
                target as VoucherDelegate,
                payload as SimpleVoucherView,
                view
            )
            // Kind 24 runs the wrapped listener with the clicked view first and only then calls
            // a(1) on the snackbar, so if the wrapped listener throws, a(1) is not reached.
            24 -> {
                val bar = target as Snackbar
                (payload as View.OnClickListener).onClick(view)
                bar.a(1)
            }
            25 -> (target as SubheaderDescriptionAndActionDelegate).actionCallback.onAction(
                SubheaderDescriptionAndActionDelegate.Action.Click(payload as SubheaderDescriptionAndActionItem),
            )
            26 -> (target as TaxIdentificationDelegate).actionCallback.onAction(
                TaxIdentificationDelegate.Action.ItemClicked(payload as TaxIdentificationItem),
            )
            27 -> (target as AdapterDelegateAction.Callback).onAction(
                TextButtonDelegate.Action.ClickAction(payload as TextButtonItem),
            )
            // Kind 28 carries no item. Its action holds the selectedTime read from the holder's
            // time picker at the moment of the click.
            28 -> (target as TimePickerDelegate).let {
                it.actionCallback.onAction(
                    TimePickerDelegate.Action.ClickAction((payload as TimePickerDelegate.ViewHolder).binding.timePicker.selectedTime)
                )
            }
            else -> (target as TokenPaymentMethodDelegate).actionCallback.onAction(
                TokenPaymentMethodDelegate.Action.PaymentMethodSelected(payload as TokenPaymentMethodDelegateItem),
            )
        }
    }
}
