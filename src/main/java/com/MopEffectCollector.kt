/*
 * Handles each MopEffect by writing navigation data as extras onto the activity's intent, and most
 * branches then set navigationDone to true. The channelName extra comes from ConfigurationManager,
 * picked by order mode. The reservedOffer extra comes from TabBarOfferLambda.toReservedOffer, and
 * the other extras are restaurant id, table number, QR flag and order id. When activity or its
 * intent is null, the extras are skipped but navigationDone is still set.
 */
package com

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.mop.MopEffect
import com.ralnotra.presentation.mop.models.OrderMode
import kotlinx.coroutines.flow.FlowCollector
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_sharedlibSettings_defaultChannelName
import mcdonalds.dataprovider.config.order_sharedlibSettings_deliveryChannelName
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration

class MopEffectCollector(
    private val activity: Activity?,
    private val restaurantFinderVisible: MutableState<Boolean>,
    private val pendingRestaurantEffect: MutableState<MopEffect?>,
    private val mopIntegration: MopKmpIntegration,
    private val navigationDone: MutableState<Boolean>
) : FlowCollector<MopEffect> {

    override suspend fun emit(value: MopEffect) {
        when (value) {

            is MopEffect.SelectedRestaurant -> {
                // A restaurantId that is not an integer, such as "12a", writes none of the three
                // extras, but the later steps still run. The value "42" is stored as 42.
                value.restaurantId.toIntOrNull()?.let {
                    activity?.intent?.putExtra("paramDeeplinkRestaurantId", it)
                    activity?.intent?.putExtra(
                        "paramTableNumberFromDeeplink",
                        value.tableNumber
                    )
                    activity?.intent?.putExtra(
                        "paramScannedFromDeepLink",
                        value.wasQrCodeScanned
                    )
                }

                // Only while the restaurant finder is visible is the effect saved for it in
                // pendingRestaurantEffect.
                if (restaurantFinderVisible.value) {
                    pendingRestaurantEffect.value = value
                }

                // The integration flag is cleared before navigationDone is raised, so both change
                // within the same emit.
                mopIntegration.navigatedToRestaurantFinder = false
                navigationDone.value = true
            }

            is MopEffect.NavigateToAddToBag -> {
                val channelName =
                    when {
                        // Delivery picks the delivery channel name, and every other order mode
                        // picks the default channel.
                        value.navigateMopTo == OrderMode.Delivery -> {
                            ConfigurationManager.getInstance().order_sharedlibSettings_deliveryChannelName
                        }
                        else -> {
                            ConfigurationManager.getInstance().order_sharedlibSettings_defaultChannelName
                        }
                    }

                // The offer is converted even when activity is null, and the result is then
                // dropped.
                val reservedOffer = TabBarOfferLambda.toReservedOffer(value.dealToConfigure)
                activity?.intent?.putExtra(
                    "reservedOffer",
                    reservedOffer
                )
                activity?.intent?.putExtra(
                    "channelName",
                    channelName
                )
                navigationDone.value = true
            }

            is MopEffect.SetupOrderMode -> {
                val configurationManager = ConfigurationManager.getInstance()
                // Only Delivery and Pickup write channelName, so any other mode leaves an existing
                // channelName extra as it was.
                if (value.preselectedOrderMode == OrderMode.Delivery) {
                    activity?.intent?.putExtra(
                        "channelName",
                        configurationManager.order_sharedlibSettings_deliveryChannelName
                    )
                } else if (value.preselectedOrderMode == OrderMode.Pickup) {
                    activity?.intent?.putExtra(
                        "channelName",
                        configurationManager.order_sharedlibSettings_defaultChannelName
                    )
                }

                // reservedOffer is written only when a deal is present.
                value.dealToConfigure?.let { dealToConfigure ->
                    activity?.intent?.putExtra(
                        "reservedOffer",
                        TabBarOfferLambda.toReservedOffer(dealToConfigure)
                    )
                }
                navigationDone.value = true
            }

            is MopEffect.SetCurbsideNumber -> {
                // Curbside and table number effects write no extras and only raise navigationDone.
                navigationDone.value = true
            }

            is MopEffect.SetTableNumber -> {
                navigationDone.value = true
            }

            is MopEffect.NavigateToDeliveryTrackingView -> {
                val configurationManager = ConfigurationManager.getInstance()
                // Delivery tracking always uses the delivery channel, whatever the order mode.
                activity?.intent?.putExtra(
                    "channelName",
                    configurationManager.order_sharedlibSettings_deliveryChannelName
                )
                activity?.intent?.putExtra(
                    "orderId",
                    value.orderId
                )
                navigationDone.value = true
            }

            is MopEffect.Navigation -> {
            }
        }
    }
}
