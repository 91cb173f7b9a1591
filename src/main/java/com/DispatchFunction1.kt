/*
 * Packs many small one-argument callbacks into one class: each instance holds a captured value and
 * an integer selector, and invoke casts the captured value and its argument to the types the
 * chosen branch expects before running it. Most branches fill an analytics event's parameters from
 * a deals event, view model or data item and return Unit. Others configure Compose transitions,
 * Ktor client plugins, app bar scroll state or an address formatter, or render a fragment's UI
 * state into its adapter and views. Every branch casts without a check, so pairing a selector with
 * the wrong captured or argument type throws ClassCastException when the callback runs. Any
 * selector that matches no listed case, including negative values and values above 28, reaches the
 * final MappedFlowHolder branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import android.content.res.Configuration
import android.view.View
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.contentDescription
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.error.extensions.toErrorMessage
import com.ralnotra.mds.R
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.delegates.DeliveryAddAddressItem
import com.ralnotra.mds.delegates.DeliveryAddressInfoItem
import com.ralnotra.mds.delegates.DeliveryTimeItem
import com.ralnotra.mds.delegates.DeliveryTimeType
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.Headline3AndActionItem
import com.ralnotra.mds.delegates.Headline3Item
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.mds.delegates.toList
import com.ralnotra.mds.deliverysettings.isDeliverySettingsDone
import com.ralnotra.mds.deliverysettings.isDeliveryUnavailable
import com.ralnotra.mds.deliverytracking.DeliveryTrackingWebViewClient
import com.ralnotra.mds.deliverytracking.isCanceled
import com.ralnotra.mds.deliverytracking.isScheduled
import com.ralnotra.mds.deliverytracking.showWebView
import com.ralnotra.mds.deliverytracking.trackingUrl
import com.ralnotra.mds.deliverytracking.layout.buildCanceledState
import com.ralnotra.mds.deliverytracking.layout.buildNonTrackingUrlState
import com.ralnotra.mds.deliverytracking.layout.buildOrderScheduledState
import com.ralnotra.mds.orderdetails.layout.buildLayout
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.getPageStringResId
import com.ralnotra.mds.toDeliverySteps
import com.ralnotra.mds.toDeliveryStatus
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem
import com.ralnotra.presentation.dealsredemption.utils.asAnalyticsContentId
import com.ralnotra.repository.deals.utils.getAnalyticsOfferType

import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.cancel

import java.io.IOException

import kotlinx.coroutines.cancel

import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.config.delivery_3PLTracking_disable
import mcdonalds.dataprovider.config.delivery_disableScheduleOrder

import okhttp3.internal.cache.DiskLruCache

import timber.log.Timber

import unnamed.AnalyticsParamHelper

/** Runs the body selected by [kind] with [target] as the captured value and the argument as input. */
class DispatchFunction1(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * The selector is fixed when the instance is built, so one instance always runs the same
     * branch. Branches ending in Unit give callers nothing to use, while branches 1, 2, 26, 28 and
     * the final one return whatever their last expression yields.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The banner's analyticsString becomes the content id, and the content type is always
            // BANNER.
            val `this` = target as com.ralnotra.presentation.dealsmypoints.DealsMyPointsEvent.PointsWarningBannerComesIntoView
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.ContentId,
                com.ralnotra.lib.analytics.AnalyticsParameters.ContentId.Value(`this`.banner.analyticsString)
            )
            // ContentType is held in a local so that BANNER is read from the same object that is
            // passed as the key.
            val type = com.ralnotra.lib.analytics.AnalyticsParameters.ContentType
            data.param(type, type.BANNER)
            Unit
        }

        1 -> {
            val `this` = target as com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
            // The argument is a zero-based page index and is shifted by one for the spoken text,
            // so index 0 with three cached details gives currentIndex 1 and maxIndex 3. The
            // translated string is this branch's return value.
            val it = input as Int
            `this`.remoteStringRepository.translate(
                com.ralnotra.core.PhraseKeys.DEAL_REDEMPTION_PAGE_ACCESSIBILITY,
                mapOf(
                    "currentIndex" to it.plus(1),
                    "maxIndex" to `this`.cachedRedemptionDetails.size
                )
            )
        }

        2 -> {
            val previousIndex = target as kotlin.jvm.internal.Ref.IntRef
            val `this` = input as androidx.compose.animation.AnimatedContentTransitionScope<*>
            // Builds a ContentTransform in which the old content fades out and the new content
            // fades in at the same time, each over 400 ms. It attaches a SizeTransform whose size
            // animation spec is built by DispatchFunction2 with selector 20. Because the captured
            // IntRef is passed by reference, DispatchFunction2 sees any later writes to it.
            with(`this`) {
                (fadeIn(tween(durationMillis = 400)) togetherWith fadeOut(tween(durationMillis = 400))) using
                    SizeTransform(sizeAnimationSpec = DispatchFunction2(previousIndex, 20))
            }
        }

        3 -> {
            val `this` = target as androidx.compose.ui.unit.IntSize
            input as androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig<*>
            androidx.compose.ui.unit.IntSize(`this`.width, `this`.height)
            Unit
        }

        4 -> {
            val `this` = target as com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent.RedemptionItemPressed
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            val type = com.ralnotra.lib.analytics.AnalyticsParameters.ContentType
            AnalyticsParamHelper.putContentType(type, data, type)
            // The content id comes from the event's redemption type, converted by
            // asAnalyticsContentId.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.ContentId,
                asAnalyticsContentId(`this`.redemptionType)
            )
            Unit
        }

        5 -> {
            val `this` = target as com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            // Every parameter is read from the view model's cached offer details and cached
            // redemption type, so the event reflects whatever the view model stored most recently.
            // The offer id is sent as a string.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferId,
                `this`.cachedDealOfferDetails.offerKey.offerId.toString()
            )
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferName,
                `this`.cachedDealOfferDetails.title
            )
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType,
                `this`.cachedDealOfferDetails.getAnalyticsOfferType()
            )
            // The Delivery parameter is a boolean. It is true only when the cached redemption type
            // equals Delivery, and any other value gives false.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.Delivery,
                `this`.cachedRedemptionType == DealsRedemptionItem.DealsRedemptionType.Delivery
            )
            Unit
        }

        6 -> {
            val `this` = target as com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            data.param(com.ralnotra.lib.analytics.AnalyticsParameters.ItemName, `this`.title)
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.VirtualCurrencyName,
                com.ralnotra.lib.analytics.AnalyticsParameters.VirtualCurrencyName.LOYALTY_POINTS
            )
            // The reward's pointsToRedeem is sent as the value, and the currency name is always
            // LOYALTY_POINTS.
            data.param(com.ralnotra.lib.analytics.AnalyticsParameters.Value, `this`.pointsToRedeem)
            Unit
        }

        7 -> {
            val `this` = target as com.ralnotra.repository.deals.models.DealsDetailsItem
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            // Sends the same offer id, name and type as branch 5, but without the delivery flag,
            // because this branch reads a details item and not the view model cache.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferId,
                `this`.offerKey.offerId.toString()
            )
            data.param(com.ralnotra.lib.analytics.AnalyticsParameters.OfferName, `this`.title)
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType,
                `this`.getAnalyticsOfferType()
            )
            Unit
        }

        8 -> {
            val `this` = target as com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent.RewardPressed
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferId,
                `this`.dealsRewardItem.offerKey.offerId.toString()
            )
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferName,
                `this`.dealsRewardItem.title
            )
            // The offer type is always REWARD here, whatever the pressed item holds. Branch 12
            // does the same for the other rewards event.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType,
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType.REWARD
            )
            Unit
        }

        9 -> {
            val `this` = target as com.ralnotra.presentation.deals.DealsState.Deals
            val it = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            // contentDescription is set only when both pointReward and its
            // accessibilityPointsBalance are non-null. Otherwise the semantics receiver is left as
            // it was.
            `this`.pointReward?.accessibilityPointsBalance?.let { balance ->
                it.contentDescription = balance
            }
            Unit
        }

        10 -> {
            val `this` = target as com.ralnotra.presentation.dealsstackedlist.DealsStackedListEvent.DealPressed
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferId,
                `this`.dealsListItem.offerKey.offerId.toString()
            )
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferName,
                `this`.dealsListItem.title
            )
            // Stacked-list presses are always tagged with offer type STACKED.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType,
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType.STACKED
            )
            Unit
        }

        11 -> {
            val `this` = target as com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
            val it = input as String
            // The pressed link string is forwarded unchanged inside a LinkPressed event.
            `this`.emit(com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsEvent.LinkPressed(it))
            Unit
        }

        12 -> {
            val `this` = target as com.ralnotra.presentation.deals.DealsEvent.RewardPressed
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferId,
                `this`.dealsRewardItem.offerKey.offerId.toString()
            )
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferName,
                `this`.dealsRewardItem.title
            )
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType,
                com.ralnotra.lib.analytics.AnalyticsParameters.OfferType.REWARD
            )
            Unit
        }

        13 -> {
            val `this` = target as com.ralnotra.presentation.deals.DealsEvent.PointsWarningBannerComesIntoView
            val data = input as com.ralnotra.lib.analytics.AnalyticsEventData
            // Mirrors branch 0 for the deals screen's banner event, using the same content id and
            // BANNER type.
            data.param(
                com.ralnotra.lib.analytics.AnalyticsParameters.ContentId,
                com.ralnotra.lib.analytics.AnalyticsParameters.ContentId.Value(`this`.banner.analyticsString)
            )
            val type = com.ralnotra.lib.analytics.AnalyticsParameters.ContentType
            data.param(type, type.BANNER)
            Unit
        }

        14 -> {
            val `this` = target as dev.mokkery.internal.answering.AnsweringRegistry
            val scope = input as dev.mokkery.debug.HierarchicalStringBuilder
            // An empty registry still writes one line holding an empty string, so this branch
            // always adds at least one line. Otherwise it writes one line per answer: the template
            // without its mock id, then the answer's description.
            if (`this`.answers.isEmpty()) scope.line("") else {
                `this`.answers.forEach {
                    val template = it.key
                    val answer = it.value
                    scope.line("""${template.toStringNoMockId()} ${answer.description()}""")
                }
            }
            Unit
        }

        15 -> {
            val `this` = target as dev.mokkery.internal.tracing.CallTracingRegistry
            val scope = input as dev.mokkery.debug.HierarchicalStringBuilder
            // Same pattern as branch 14: one empty line when nothing is recorded, otherwise one
            // line per traced call, each without its mock id.
            if (`this`.all.isEmpty()) scope.line("") else {
                `this`.all.forEach {
                    scope.line(it.toStringNoMockId())
                }
            }
            Unit
        }

        16 -> {
            val jsonFormat = target as kotlinx.serialization.json.Json
            val `this` = input as io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
            // Registers the captured Json instance with content negotiation for the
            // application/json content type.
            `this`.json(jsonFormat, io.ktor.http.ContentType.Application.Json)
            Unit
        }

        17 -> {
            val `this` = target as io.ktor.client.plugins.sse.DefaultClientSSESession
            input as Throwable?
            if (io.ktor.client.plugins.sse.DefaultClientSSESession.n.compareAndSet(`this`, 0, 1)) {
                // These three cancel calls sit inside the compareAndSet guard and run only when
                // that call returns true. The first cancels the Job in the session's coroutine
                // context.
                `this`.coroutineContext.cancel()
                `this`.a.cancel()
                `this`.l.cancel()
            }
            Unit
        }

        18 -> {
            val config = target as io.ktor.client.HttpClientConfig<*>
            val `this` = input as io.ktor.client.plugins.HttpCallValidatorConfig
            // expectSuccess is copied from the client config so that the validator follows the
            // client's setting. After that, a response validator built by DispatchSuspendLambda
            // with selector 2 is registered.
            `this`.expectSuccess = config.expectSuccess
            `this`.validateResponse(DispatchSuspendLambda(2, null))
            Unit
        }

        19 -> {
            val scrollBehavior = target as androidx.compose.material3.SingleRowTopAppBarOverrideScope
            val it = input as Float
            // The scroll delta is added to the app bar state's current heightOffset, so an offset
            // of -20 and a delta of 5 give -15. Branch 20 does the same for the two-row app bar.
            val state = scrollBehavior.scrollBehavior.state
            state.heightOffset = (state.heightOffset + it)
            Unit
        }

        20 -> {
            val scrollBehavior = target as androidx.compose.material3.TwoRowsTopAppBarOverrideScope
            val it = input as Float
            val state = scrollBehavior.scrollBehavior.state
            state.heightOffset = (state.heightOffset + it)
            Unit
        }

        21 -> {
            val configuration = target as app.gmal.mop.mcd.delivery.configuration.DeliveryConfiguration
            val builder = input as app.gmal.mop.text.AddressFormatterBuilder
            // Copies both address format lines from the delivery configuration into the builder
            // before it builds a formatter.
            builder.formatLine1 = configuration.formatLine1
            builder.formatLine2 = configuration.formatLine2
            Unit
        }

        22 -> {
            val `this` = target as com.ralnotra.mds.orderdetails.DeliveryOrderDetailsFragment
            val state = input as com.ralnotra.mds.orderdetails.UiState
            // Initial leaves the screen untouched. Loading, Data and Error each switch the
            // loading/content/error display.
            when (state) {
                is com.ralnotra.mds.orderdetails.UiState.Initial -> Unit
                is com.ralnotra.mds.orderdetails.UiState.Loading -> {
                    `this`.showLceLoading()
                }

                is com.ralnotra.mds.orderdetails.UiState.Data -> {
                    // The adapter gets the items built from the state, translations and
                    // configuration before showLceContent, so the content appears with its rows
                    // already in place.
                    `this`.mcdDelegatesAdapter.setItems(
                        buildLayout(
                            `this`,
                            state,
                            `this`.translations,
                            `this`.configurationManager
                        )
                    )
                    `this`.showLceContent()
                }

                is com.ralnotra.mds.orderdetails.UiState.Error -> {
                    `this`.showLceError()
                }
            }
            Unit
        }

        23 -> {
            val `this` = target as com.ralnotra.mds.deliverysettings.DeliverySettingsFragment
            val it = input as com.ralnotra.mds.deliverysettings.UiState
            // Every incoming state is logged under the MCDInspect tag before it is handled.
            Timber.tag("MCDInspect").d("Update UiState = $it")
            when (it) {
                is com.ralnotra.mds.deliverysettings.UiState.Loading -> Unit

                is com.ralnotra.mds.deliverysettings.UiState.Data -> {
                    val adapter = `this`.delegatesAdapter
                    val headerItems = listOf<AdapterDelegateItem>(
                        Headline2Item(
                            title = `this`.translations.get(R.string.order_delivery_settings_title)
                        ),
                        SpaceItem(`this`.getResources().getDimensionPixelSize(R.dimen.material_baseline_grid_x2))
                    )
                    val whenTitle = Headline3Item(
                        title = `this`.translations.get(R.string.order_delivery_settings_when)
                    )
                    // When configuration disables scheduling, the schedule option is null and is
                    // left out of the list entirely. When present, its text is the formatted
                    // scheduled time, or a default title if no time is set. It is selected exactly
                    // when a time exists.
                    val scheduleOrderItem = if (!`this`.configurationManager.delivery_disableScheduleOrder) DeliveryTimeItem(
                        text = it.scheduledTime?.let { scheduledTime ->
                            ScheduledTime(scheduledTime).formatAsTodayTomorrow(`this`.requireContext(), `this`.translations)
                        } ?: `this`.translations.get(R.string.order_delivery_settings_scheduled_order_title),
                        type = DeliveryTimeType.SCHEDULE_ORDER,
                        isSelected = it.scheduledTime != null,
                        deliveryType = `this`.delivery.deliveryStatus()
                    ) else null
                    // Delivery now is selected exactly when no scheduled time exists, so at most
                    // one of the two time options is selected.
                    val deliveryNowItem = DeliveryTimeItem(
                        text = `this`.translations.get(R.string.order_delivery_settings_delivery_now),
                        type = DeliveryTimeType.DELIVERY_NOW,
                        isSelected = it.scheduledTime == null
                    )
                    // listOfNotNull drops scheduleOrderItem when scheduling is disabled, leaving
                    // the title, delivery now and a spacer.
                    val timeItems = headerItems + listOfNotNull<AdapterDelegateItem>(
                        whenTitle,
                        deliveryNowItem,
                        scheduleOrderItem,
                        SpaceItem(`this`.getResources().getDimensionPixelSize(R.dimen.material_baseline_grid_x2))
                    )
                    val addressHeader = Headline3AndActionItem(
                        title = `this`.translations.get(R.string.order_delivery_settings_where_to),
                        actionText = when {
                            // With no addresses the header shows no action. In edit mode it offers
                            // Done, otherwise Edit.
                            it.addresses.isEmpty() -> null
                            it.editMode -> `this`.translations.get(R.string.general_done)
                            else -> `this`.translations.get(R.string.general_edit)
                        }
                    ).toList()
                    val addressItems = it.addresses
                        .map { address ->
                            DeliveryAddressInfoItem(
                                address = address,
                                title = `this`.delivery.addressLine1(address.addressElements + address.addressMarketComponents),
                                subTitle = `this`.delivery.addressLine2(address.addressElements + address.addressMarketComponents),
                                tailState = when {
                                    // Edit mode takes priority, so every row shows the edit tail.
                                    // Outside edit mode, only the row whose id matches the
                                    // selected address maps its state: LOADING to Checking,
                                    // SELECTED to Selected, UNAVAILABLE to Failed and any other
                                    // state to None. All other rows show None.
                                    it.editMode -> DeliveryAddressInfoItem.TailState.Edit
                                    address.id == it.selectedAddressWithState.address?.id -> when (it.selectedAddressWithState.state) {
                                        com.ralnotra.mds.deliverysettings.UiState.Data.AddressState.LOADING -> DeliveryAddressInfoItem.TailState.Checking
                                        com.ralnotra.mds.deliverysettings.UiState.Data.AddressState.SELECTED -> DeliveryAddressInfoItem.TailState.Selected
                                        com.ralnotra.mds.deliverysettings.UiState.Data.AddressState.UNAVAILABLE -> DeliveryAddressInfoItem.TailState.Failed
                                        else -> DeliveryAddressInfoItem.TailState.None
                                    }

                                    else -> DeliveryAddressInfoItem.TailState.None
                                },
                                isEditMode = it.editMode,
                                requestFocus = it.selectedAddressWithState.requestFocus
                            )
                        }
                    val addAddressItem = DeliveryAddAddressItem()
                    // The add-address row is hidden in edit mode and when the address limit is
                    // reached.
                    val addAddressItems = (if (it.editMode || it.isAddressLimitReached) null else addAddressItem).toList()
                    val maxAddressesItems = listOf<AdapterDelegateItem>(
                        InfoItem(`this`.translations.get(R.string.order_delivery_settings_error_max_addresses), false),
                        SpaceItem(`this`.getResources().getDimensionPixelSize(R.dimen.material_baseline_grid_x4))
                    )
                    // The final order is the time section, the address header, the address rows,
                    // the add row, and then the max-addresses notice. For example, with the limit
                    // reached outside edit mode, the add row is absent and the notice and its
                    // spacer appear.
                    adapter.setItems(
                        timeItems + listOfNotNull(
                            addressHeader,
                            addressItems,
                            addAddressItems,
                            if (!it.isAddressLimitReached) null else maxAddressesItems
                        ).flatten()
                    )
                    // The warning shows only when delivery is unavailable and the screen is not in
                    // edit mode. Its text comes from the GmalMopException's error when the stored
                    // throwable is one, and from a generic unknown-error string otherwise. In
                    // every other case the warning is hidden.
                    if (it.isDeliveryUnavailable && it.editMode == false) {
                        val throwable = it.selectedAddressWithState.throwable
                        `this`.binding.warningText.text = if (throwable is GmalMopException) {
                            throwable.error.toErrorMessage(`this`.translations)
                        } else {
                            `this`.translations.get(R.string.order_delivery_error_unknown)
                        }
                        `this`.binding.warningText.visibility = View.VISIBLE
                    } else {
                        `this`.binding.warningText.visibility = View.GONE
                    }
                    val isDeliverySettingsDone = it.isDeliverySettingsDone
                    // In landscape the continue button gets 72-pixel left and right margins,
                    // keeping its top and bottom margins. In portrait its current layout params
                    // are left unchanged.
                    val isLandscape = `this`.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    with(`this`.binding.button) {
                        if (isLandscape) {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.setMargins(
                                72,
                                params.topMargin,
                                72,
                                params.bottomMargin
                            )
                            // Assigning layoutParams back makes the view apply the changed
                            // margins. Changing the params object alone would not trigger a new
                            // layout.
                            layoutParams = params
                        }
                        // A click listener is built by DispatchClickListener with selector 2, and
                        // the button is enabled only when isDeliverySettingsDone is true.
                        setOnClickListener(DispatchClickListener(`this`, 2))
                        text = `this`.translations.get(R.string.general_continue)
                        isEnabled = isDeliverySettingsDone
                    }
                    `this`.showLceContent()
                }

                is com.ralnotra.mds.deliverysettings.UiState.Error -> {
                    `this`.showLceError()
                }
            }
            Unit
        }

        24 -> {
            val `this` = target as com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
            val state = input as com.ralnotra.mds.deliverytracking.UiState
            when (state) {
                is com.ralnotra.mds.deliverytracking.UiState.Loading -> `this`.showLceLoading()
                is com.ralnotra.mds.deliverytracking.UiState.Data -> {
                    // The tracking URL is computed once and reused both for the web-view check and
                    // for loadUrl.
                    val trackingUrl = state.trackingUrl()
                    // The toolbar title is reset to its not-arrived form on every Data state. Only
                    // the fallback branch switches it to the arrived form.
                    `this`.updateToolbarTitle(isArrivedOrBeyond = false)
                    // The cases are checked in order, so a canceled order shows the canceled
                    // layout even if it also has a tracking URL or a schedule.
                    when {
                        state.isCanceled -> {
                            // The cancel page name depends on whether the order was scheduled.
                            if (state.isScheduled) {
                                `this`.trackPage(`this`.translations.get(R.string.analytics_screen_name_scheduled_delivery_status_cancelled))
                            } else {
                                `this`.trackPage(`this`.translations.get(R.string.analytics_screen_name_delivery_status_cancelled))
                            }
                            `this`.toggleWebView(visible = false)
                            `this`.delegatesAdapter.setItems(
                                buildCanceledState(`this`)
                            )
                        }

                        // Both conditions must hold: showWebView is true and the URL is non-null.
                        // JavaScript and DOM storage are enabled and the client is attached before
                        // loadUrl, and auto refresh is then stopped.
                        state.showWebView() && trackingUrl != null -> {
                            `this`.toggleWebView(visible = true)
                            `this`.deliveryTrackingBinding.deliveryTrackingWebView.settings.apply {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                            }
                            `this`.deliveryTrackingBinding.deliveryTrackingWebView.webViewClient = DeliveryTrackingWebViewClient(`this`)
                            `this`.deliveryTrackingBinding.deliveryTrackingWebView.loadUrl(trackingUrl)
                            `this`.trackingViewModel.stopAutoRefresh()
                        }

                        // A scheduled order that is neither canceled nor tracked in the web view
                        // gets the scheduled layout built from its delivery information.
                        state.isScheduled -> {
                            `this`.trackPage(`this`.translations.get(R.string.analytics_screen_name_scheduled_delivery_status_created))
                            `this`.toggleWebView(visible = false)
                            `this`.delegatesAdapter.setItems(
                                buildOrderScheduledState(
                                    `this`,
                                    state.orderValues.deliveryInformation,
                                    `this`.translations
                                )
                            )
                        }

                        else -> {
                            // The status update is tracked on every fallback render. The fallback
                            // page view is sent at most once, guarded by the view model's
                            // hasSentScreenAnalyticsEvent flag, and only when 3PL tracking is not
                            // disabled.
                            `this`.analyticsViewModel.trackDeliveryStatusUpdate(
                                `this`.requireContext().getString(state.orderValues.toDeliveryStatus().toDeliverySteps().getPageStringResId(state.isScheduled))
                            )
                            val is3PLTrackingDisabled = `this`.configurationManager.delivery_3PLTracking_disable
                            if (!is3PLTrackingDisabled && !`this`.trackingViewModel.hasSentScreenAnalyticsEvent) {
                                `this`.trackPage(`this`.translations.get(R.string.analytics_screen_name_delivery_status_fallback))
                                `this`.trackingViewModel.hasSentScreenAnalyticsEvent = true
                            }
                            `this`.updateToolbarTitle(isArrivedOrBeyond = true)
                            `this`.toggleWebView(visible = false)
                            `this`.delegatesAdapter.setItems(
                                buildNonTrackingUrlState(`this`, state.orderValues, !is3PLTrackingDisabled, `this`.translations)
                            )
                        }
                    }
                    // Runs after any of the four Data cases, so each one ends with the content
                    // shown.
                    `this`.showLceContent()
                }

                is com.ralnotra.mds.deliverytracking.UiState.Error -> `this`.showLceError()
            }
            Unit
        }

        25 -> {
            val `this` = target as io.ktor.http.auth.HttpAuthHeader.Parameterized
            val it = input as io.ktor.http.HeadersBuilder
            // The rendered parameterized header is appended as Authorization, which adds a value
            // rather than replacing one already set.
            it.append(HttpHeaders.Authorization, `this`.render())
            Unit
        }

        26 -> DiskLruCache.a(target as DiskLruCache, input as IOException?)

        27 -> {
            val cache = target as coil.disk.DiskLruCache
            input as IOException?
            cache.m = true
            Unit
        }

        // Returns a new MappingDispatch built from the captured scheduler, the optional function
        // argument and selector 5. The final branch does the same with a MappedFlowHolder and
        // selector 6.
        28 -> MappingDispatch(target as DispatcherScheduler, input as Function1<*, *>?, 5)

        else -> MappingDispatch(target as MappedFlowHolder, input as Function1<*, *>?, 6)
    }
}
