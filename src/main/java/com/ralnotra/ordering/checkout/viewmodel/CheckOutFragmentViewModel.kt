/*
 * Builds the rows of the checkout (confirm and pay) screen for delivery and pickup orders.
 * getCheckOutFragmentData merges several streams into one CheckOutFragmentData stream: bag totals,
 * tipping and paper-bag state, the payment, tax and account summary, the selected restaurant and
 * point of distribution or the delivery data, the payment-button flag and the confirm-and-pay
 * notes. Callers pass each emitted value to getAdapterDelegateItemsForDelivery or
 * getAdapterDelegateItemsForPickup, which turn it into an ordered list of adapter items.
 * Configuration flags are read once when the view model is built, and they decide which sections
 * appear. refresh pushes into a BehaviorSubject that restarts the delivery-option query, while the
 * navigation and link methods hand off to a suspend lambda and to the confirm-and-pay view model.
 */
package com.ralnotra.ordering.checkout.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import com.CheckOutTagSuspendLambda
import com.OrderViewModelData
import com.RestaurantSelectionData
import com.ralnotra.core.delegates.DividerItem
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.mds.delegates.LoyaltyItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.R.string
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.delegates.AlertCardItem
import com.ralnotra.ordering.delegates.AlertItem
import com.ralnotra.ordering.delegates.BagOptionItem
import com.ralnotra.ordering.delegates.ConfirmAndPayNoteItemData
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueItem
import com.ralnotra.ordering.delegates.Headline1Item
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.Headline3Item
import com.ralnotra.ordering.delegates.NoticeItem
import com.ralnotra.ordering.delegates.RestaurantInfoItem
import com.ralnotra.ordering.delegates.SubheaderAndValueItem
import com.ralnotra.ordering.delegates.SubheaderDescriptionAndActionItem
import com.ralnotra.ordering.delegates.TaxAndFeeItem
import com.ralnotra.ordering.delegates.TaxIdentificationItem
import com.ralnotra.ordering.delegates.TotalPriceItem
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayEvent
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayState
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayViewModel
import com.ralnotra.presentation.confirmandpay.models.ConfirmAndPayNote
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function8
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.config.order_enableConfirmAndPayNotes
import mcdonalds.dataprovider.config.order_hideLoyaltyCardInfoBox
import mcdonalds.dataprovider.config.order_hideSummaryTaxes
import mcdonalds.dataprovider.config.order_showAdditionalNoteInConfirmScreen
import mcdonalds.dataprovider.config.order_showInvoiceMethod
import mcdonalds.dataprovider.config.order_showSummaryInGrossPrice
import mcdonalds.dataprovider.config.order_showTaxIdentificationNumberInput
import mcdonalds.dataprovider.config.order_showTimeLimitedDriveThruMessageInConfirmAndPay
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.ordering.asOptionalFlow
import mcdonalds.dataprovider.ordering.filterNotNullOptional
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

/**
 * The bag view model is used only while the property initialisers run, so it is not kept as a
 * field; the other dependencies stay reachable from the stream and list-building code below.
 */
