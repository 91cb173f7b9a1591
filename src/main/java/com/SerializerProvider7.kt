/*
 * Function object keyed by caseId that returns one of many unrelated values: serializers for
 * network and analytics models, a coroutine dispatcher or scope, a pixel copy strategy, or Compose
 * state. Cases that call a constructor build a new object on every invoke, so callers do not share
 * those instances. Cases 2, 18 and 23 return Unit. Any id other than 0 to 28 falls back to the
 * same Long list serializer as case 28.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import android.os.Build
import app.gmal.mop.plexure.promotion.Action
import app.gmal.mop.plexure.promotion.Condition
import app.gmal.mop.plexure.promotion.RedemptionMode
import app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1
import app.renridex.api.loyalty.v1.models.PointsHistoryEventV1
import app.renridex.api.menubff.v1.models.ItemTypeV1
import app.renridex.api.menubff.v1.models.ProductDetailsResponseV1
import app.renridex.api.restaurant.v1.models.PodResponseV1
import com.braze.support.PermissionUtils
import com.ralnotra.repository.analytics.models.PlexureActivityEntity
import com.ralnotra.repository.authentication.models.AuthType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonClassDiscriminator
import androidx.compose.runtime.mutableIntStateOf

internal class SerializerProvider7(private val caseId: Int) : () -> Any {

    override fun invoke(): Any = when (caseId) {
        0 -> PermissionUtils.k()
        1 -> PermissionUtils.i()
        2 -> Unit
        // Picks HighApiPixelCopy on API level 34 (Upside Down Cake) and later, and LegacyPixelCopy
        // below it.
        3 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) HighApiPixelCopy else LegacyPixelCopy
        4 -> Dispatchers.IO
        5 -> ArrayListSerializer(PlexureActivityEntity.serializer())
        // Each call makes a scope with its own SupervisorJob on Default, so a failing child does
        // not cancel its siblings.
        6 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
        7 -> AuthType.serializer()
        8 -> ArrayListSerializer(PodResponseV1.PointOfDistribution.serializer())
        9 -> PodResponseV1.DiningOptionType.serializer()
        // builds a new enum serializer instead of returning the cached one
        10 -> PodResponseV1.DiningOptionType.createSerializer()
        // Built fresh in the same way as case 10, but for PodType; case 12 returns the cached
        // PodType serializer instead.
        11 -> PodResponseV1.PodType.createSerializer()
        12 -> PodResponseV1.PodType.serializer()
        13 -> ArrayListSerializer(PodResponseV1.OpeningHour.serializer())
        14 -> ArrayListSerializer(PodResponseV1.DiningOption.serializer())
        // Polymorphic serializer for PointsBalanceResponseV1. The subclass array and the
        // serializer array are matched by position, so Enrolled pairs with its generated
        // serializer and NotEnrolled with the object serializer. JSON picks the subclass from a
        // "type" field.
        15 -> SealedClassSerializer(
            "app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1",
            PointsBalanceResponseV1::class,
            arrayOf(
                PointsBalanceResponseV1.Enrolled::class,
                PointsBalanceResponseV1.NotEnrolled::class
            ),
            arrayOf(
                PointsBalanceResponseV1.Enrolled.serializer(),
                ObjectSerializer(
                    "NotEnrolled",
                    PointsBalanceResponseV1.NotEnrolled,
                    arrayOf(
                        JsonClassDiscriminator(discriminator = "type")
                    )
                )
            ),
            arrayOf(
                JsonClassDiscriminator(discriminator = "type")
            )
        )
        // The same NotEnrolled object serializer that case 15 builds inline, offered here on its
        // own.
        16 -> ObjectSerializer(
            "NotEnrolled",
            PointsBalanceResponseV1.NotEnrolled,
            arrayOf(
                JsonClassDiscriminator(discriminator = "type")
            )
        )
        17 -> ArrayListSerializer(PointsHistoryEventV1.serializer())
        18 -> Unit
        // The cast only widens the type; each call yields a new int state starting at 0.
        19 -> mutableIntStateOf(0) as Any
        20 -> RedemptionMode.serializer()
        21 -> ArrayListSerializer(Condition.serializer())
        22 -> ArrayListSerializer(Action.serializer())
        23 -> Unit
        24 -> ItemTypeV1.serializer()
        25 -> ArrayListSerializer(ProductDetailsResponseV1.ProductSize.serializer())
        26 -> ArrayListSerializer(ProductDetailsResponseV1.ProductDetails.serializer())
        27 -> ArrayListSerializer(StringSerializer)
        28 -> ArrayListSerializer(LongSerializer)
        else -> ArrayListSerializer(LongSerializer)
    }
}
