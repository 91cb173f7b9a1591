/*
 * Routes a one-argument call to one of many small behaviors chosen by kind: Timber logging, string
 * keys built from bag products, order values and analytics values, floats unpacked from a packed
 * offset, OkHttp builder setup, analytics event parameters, accessibility hiding and
 * restaurant-info checks. Each branch casts p1 to the type it expects, so an argument of another
 * type throws ClassCastException. A null also throws unless the cast is to a nullable type.
 * Side-effect branches return Unit and the rest return a String, Float, Boolean, list or wrapper,
 * so callers must know which kind they hold.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.analytics.restaurantcatalog.AnalyticsValues
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.state.StateStoreLoadResult
import com.ralnotra.core.field.InputField
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.OrderViewModel
import kotlin.uuid.Uuid
import mcdonalds.dataprovider.ordering.Optional
import okhttp3.OkHttpClient
import timber.log.Timber
import unnamed.AnalyticsEventParams

/**
 * kind is fixed at construction, so one instance always runs the same branch; values 0 through 28
 * pick a branch and any other value, negatives included, falls to the RestaurantInfo check.
 */
class AnalyticsLogDispatcher(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A nullable cast, so a null throwable still logs the message under the
                // OfferDetail tag.
                val e = p1 as Throwable?
                Timber.Forest.tag("OfferDetail").e(e, "Subscription failed")
                Unit
            }
            1 -> {
                Timber.Forest.d("Bag quantityRemaining=%s", p1 as Int?)
                Unit
            }
            2 -> {
                Timber.Forest.d("hasChoiceSolution=%s", p1 as Boolean?)
                Unit
            }
            3 -> {
                // Non-null cast, so a null list throws here; only the size is logged, never the
                // elements.
                val list = p1 as List<*>
                Timber.Forest.d("promotionProductChoices=%s", list.size)
                Unit
            }
            4 -> {
                val list = p1 as List<*>
                Timber.Forest.d("eligibleProductChoices=%s", list.size)
                Unit
            }
            5 -> {
                Timber.Forest.d("validationResult=%s", p1 as OfferDetailViewModel.ValidationResult?)
                Unit
            }
            6 -> {
                // Fields are joined with no separator: quantity 2 and name Fries give the uuid's
                // text, then 2Fries, then the price's text.
                val product = p1 as BagProduct
                val uuid: Uuid = product.uuid
                val quantity = product.quantity
                val name = product.name
                val price = product.price
                "$uuid$quantity$name$price"
            }
            // Packed offset: x in the high 32 bits, y in the low 32 bits.
            7 -> Float.fromBits((Offset.constructor_impl(p1 as Long) shr 32).toInt())
            // Masking with 0xffffffff before toInt keeps only the low half, and Float.fromBits
            // reads it as an IEEE float, so a low half holding the bits of 1.5f returns 1.5f.
            8 -> Float.fromBits((Offset.constructor_impl(p1 as Long) and 0xffffffffL).toInt())
            9 -> {
                // Turns off both plain redirects and redirects that switch between HTTP and HTTPS,
                // so redirect responses reach the caller, while retry on connection failure stays
                // on.
                val builder = p1 as OkHttpClient.Builder
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }
            10 -> {
                p1 as OkHttpClient
                Unit
            }
            11 -> {
                val data = p1 as AnalyticsEventData
                val id = AnalyticsParameters.TutorialId.INSTANCE
                // Tags the event with the onboarding-main tutorial id; branch 13 does the same.
                data.param(id, AnalyticsParameters.TutorialId.Value.box_impl(id.getONBOARDING_MAIN_zLg9BNA()))
                Unit
            }
            12 -> {
                val data = p1 as AnalyticsEventData
                val id = AnalyticsParameters.ContentId.INSTANCE
                data.param(id, AnalyticsParameters.ContentId.Value.box_impl(id.getLIST_OF_PARTNERS_wUysvgA()))
                val type = AnalyticsParameters.ContentType.INSTANCE
                // Adds the content type parameter to the same event after the partners-list
                // content id.
                AnalyticsEventParams.paramContentType(type, data, type)
                Unit
            }
            13 -> {
                val data = p1 as AnalyticsEventData
                val id = AnalyticsParameters.TutorialId.INSTANCE
                data.param(id, AnalyticsParameters.TutorialId.Value.box_impl(id.getONBOARDING_MAIN_zLg9BNA()))
                Unit
            }
            14 -> {
                val values = p1 as OrderValues
                values.displayNumber.toString()
            }
            15 -> {
                val values = p1 as OrderValues
                val deliveryInformation: OrderValues.DeliveryInformation? = values.deliveryInformation
                val status: DeliveryStatusType? = deliveryInformation?.status
                val s: String? = status?.name
                // A missing delivery information or status leaves s null, and toString on a null
                // String? gives the text null, so this branch never returns null.
                s.toString()
            }
            16 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            // Returns the Boolean unchanged; a null argument throws.
            17 -> p1 as Boolean
            18 -> {
                val values = p1 as AnalyticsValues
                values.id.toString()
            }
            19 -> {
                val values = p1 as AnalyticsValues
                values.name
            }
            20 -> {
                val values = p1 as AnalyticsValues
                values.quantity.toString()
            }
            21 -> {
                val promotion = p1 as OrderAnalyticsValues.Promotion
                promotion.id.toString()
            }
            22 -> {
                val promotion = p1 as OrderAnalyticsValues.Promotion
                // A missing name becomes the literal text null, matching branch 15's output for a
                // missing status.
                promotion.name ?: "null"
            }
            23 -> {
                p1 as StateStoreLoadResult
                Unit
            }
            24 -> {
                val message = p1 as InputField.Message
                message.text
            }
            25 -> {
                p1 as Throwable
                // Any Throwable is turned into an empty list; a null argument throws at the cast.
                emptyList<Any?>()
            }
            26 -> {
                val b = p1 as Boolean
                // A false result is raised as a RuntimeException; true returns Unit.
                if (!b) {
                    throw RuntimeException("Failed to refresh catalog data")
                }
                Unit
            }
            27 -> {
                val optional = p1 as Optional<*>
                // True only when the Optional holds a non-null value.
                optional.value != null
            }
            28 -> {
                val info = p1 as RestaurantInfo
                OrderViewModel.RestaurantInfoData(info)
            }
            else -> {
                val info = p1 as RestaurantInfo
                // True only when the restaurant status is CLOSED, false for every other status.
                info.status == OpeningStatus.CLOSED
            }
        }
    }
}