class CheckOutFragmentViewModel(
        bagViewModel: BagViewModel,
        private val configurationManager: ConfigurationManager,
        private val orderViewModel: OrderViewModel,
        internal val orderingRepository: OrderingRepository,
        internal val delivery: Delivery,
        internal val accountRepository: AccountRepository,
        internal val analyticsViewModel: OrderingAnalyticsViewModel,
        private val confirmAndPayViewModel: ConfirmAndPayViewModel,
) : AutoDisposeViewModel() {

    /**
     * Seeded with a value so that paymentInfoObservable's switchMap fires as soon as it is
     * subscribed. Each refresh() emits again, which makes switchMap drop the previous
     * delivery-option subscription and start a new one. The emitted string itself is never read.
     */
    private val subject = BehaviorSubject.createDefault("")

    /**
     * This flag and the ones below are read once, when the view model is constructed. Every list
     * built later uses these snapshot values, even if the configuration changes afterwards.
     */
    private val showTimeLimitedDriveThruMessage = configurationManager.order_showTimeLimitedDriveThruMessageInConfirmAndPay

    private val showTaxIdentificationInput = configurationManager.order_showTaxIdentificationNumberInput

    private val showInvoiceMethod = configurationManager.order_showInvoiceMethod

    private val hideSummaryTaxes = configurationManager.order_hideSummaryTaxes

    private val showSummaryInGrossPrice = configurationManager.order_showSummaryInGrossPrice

    private val showAdditionalNoteInConfirmScreen = configurationManager.order_showAdditionalNoteInConfirmScreen

    private val hideLoyaltyCardInfoBox = configurationManager.order_hideLoyaltyCardInfoBox

    private val enableConfirmAndPayNotes = configurationManager.order_enableConfirmAndPayNotes

    /**
     * Loyalty rows are added only when the market's loyalty type is POINT; any other type makes
     * addLoyaltyItems add nothing.
     */
    private val isPointsLoyalty = MarketConfiguration.loyaltyTypeEnum == MarketConfiguration.LoyaltyType.POINT

    /**
     * Kotlin runs initialisers in declaration order, so this event is sent before any of the
     * observables below are assigned. getCheckOutFragmentData later reads order notes from this
     * same view model's state.
     */
    init {
        confirmAndPayViewModel.emit(ConfirmAndPayEvent.ViewAppeared(""))
    }

    /**
     * combineLatest emits nothing until all three sources have emitted once; after that, any
     * change re-emits the triple. Paper-bag availability is wrapped in Optional, and
     * getCheckOutFragmentData reads it back through third.value as a nullable
     * PaperBagAvailability.
     */
    private val bagStateObservable = Observable.combineLatest(
            bagViewModel.getBagValues(),
            bagViewModel.getTippingValues(),
            bagViewModel.getPaperBagAvailability().toObservable().map { Optional(it) },
            bagValuesCombiner()
    )

    /**
     * The filter drops emissions whose point of distribution is a DELIVERY pod, so this stream
     * reflects pickup choices only. An Optional with a null value passes, because null is not
     * DELIVERY. The combiner can throw, and an exception inside combineLatest ends the stream with
     * onError.
     */
    private val checkOutDataObservable: Observable<RestaurantSelectionData> = Observable.combineLatest(
            orderViewModel.getSelectedRestaurant(),
            orderViewModel.getSelectedPickupMethod().filter { it.value?.type != PodType.DELIVERY },
            orderViewModel.getSelectedLocationId(),
            orderingRepository.shouldShowDriveThruWarning(),
            restaurantSelectionCombiner()
    )

    /**
     * Each subject value starts a fresh subscription to the delivery-option flow, converted to an
     * Observable with null options removed. Each remaining option is mapped through
     * buildDeliveryData, and validateScheduledTimeState is evaluated again on every emission
     * rather than cached.
     */
    private val paymentInfoObservable: Observable<DeliveryFlowViewModelData> = subject.switchMap {
        delivery.deliveryOption().asOptionalFlow().asObservable().filterNotNullOptional()
    }.map {
        delivery.buildDeliveryData(it, delivery.validateScheduledTimeState())
    }

    /**
     * Emits only after all eight sources have produced a value. distinctUntilChanged on the
     * account subject stops repeated identical account values from rebuilding the summary.
     */
    private val summaryDataObservable: Observable<OrderViewModelData> = Observable.combineLatest(
            orderViewModel.getSelectedPaymentMethod().asObservable(),
            orderViewModel.taxIdentificationDataSubject,
            orderingRepository.latestUsedInvoiceMethod,
            orderViewModel.restaurantInfo,
            orderViewModel.getSelectedRestaurant(),
            accountRepository.accountModelSubject.distinctUntilChanged(),
            orderViewModel.orderingRepository.getCurrentMenuTypeFlowAsObservable(),
            orderViewModel.isWalletRefreshed().asObservable(),
            Function8 { paymentMethod: SelectedPaymentMethod, tinData: TinData, latestUsedInvoiceMethod: MopLatestUsedInvoiceMethod, restaurantInfo: RestaurantInfo, restaurant: Optional<MopRestaurant>, accountModel: Resource<AccountDataModel>,
                        chosenMenuType: Optional<RestaurantCatalogMenuType>, isWalletRefreshed: Boolean ->
                val shouldPrefillTin = showTaxIdentificationInput || showInvoiceMethod
                // An empty tax identification number is prefilled from the latest used invoice method
                val newTinData = if (tinData.tinNumber.isBlank() && shouldPrefillTin) {
                    // The prefilled data is also written back through setTinData. This side effect
                    // runs every time the combiner fires while the number is still blank. For
                    // example, with a blank tinNumber and showInvoiceMethod on, name becomes the
                    // latest invoice method's id and tinNumber becomes its textValue.
                    tinData.copy(name = latestUsedInvoiceMethod.id, tinNumber = latestUsedInvoiceMethod.textValue)
                            .also { orderingRepository.setTinData(it) }
                } else {
                    tinData
                }
                // Optionals are unwrapped here into nullable fields. accountModel.data may be
                // null, and getCheckOutFragmentData turns that into isProfiling = false.
                OrderViewModelData(
                        paymentMethod,
                        newTinData,
                        latestUsedInvoiceMethod,
                        restaurant.value,
                        restaurantInfo,
                        accountModel.data,
                        chosenMenuType.value,
                        isWalletRefreshed
                )
            }
    )

    private val defaultPickupObservable: Observable<RestaurantSelectionData> = Observable.just(RestaurantSelectionData(null, null, null, null))
    private val defaultDeliveryObservable: Observable<DeliveryFlowViewModelData> = Observable.just(DeliveryFlowViewModelData())

    var isLargeOrder: Boolean = false

    /**
     * Read only when a CheckOutFragmentData is assembled. Changing it does not emit anything by
     * itself; the new value appears with the next emission from any combined source.
     */
    internal var isPaymentLoading: Boolean = false

    /**
     * When delivery is neither enabled nor active, a missing restaurant or a missing point of
     * distribution throws. For example, pickup-only with no restaurant selected ends
     * checkOutDataObservable with an error. When delivery is enabled, both may be null and pass
     * through as nulls.
     */
    private fun restaurantSelectionCombiner(): Function4<Optional<MopRestaurant>, Optional<PointOfDistribution>,
            Optional<String>,
            DriveThruArriveMessage?,
            RestaurantSelectionData> {
        return Function4 { restaurant, pod, locationId, driveThruArriveMessage ->
            if (!orderViewModel.isDeliveryEnabled() && !orderViewModel.isDelivery()) {
                if (restaurant.value == null) {
                    throw RuntimeException("No restaurant selected")
                }
                if (pod.value == null) {
                    throw RuntimeException("No point of distribution selected")
                }
            }
            RestaurantSelectionData(restaurant.value, pod.value, locationId.value, driveThruArriveMessage)
        }
    }

    /**
     * Delegates the tax-number check to the shared order view model.
     */
    fun checkTaxIdentificationData() {
        orderViewModel.checkTaxIdentificationData()
    }

    /**
     * Packs the three bag-related values into a Triple. getCheckOutFragmentData reads first as bag
     * values, second as tipping options and third as paper-bag availability.
     */
    private fun bagValuesCombiner(): Function3<BagValues, List<TippingOption>, Optional<PaperBagAvailability>,
            Triple<BagValues, List<TippingOption>, Optional<PaperBagAvailability>>> {
        return Function3 { bagValues, tippingValues, paperBagAvailability ->
            Triple(bagValues, tippingValues, paperBagAvailability)
        }
    }

    /**
     * Adds nothing when the loyalty info box is hidden by configuration or the market does not use
     * points loyalty. A profiled user (account data present) gets an info card without a join
     * button; anyone else gets a join prompt with a button. Either card is followed by a
     * double-grid spacer.
     */
    private fun addLoyaltyItems(
            context: Context,
            checkOutFragmentData: CheckOutFragmentData,
            items: ArrayList<AdapterDelegateItem>,
            translations: RemoteStringHelper,
    ) {
        if (!hideLoyaltyCardInfoBox) {
            if (!checkOutFragmentData.isProfiling && isPointsLoyalty) {
                items.add(
                    LoyaltyItem(
                        text = translations.get(string.order_confirm_join_loyalty_text),
                        buttonText = translations.get(string.order_confirm_join_loyalty_button_text),
                        drawableName = MarketConfiguration.getMyMReward(),
                        showJoinButton = true
                    )
                )
                items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
            } else if (checkOutFragmentData.isProfiling && isPointsLoyalty) {
                items.add(
                    LoyaltyItem(
                        text = translations.get(string.order_details_loyalty_text),
                        drawableName = MarketConfiguration.getMyMReward(),
                        showJoinButton = false
                    )
                )
                items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
            }
        }
    }

    /**
     * Shows the entered number only when it is non-empty and orderViewModel accepts it as valid. A
     * non-empty but invalid number falls back to the enter-number prompt, just like an empty one.
     * The section is skipped entirely when the input is disabled by configuration.
     */
    private fun addTaxIdentificationItems(
            context: Context,
            checkOutFragmentData: CheckOutFragmentData,
            items: ArrayList<AdapterDelegateItem>,
            translations: RemoteStringHelper,
    ) {
        if (showTaxIdentificationInput) {
            val confirmDeliveryTaxIdentificationNumber = when {
                checkOutFragmentData.tinData.tinNumber.isNotEmpty() &&
                        orderViewModel.isTaxIdentificationNumberValid(checkOutFragmentData.tinData.tinNumber) -> TaxIdentificationItem(
                        translations.get(string.order_confirm_tin) + " " + checkOutFragmentData.tinData.tinNumber
                )
                else -> TaxIdentificationItem(translations.get(string.order_confirm_enter_tin))
            }
            items.add(confirmDeliveryTaxIdentificationNumber)
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        }
    }

    /**
     * Integer.MIN_VALUE is passed as the row colour unless the gross header block is added, which
     * switches every tax row to the disabled secondary colour. hideSummaryTaxes suppresses only
     * that header block; the per-tax rows are still added. An empty taxValues list adds no rows.
     */
    private fun addTaxItems(
            checkOutFragmentData: CheckOutFragmentData,
            items: ArrayList<AdapterDelegateItem>,
            context: Context,
            showGrossTax: Boolean,
            translations: RemoteStringHelper,
    ) {
        var taxTextColor = Integer.MIN_VALUE
        if (showGrossTax && !hideSummaryTaxes) {
            items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)))
            taxTextColor = ContextCompat.getColor(context, R.color.secondary_brand_disable)
            items.add(
                    SubheaderAndValueItem(
                            subheader = translations.get(string.order_confirm_gross_tax_header),
                            textColor = taxTextColor
                    )
            )
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
        }
        // One row per tax value, each with the same sales-tax label and followed by a spacer. Two
        // tax values therefore add four items.
        checkOutFragmentData.bagValues.taxValues.forEach {
            items.add(
                    DescriptionAndTaxValueItem(
                            description = translations.get(string.order_confirm_sales_tax),
                            taxValue = it,
                            textColor = taxTextColor
                    )
            )
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)))
        }
    }

    /**
     * Adds a fee-style row and a spacer only when the bag reports a rounding adjustment; a null
     * adjustment adds nothing.
     */
    private fun addRoundingAdjustmentItem(
            context: Context,
            checkOutFragmentData: CheckOutFragmentData,
            items: ArrayList<AdapterDelegateItem>,
            translations: RemoteStringHelper,
    ) {
        checkOutFragmentData.bagValues.roundingAdjustment?.let {
            items.add(TaxAndFeeItem(description = translations.get(string.order_rounding_adjustment), price = it))
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        }
    }

    /**
     * Adds the block only for a known restaurant with a non-empty tax id. A missing company title
     * or tax id is substituted as an empty string into its placeholder, and the restaurant name
     * fills {RestaurantName}.
     */
    private fun addRestaurantInfoItems(
            items: ArrayList<AdapterDelegateItem>,
            context: Context,
            restaurant: MopRestaurant?,
            translations: RemoteStringHelper,
    ) {
        if (restaurant != null && restaurant.taxId.isNotNullOrEmpty()) {
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
            items.add(
                    RestaurantInfoItem(
                            translations.get(string.order_additional_restaurant_info_restaurant_title)
                                    .replace("{RestaurantName}", restaurant.name),
                            translations.get(string.order_additional_restaurant_info_company_title)
                                    .replace("{CompanyTitle}", restaurant.companyTitle ?: ""),
                            translations.get(string.order_additional_restaurant_info_tax_id)
                                    .replace("{TaxId}", restaurant.taxId ?: "")
                    )
            )
        }
    }

    /**
     * Builds the delivery checkout list top to bottom in this order: status banner, delivery
     * blockers, large-order note, title, delivery fields, paper bag, tipping, order summary,
     * totals, payment and invoice, tax id, loyalty, notes or bottom text, and restaurant info.
     * Later appends depend on this order, so moving a block changes its position on screen.
     */
    fun getAdapterDelegateItemsForDelivery(
            checkOutFragmentDataForDelivery: CheckOutFragmentData,
            context: Context,
            translations: RemoteStringHelper,
    ): List<AdapterDelegateItem> {
        val items = ArrayList<AdapterDelegateItem>()
        val restaurantInfo = checkOutFragmentDataForDelivery.restaurantInfo
        // Banner precedence: restaurant closing soon, then closed, then menu closing soon, then
        // menu transition. Only one banner is shown. For example, a restaurant that is closing
        // soon hides a menu-ending banner.
        if (restaurantInfo?.status == OpeningStatus.CLOSING_SOON) {
            items.add(
                    AlertItem(
                            text = translations.get(string.order_status_banner_delivery_closing_soon)
                                    .replace("{time}", restaurantInfo.endTime)
                    )
            )
        } else if (restaurantInfo?.status == OpeningStatus.CLOSED) {
            items.add(
                    AlertItem(
                            text = translations.get(string.order_status_banner_delivery_closed)
                    )
            )
        } else {
            val chosenMenuType = checkOutFragmentDataForDelivery.chosenMenuType
            // The menu transition banner additionally requires isDelivery(), while the menu-ending
            // banner does not.
            if (chosenMenuType?.status == MenuStatus.CLOSING_SOON) {
                items.add(
                        AlertItem(
                                text = translations.get(string.order_status_banner_menu_ending_soon)
                                        .replace("{menuType}", chosenMenuType.shortName)
                                        .replace("{time}", chosenMenuType.endTime)
                        )
                )
            } else if (chosenMenuType?.status == MenuStatus.TRANSITION && orderViewModel.isDelivery()) {
                items.add(
                        AlertItem(
                                text = translations.get(string.order_status_banner_delivery_transition)
                        )
                )
            }
        }
        // Blocker alerts for the phone number and scheduled time are added only while the order is
        // a delivery at the moment the list is built.
        if (orderViewModel.isDelivery()) {
            when (checkOutFragmentDataForDelivery.deliveryData.phoneNumberState) {
                DeliveryInformation.PhoneNumberState.Invalid -> {
                    items.add(
                            AlertItem(
                                    text = translations.get(string.order_confirm_phone_number_invalid),
                                    drawableId = R.drawable.ic_blocker,
                            ),
                    )
                }

                DeliveryInformation.PhoneNumberState.Missing -> {
                    items.add(
                            AlertItem(
                                    text = translations.get(string.order_confirm_phone_number_unavailable),
                                    drawableId = R.drawable.ic_blocker,
                            ),
                    )
                }

                DeliveryInformation.PhoneNumberState.Valid -> {}
            }
            // getQuantityString picks the plural form for the locale from the minute count, and
            // the same count replaces {time}. For example, 15 selects the form for 15 and inserts
            // "15". Invalid states get the blocker icon; transition warnings do not.
            when (val scheduledTimeState = checkOutFragmentDataForDelivery.scheduledTimeState) {
                is ScheduledTimeState.Invalid -> {
                    items.add(
                            AlertItem(
                                    text = context.resources.getQuantityString(
                                            R.plurals.order_delivery_error_change_time,
                                            scheduledTimeState.minTimeInMinutes
                                    ).replace(
                                            "{time}",
                                            scheduledTimeState.minTimeInMinutes.toString()
                                    ),
                                    drawableId = R.drawable.ic_blocker
                            )
                    )
                }

                is ScheduledTimeState.TransitionWarning -> {
                    items.add(
                            AlertItem(
                                    text = context.resources.getQuantityString(
                                            R.plurals.order_delivery_error_min_time_close,
                                            scheduledTimeState.intervalTimeInMin
                                    ).replace(
                                            "{time}",
                                            scheduledTimeState.intervalTimeInMin.toString()
                                    )
                            )
                    )
                }

                // A valid or not-applicable schedule adds no alert.
                ScheduledTimeState.Valid,
                ScheduledTimeState.NotApplicable,
                -> {
                }
            }
        }
        // The large-order flag comes from the bag values, not from the isLargeOrder field on this
        // class.
        if (checkOutFragmentDataForDelivery.bagValues.isLargeOrder) {
            items.add(
                    InfoItem(
                            text = translations.get(string.order_confirm_large_order_warning_message),
                            verticalMargin = 0,
                    )
            )
        }
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        items.add(Headline1Item(text = translations.get(string.order_confirm_title)))
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x0)))
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
        addDeliveryFields(
                context,
                configurationManager,
                checkOutFragmentDataForDelivery.deliveryData,
                items,
                checkOutFragmentDataForDelivery.scheduledTimeState,
                translations,
        )
        // Paper-bag rows come from a separate list that is empty when no bag option is offered.
        items.addAll(createPaperBagItems(checkOutFragmentDataForDelivery, context))
        // Tipping rows are produced by the suspend function addTippingItems, launched on
        // viewModelScope with exceptionLogger as the handler and given this same list. The divider
        // is appended straight away.
        if (checkOutFragmentDataForDelivery.tippingValues.isEmpty().not()) {
            viewModelScope.launch(exceptionLogger) {
                addTippingItems(checkOutFragmentDataForDelivery, this@CheckOutFragmentViewModel, items, context, translations)
            }
            items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        }
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)))
        items.add(Headline2Item(text = translations.get(string.order_confirm_order_summary)))
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
        // Collects the subtotal description; with a bottle deposit it holds the deposit line with
        // {formattedPrice} filled in.
        val descriptionStringBuilder = StringBuilder()
        checkOutFragmentDataForDelivery.bagValues.depositCost?.let {
            if (descriptionStringBuilder.isNotEmpty()) {
                descriptionStringBuilder.append('\n')
            }
            descriptionStringBuilder.append(
                    translations.get(string.order_confirm_including_bottle_deposit)
                            .replace("{formattedPrice}", it.bottleDepositAmount)
            )
        }
        // takeIf turns an empty description into null, so without a deposit the subtotal row
        // carries no description.
        items.add(
                SubheaderAndValueItem(
                        subheader = translations.get(string.order_confirm_subtotal),
                        description = descriptionStringBuilder.toString().takeIf { it.isNotEmpty() },
                        value = checkOutFragmentDataForDelivery.bagValues.baseBagValue
                )
        )
        items.add(
                SpaceItem(
                        context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)
                )
        )
        addBagFeeItems(
                context = context,
                checkOutFragmentData = checkOutFragmentDataForDelivery,
                items = items,
                translations = translations,
        )
        // Donation amounts are listed only when tipping options exist. Each donation adds one fee
        // row under the tipping title and one spacer.
        if (checkOutFragmentDataForDelivery.tippingValues.isEmpty().not()) {
            checkOutFragmentDataForDelivery.bagValues.donationItems.forEach { donationValue ->
                items.add(
                    TaxAndFeeItem(
                        description = translations.get(string.order_confirm_tipping_title),
                        price = donationValue.amount,
                    )
                )
                items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
            }

        }
        // Net mode puts tax rows before the rounding adjustment. Gross mode puts the rounding
        // adjustment first and then the gross tax block with its header. Exactly one of the two
        // addTaxItems calls runs.
        if (!showSummaryInGrossPrice) {
            addTaxItems(checkOutFragmentDataForDelivery, items, context, false, translations)
        }
        addRoundingAdjustmentItem(context, checkOutFragmentDataForDelivery, items, translations)
        if (showSummaryInGrossPrice) {
            addTaxItems(checkOutFragmentDataForDelivery, items, context, true, translations)
        }
        addTotalPriceItems(context, checkOutFragmentDataForDelivery, items, translations)
        // The payment-method rows are built by a builder that receives this list and runs in a
        // coroutine on viewModelScope with exceptionLogger as its handler.
        viewModelScope.launch(exceptionLogger) {
            SelectedPaymentMethodItemsBuilder(
                    checkOutFragmentDataForDelivery,
                    items,
                    translations,
            ).build()
        }
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        // The invoice-method builder runs the same way, and only when the invoice section is
        // enabled by configuration.
        if (showInvoiceMethod) {
            viewModelScope.launch(exceptionLogger) {
                SelectedInvoiceMethodItemsBuilder(checkOutFragmentDataForDelivery, items, context)
                        .build()
            }
        }
        addTaxIdentificationItems(context, checkOutFragmentDataForDelivery, items, translations)
        addLoyaltyItems(context, checkOutFragmentDataForDelivery, items, translations)
        // Confirm-and-pay notes replace the generic delivery bottom text when enabled; otherwise
        // the bottom text is shown as an info row with triple-grid margins.
        if (enableConfirmAndPayNotes) {
            addConfirmAndPayNotes(items, checkOutFragmentDataForDelivery.additionOrderNotes)
        } else {
            items.add(
                    InfoItem(
                            text = translations.get(string.order_confirm_delivery_bottom_text),
                            verticalMargin = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3),
                    )
            )
        }
        addRestaurantInfoItems(items, context, checkOutFragmentDataForDelivery.restaurant, translations)
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        return items
    }

    /**
     * Builds the pickup checkout list. It shares the summary, totals, payment, invoice, tax-id,
     * loyalty and restaurant-info sections with the delivery list. In their place, it adds
     * pickup-point rows, eat-in or take-out price disclaimers and a pod-specific bottom notice.
     */
    fun getAdapterDelegateItemsForPickup(
            checkOutFragmentDataForPickup: CheckOutFragmentData,
            context: Context,
            translations: RemoteStringHelper,
    ): List<AdapterDelegateItem> {
        val items = ArrayList<AdapterDelegateItem>()
        val restaurantInfo = checkOutFragmentDataForPickup.restaurantInfo
        // Only the first matching banner is added: restaurant closing soon, then pod closing soon,
        // then menu closing soon. Unlike the delivery list, a closed restaurant adds no banner
        // here.
        when {
            restaurantInfo?.status == OpeningStatus.CLOSING_SOON -> {
                items.add(
                        AlertItem(
                                text = translations.get(string.order_status_banner_restaurant_closing_soon)
                                        .replace("{time}", restaurantInfo.endTime)
                        )
                )
            }
            checkOutFragmentDataForPickup.pointOfDistribution?.openingHours?.status == OpeningStatus.CLOSING_SOON -> {
                // This branch is reached only when the pod and its opening hours were non-null in
                // the condition above. Known pod types map to translated labels, and any other
                // type shows the pod's own name.
                val podName = when (checkOutFragmentDataForPickup.pointOfDistribution!!.type) {
                    PodType.COUNTER -> translations.get(string.order_select_pod_front_counter)
                    PodType.COUNTER_SINGLE -> translations.get(string.order_select_pod_front_counter_single)
                    PodType.COUNTER_FAMILY -> translations.get(string.order_select_pod_front_counter_family)
                    PodType.DRIVE_THRU -> translations.get(string.order_select_pod_drive_thru)
                    PodType.CURBSIDE -> translations.get(string.order_select_pod_curbside)
                    PodType.TABLE_SERVICE -> translations.get(string.order_select_pod_table_service)
                    PodType.TABLE_SERVICE_SINGLE -> translations.get(string.order_select_pod_table_service_single)
                    PodType.TABLE_SERVICE_FAMILY -> translations.get(string.order_select_pod_table_service_family)
                    else -> checkOutFragmentDataForPickup.pointOfDistribution!!.name
                }
                items.add(
                        AlertItem(
                            text = translations.get(string.order_status_banner_pod_closing_soon)
                                .replace("{podType}", podName)
                                .replace("{time}", checkOutFragmentDataForPickup.pointOfDistribution!!.openingHours!!.closesAt)
                        )
                )
            }
            checkOutFragmentDataForPickup.chosenMenuType?.status == MenuStatus.CLOSING_SOON -> {
                items.add(
                        AlertItem(
                                text = translations.get(string.order_status_banner_menu_ending_soon)
                                        .replace("{menuType}", checkOutFragmentDataForPickup.chosenMenuType.shortName)
                                        .replace("{time}", checkOutFragmentDataForPickup.chosenMenuType.endTime)
                        )
                )
            }
        }
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        items.add(Headline1Item(text = translations.get(string.order_confirm_title)))
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
        // The restaurant row's action carries CHANGE_RESTAURANT_ACTION_ID; the pod row below sets
        // no actionId.
        items.add(
                SubheaderDescriptionAndActionItem(
                        subheader = translations.get(string.order_confirm_restaurant_location),
                        description = checkOutFragmentDataForPickup.restaurant?.addressDisplayString,
                        action = translations.get(string.general_change),
                        actionId = CHANGE_RESTAURANT_ACTION_ID
                )
        )
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
        // Prefixes the location id with "#", so an id of 12 becomes "#12"; with no id the value
        // stays null.
        val locationString = checkOutFragmentDataForPickup.selectedLocationId?.let {
            "#" + it
        }
        // Unlike the closing-soon banner above, an unmapped pod type leaves the description null
        // instead of using the pod name.
        val podDescription = when (checkOutFragmentDataForPickup.pointOfDistribution?.type) {
            PodType.COUNTER -> translations.get(string.order_select_pod_front_counter)
            PodType.COUNTER_SINGLE -> translations.get(string.order_select_pod_front_counter_single)
            PodType.COUNTER_FAMILY -> translations.get(string.order_select_pod_front_counter_family)
            PodType.DRIVE_THRU -> translations.get(string.order_select_pod_drive_thru)
            PodType.CURBSIDE -> translations.get(string.order_select_pod_curbside)
            PodType.TABLE_SERVICE -> translations.get(string.order_select_pod_table_service)
            PodType.TABLE_SERVICE_SINGLE -> translations.get(string.order_select_pod_table_service_single)
            PodType.TABLE_SERVICE_FAMILY -> translations.get(string.order_select_pod_table_service_family)
            else -> null
        }
        items.add(
                SubheaderDescriptionAndActionItem(
                        subheader = translations.get(string.order_confirm_pod),
                        description = podDescription,
                        locationNumber = locationString.takeIf {
                            // The location number is shown only for curbside and table-service
                            // pods; every other type hides it even when an id exists.
                            when (checkOutFragmentDataForPickup.pointOfDistribution?.type) {
                                PodType.CURBSIDE -> true
                                in PodType.tableServiceType -> true
                                else -> false
                            }
                        },
                        subDescription = if (checkOutFragmentDataForPickup.pointOfDistribution?.type in PodType.counterType) {
                            // Counter pods show whether the order is eat-in or take-out; any other
                            // eating location, or a non-counter pod, leaves the sub-description
                            // null.
                            when (orderViewModel.getEatingLocationForCurrentPod()) {
                                EatingLocation.EatIn -> translations.get(string.order_pod_front_counter_option_eat_in)
                                EatingLocation.TakeOut -> translations.get(string.order_pod_front_counter_option_take_out)
                                else -> null
                            }
                        } else {
                            null
                        },
                        action = translations.get(string.general_change)
                )
        )
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        // Unlike the delivery list, no tipping rows are added between the paper-bag rows and the
        // summary.
        items.addAll(createPaperBagItems(checkOutFragmentDataForPickup, context))
        items.add(Headline2Item(text = translations.get(string.order_confirm_order_summary)))
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
        val descriptionStringBuilder = StringBuilder()
        checkOutFragmentDataForPickup.bagValues.depositCost?.let {
            if (descriptionStringBuilder.isNotEmpty()) {
                descriptionStringBuilder.append('\n')
            }
            descriptionStringBuilder.append(
                    translations.get(string.order_confirm_including_bottle_deposit)
                            .replace("{formattedPrice}", it.bottleDepositAmount)
            )
        }
        items.add(
                SubheaderAndValueItem(
                        subheader = translations.get(string.order_confirm_subtotal),
                        description = descriptionStringBuilder.toString().takeIf { it.isNotEmpty() },
                        value = checkOutFragmentDataForPickup.bagValues.baseBagValue
                )
        )
        items.add(
                SpaceItem(
                        context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)
                )
        )
        addBagFeeItems(
                context = context,
                checkOutFragmentData = checkOutFragmentDataForPickup,
                items = items,
                translations = translations,
        )
        if (!showSummaryInGrossPrice) {
            addTaxItems(checkOutFragmentDataForPickup, items, context, false, translations)
        }
        addRoundingAdjustmentItem(context, checkOutFragmentDataForPickup, items, translations)
        if (showSummaryInGrossPrice) {
            addTaxItems(checkOutFragmentDataForPickup, items, context, true, translations)
        }
        addTotalPriceItems(context, checkOutFragmentDataForPickup, items, translations)
        viewModelScope.launch(exceptionLogger) {
            SelectedPaymentMethodItemsBuilder(checkOutFragmentDataForPickup, items, translations).build()
        }
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        if (showInvoiceMethod) {
            viewModelScope.launch(exceptionLogger) {
                SelectedInvoiceMethodItemsBuilder(checkOutFragmentDataForPickup, items, context).build()
            }
        }
        addTaxIdentificationItems(context, checkOutFragmentDataForPickup, items, translations)
        addLoyaltyItems(context, checkOutFragmentDataForPickup, items, translations)
        // The eat-in disclaimer takes priority when its flag is set and the pod's eating location
        // is eat-in. The take-out disclaimer is checked only otherwise, and each is wrapped in
        // spacers.
        if (orderViewModel.showPriceDisclaimerInCheckoutForEatIn &&
                orderViewModel.getEatingLocationForCurrentPod() == EatingLocation.EatIn) {
            items += SpaceItem(height = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1))
            items += AlertCardItem(
                    text = translations.get(string.order_checkout_eat_in_price_applied),
            )
            items += SpaceItem(height = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))
        } else if (orderViewModel.showPriceDisclaimerInCheckoutForTakeAway &&
                orderViewModel.getEatingLocationForCurrentPod() == EatingLocation.TakeOut) {
            items += SpaceItem(height = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1))
            items += AlertCardItem(
                    text = translations.get(string.order_checkout_take_out_price_applied),
            )
            items += SpaceItem(height = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))
        }
        // The notice needs both a pod and a drive-thru arrive message. For a drive-thru pod with
        // the time-limited flag on and showArriveBeforeMessage set, the short-time text is used
        // with {time} set to the message's endTime. With the flag on but no arrive-before message,
        // the plain time-limited text is used.
        if (checkOutFragmentDataForPickup.pointOfDistribution != null && checkOutFragmentDataForPickup.driveThruArriveMessage != null) {
            val pod = checkOutFragmentDataForPickup.pointOfDistribution!!
            val driveThruArriveMessage = checkOutFragmentDataForPickup.driveThruArriveMessage!!
            val text = when (pod.type) {
                PodType.DRIVE_THRU -> when {
                    showTimeLimitedDriveThruMessage -> when {
                        driveThruArriveMessage.showArriveBeforeMessage -> translations.get(string.order_confirm_bottomtext_drive_thru_time_limited_short_time)
                                .replace("{time}", driveThruArriveMessage.endTime)
                        else -> translations.get(string.order_confirm_bottomtext_drive_thru_time_limited)
                    }
                    else -> translations.get(string.order_confirm_bottomtext_drive_thru)
                }
                PodType.CURBSIDE -> translations.get(string.order_confirm_bottomtext_curbside)
                in PodType.counterType -> translations.get(string.order_confirm_bottomtext_counter)
                in PodType.tableServiceType -> translations.get(string.order_confirm_bottomtext_table_service)
                else -> translations.get(string.order_confirm_bottomtext_default)
            }
            items.add(NoticeItem(text))
        }
        // Notes take priority; the red additional-note headline of size 17 appears only when notes
        // are disabled and its own flag is on.
        if (enableConfirmAndPayNotes) {
            addConfirmAndPayNotes(items, checkOutFragmentDataForPickup.additionOrderNotes)
        } else if (showAdditionalNoteInConfirmScreen) {
            items += SpaceItem(height = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1))
            items += Headline3Item(
                    translations.get(string.order_confirm_bottom_text_additional_note),
                    17,
                    ContextCompat.getColor(context, R.color.mcd_red)
            )
        }
        addRestaurantInfoItems(items, context, checkOutFragmentDataForPickup.restaurant, translations)
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        return items
    }

    /**
     * The pickup or delivery branch is chosen once, from isDelivery() at call time, and the
     * returned stream keeps that choice even if the order type later changes. The result emits
     * only after all six sources have produced a value.
     */
    suspend fun getCheckOutFragmentData(): Observable<CheckOutFragmentData> {
        val pickupObservable: Observable<RestaurantSelectionData> = when {
            !orderViewModel.isDelivery() -> checkOutDataObservable
            else -> defaultPickupObservable
        }
        val deliveryObservable: Observable<DeliveryFlowViewModelData> = when {
            orderViewModel.isDelivery() -> paymentInfoObservable
            else -> defaultDeliveryObservable
        }
        // distinctUntilChanged relies on the data class equality of CheckOutFragmentData, so a
        // rebuilt snapshot with identical fields is not re-emitted.
        return Observables.combineLatest(
                bagStateObservable,
                summaryDataObservable,
                pickupObservable,
                deliveryObservable,
                orderingRepository.shouldShowPaymentButton().asObservable(),
                confirmAndPayViewModel.state.asObservable(),
        ) { bagState, summaryData, pickupData, deliveryData, shouldShowPaymentButton, confirmAndPayState ->
            CheckOutFragmentData(
                    bagState.first,
                    summaryData.selectedPaymentMethod,
                    summaryData.tinData,
                    summaryData.invoiceMethod,
                    summaryData.restaurantInfo,
                    summaryData.chosenMenuType,
                    bagState.third.value,
                    summaryData.restaurant,
                    pickupData.pointOfDistribution,
                    pickupData.selectedLocationId,
                    pickupData.driveThruArriveMessage,
                    deliveryData,
                    summaryData.accountData != null,
                    deliveryData.scheduledTimeState ?: ScheduledTimeState.NotApplicable,
                    isPaymentLoading,
                    shouldShowPaymentButton,
                    bagState.second,
                    (confirmAndPayState as? ConfirmAndPayState.Content)?.orderNotes.orEmpty(),
            )
        }.distinctUntilChanged()
    }

    /**
     * Returns the bottom-bar label for the pod type. A null pod, or a type outside the listed
     * ones, falls back to the counter label.
     */
    fun getCheckoutNextButtonText(
        pointOfDistribution: PointOfDistribution?,
        translations: RemoteStringHelper
    ): String =
        when (pointOfDistribution?.type) {
            PodType.DRIVE_THRU -> translations.get(string.order_confirm_bottombar_drive_thru)
            PodType.CURBSIDE -> translations.get(string.order_confirm_bottombar_curbside)
            in PodType.counterType -> translations.get(string.order_confirm_bottombar_counter)
            in PodType.tableServiceType -> translations.get(string.order_confirm_bottombar_table_service)
            PodType.DELIVERY -> translations.get(string.order_confirm_bottombar_delivery)
            else -> translations.get(string.order_confirm_bottombar_counter)
        }

    /**
     * The when over FeeType has no else branch, so every fee type must map to a label. Each fee
     * adds a row with its amount, original amount and discount type, followed by a spacer.
     */
    private fun addBagFeeItems(
            context: Context,
            checkOutFragmentData: CheckOutFragmentData,
            items: ArrayList<AdapterDelegateItem>,
            translations: RemoteStringHelper,
    ) {
        checkOutFragmentData.bagValues.feeItems.forEach { feeItem ->
            val title = when (feeItem.type) {
                BagValues.FeeType.DELIVERY -> translations.get(string.order_confirm_including_delivery_fee)
                BagValues.FeeType.TAKEOUT -> translations.get(string.order_confirm_takeout_fee)
                BagValues.FeeType.SERVICE -> translations.get(string.order_confirm_service_fee)
                BagValues.FeeType.SMALLORDER -> translations.get(string.order_confirm_small_order_fee)
                BagValues.FeeType.BAGFEE -> translations.get(string.order_confirm_bag_fee)
            }
            items.add(
                    TaxAndFeeItem(
                            description = title,
                            price = feeItem.amount,
                            originalAmount = feeItem.originalAmount,
                            discountType = feeItem.discountType
                    )
            )
            items.add(
                    SpaceItem(
                            context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                    )
            )
        }
    }

    /**
     * Adds a divider, the total row from the bag's totalValue and spacing before the payment
     * section that follows in both lists.
     */
    private fun addTotalPriceItems(
            context: Context,
            checkOutFragmentData: CheckOutFragmentData,
            items: ArrayList<AdapterDelegateItem>,
            translations: RemoteStringHelper,
    ) {
        items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        items.add(
                SpaceItem(
                        context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)
                )
        )
        items.add(
                TotalPriceItem(
                        totalTitle = translations.get(string.order_confirm_total),
                        price = checkOutFragmentData.bagValues.totalValue
                )
        )
        items.add(
                SpaceItem(
                        context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
                )
        )
    }

    /**
     * Returns a fresh list that callers append with addAll. It is empty unless paper-bag
     * availability exists and is enabled. When present, it holds four items: spacer, bag option
     * with its cost and added state, spacer and divider.
     */
    private fun createPaperBagItems(data: CheckOutFragmentData, context: Context): ArrayList<AdapterDelegateItem> {
        val items = ArrayList<AdapterDelegateItem>()
        if (data.paperBagAvailability != null && data.paperBagAvailability.isEnabled) {
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
            items.add(BagOptionItem(data.paperBagAvailability.cost, data.bagValues.isPaperBagAdded))
            items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
            items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        }
        return items
    }

    /**
     * True when any one of the stored, token or on-site payment methods is set; a null selected
     * payment method yields false.
     */
    fun hasSelectedPaymentMethod(checkOutFragmentData: CheckOutFragmentData) = checkOutFragmentData.selectedPaymentMethod?.storedPaymentMethod != null ||
            checkOutFragmentData.selectedPaymentMethod?.tokenPaymentMethod != null ||
            checkOutFragmentData.selectedPaymentMethod?.onSitePaymentMethod != null

    /**
     * Snapshot of everything the checkout list needs. Its generated equals drives the
     * distinctUntilChanged at the end of getCheckOutFragmentData.
     */
    data class CheckOutFragmentData(
            val bagValues: BagValues,
            val selectedPaymentMethod: SelectedPaymentMethod? = null,
            val tinData: TinData,
            val invoiceMethod: MopLatestUsedInvoiceMethod,
            val restaurantInfo: RestaurantInfo?,
            val chosenMenuType: RestaurantCatalogMenuType?,
            val paperBagAvailability: PaperBagAvailability?,
            val restaurant: MopRestaurant?,
            val pointOfDistribution: PointOfDistribution?,
            val selectedLocationId: String?,
            val driveThruArriveMessage: DriveThruArriveMessage?,
            val deliveryData: DeliveryFlowViewModelData,
            val isProfiling: Boolean = false,
            val scheduledTimeState: ScheduledTimeState,
            val loadingPaymentData: Boolean = false,
            val shouldShowPaymentButton: Boolean,
            val tippingValues: List<TippingOption>,
            val additionOrderNotes: List<ConfirmAndPayNote>,
    )

    companion object {
        const val CHANGE_RESTAURANT_ACTION_ID = 1

        const val PAYMENT_METHOD_PLACEHOLDER = "{paymentMethod}"

        /**
         * Adds one note item per note, with a 4-pixel spacer between neighbours but none before
         * the first. Three notes therefore add five items, and an empty list adds nothing. Blank
         * text fields become null. Only one of imageUrl and imageResource is set, depending on the
         * image subtype, and any other image leaves both null.
         */
        private fun addConfirmAndPayNotes(
                items: ArrayList<AdapterDelegateItem>,
                notes: List<ConfirmAndPayNote>,
        ) {
            notes.forEachIndexed { index, note ->
                if (index > 0) {
                    items += SpaceItem(4)
                }
                items += ConfirmAndPayNoteItemData(
                        title = note.title?.takeIf { it.isNotBlank() },
                        description = note.message.takeIf { it.isNotBlank() },
                        imageUrl = (note.image as? ConfirmAndPayNote.Image.Url)?.url,
                        imageResource = (note.image as? ConfirmAndPayNote.Image.Resource)?.resourceId,
                        linkText = note.link?.title?.takeIf { it.isNotBlank() },
                        linkUrl = note.link?.url?.takeIf { it.isNotBlank() }
                )
            }
        }
    }

    /**
     * Starts CheckOutTagSuspendLambda on viewModelScope with this view model, the nav controller
     * and the check-in code; navigateToPickupOrder passes the same arguments with a different
     * trailing int.
     */
    fun navigateToDeliveryTracking(findNavController: NavController, checkInCode: String) {
        viewModelScope.launch(block = CheckOutTagSuspendLambda(this, findNavController, checkInCode, 0))
    }

    fun navigateToPickupOrder(findNavController: NavController, checkInCode: String) {
        viewModelScope.launch(block = CheckOutTagSuspendLambda(this, findNavController, checkInCode, 1))
    }

    /**
     * Forwards the pressed link's url and optional title to the confirm-and-pay view model as an
     * event.
     */
    fun onLinkPressed(url: String, title: String?) {
        confirmAndPayViewModel.emit(ConfirmAndPayEvent.LinkPressed(url, title))
    }

    /**
     * Emits into the subject so paymentInfoObservable re-subscribes to the delivery option. This
     * affects only streams returned while the order was a delivery.
     */
    fun refresh() {
        subject.onNext("")
    }
}
