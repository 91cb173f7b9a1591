/*
 * Returns, for an index fixed at construction, a value built on each invoke. Most results are
 * kotlinx.serialization serializers: either ArrayListSerializer lists of cart-total,
 * cart-validation, promotion-error or bag-item elements, or channel serializers. The rest are
 * ready-made defaults such as a ByteChannel, marker properties, Material color schemes and an
 * error timer content. The file-level suppression and InternalSerializationApi opt-in allow using
 * the internal ArrayListSerializer directly. Results are typed Any?, so each caller must know
 * which index it holds and cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import app.gmal.mop.mcd.order.internalmodels.api.PromotionErrorSerializer
import app.renridex.api.mop.v1.models.CartItemV1
import app.renridex.api.mop.v1.models.ChannelV1
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.presentation.error.models.ErrorTimerContent
import com.ralnotra.repository.bag.models.Item
import io.ktor.utils.io.ByteChannel
import kotlinx.serialization.internal.ArrayListSerializer
import kotlin.text.CharDirectionality
import com.google.maps.android.compose.clustering.ClusteringMarkerProperties

class SerializerProvider6(val arity: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Indexes 3, 4, 10, 11 and 12 repeat the element types of 0, 1, 7, 8 and 9, each returning
        // a new list serializer instance.
        return when (arity) {
            0 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartTotal.Item.Customization.serializer())
            1 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartTotal.Item.ChoiceOption.serializer())
            2 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartTotal.Tax.serializer())
            3 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartTotal.Item.Customization.serializer())
            4 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartTotal.Item.ChoiceOption.serializer())
            5 -> ArrayListSerializer(CartItemV1.serializer())
            6 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult.ItemError.serializer())
            7 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult.ItemError.CustomizationError.serializer())
            8 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult.ItemError.ChoiceError.serializer())
            9 -> ArrayListSerializer(PromotionErrorSerializer)
            10 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult.ItemError.CustomizationError.serializer())
            11 -> ArrayListSerializer(app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult.ItemError.ChoiceError.serializer())
            12 -> ArrayListSerializer(PromotionErrorSerializer)
            13 -> Channel.createSerializer()
            14 -> app.mcdonalds.renridex.api.Channel.createSerializer()
            15 -> ChannelV1.serializer()
            16 -> ChannelV1.createSerializer()
            17 -> CharDirectionality.a()
            18 -> ArrayListSerializer(Item.ProductItem.serializer())
            // Indexes 19 and 20, like any unmatched index, yield Unit, while 25 yields null, so a
            // null result does not mean a missing case.
            19 -> Unit
            20 -> Unit
            // A fresh ByteChannel is created per call, so two invocations never share one channel.
            21 -> ByteChannel()
            22 -> ClusteringMarkerProperties()
            23 -> lightColorScheme()
            24 -> true
            25 -> null
            26 -> lightColors()
            27 -> ErrorTimerContent(false, "", ErrorTimerContent.ErrorButtonState.Default)
            else -> Unit
        }
    }
}
