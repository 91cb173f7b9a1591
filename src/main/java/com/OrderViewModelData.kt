/*
 * Single immutable value gathering what an order screen works from; as a data class it gets value
 * equality, copy and componentN functions.
 */
package com

import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

/**
 * Payment method, restaurant, account and menu type may be null; the other four fields are always
 * set.
 */
data class OrderViewModelData(
    val selectedPaymentMethod: SelectedPaymentMethod?,
    val tinData: TinData,
    val invoiceMethod: MopLatestUsedInvoiceMethod,
    val restaurant: MopRestaurant?,
    val restaurantInfo: RestaurantInfo,
    val accountData: AccountDataModel?,
    val chosenMenuType: RestaurantCatalogMenuType?,
    val isWalletRefreshed: Boolean,
)
