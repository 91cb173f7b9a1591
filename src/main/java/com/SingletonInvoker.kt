/*
 * Maps an integer selector to one fixed value or provider call, so one function class can serve as
 * many zero-argument providers. Selectors 0 to 28 each have their own branch, and several of them
 * return Unit. Every other value falls to the last branch.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import app.gmal.mop.plexure.promotion.Condition
import app.gmal.mop.plexure.promotion.ProductSetCondition
import app.gmal.mop.plexure.promotion.SaleAmountCondition
import com.braze.storage.ContentCardsDataStoreProvider
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus
import com.ralnotra.lib.analytics.models.ConsentStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.di.McInject
import kotlin.reflect.KClass

class SingletonInvoker(
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.selector) {
            // Selectors 0 and 6 call the same factory, while 4 reads previewValue instead.
            0 -> RedeemSnackbarPreviewData.createPreviewValue()
            1 -> Unit
            2 -> TimeLeftData("12:34", TimeLeftStatus.ACTIVE)
            3 -> Unit
            4 -> RedeemSnackbarPreviewData.previewValue
            5 -> Unit
            6 -> RedeemSnackbarPreviewData.createPreviewValue()
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> null
            // Selector 17 never returns; it throws the error built from this message.
            17 -> throw MessageConcatHelper.errorOf("Unexpected call to default provider")
            18 -> {
                // The subclasses and serializers are matched by position, so both arrays must list
                // the classes in the same order.
                val subclasses = arrayOf<KClass<out Condition>>(ProductSetCondition::class, SaleAmountCondition::class)
                val serializers = arrayOf<KSerializer<out Condition>>(ProductSetCondition.serializer(), SaleAmountCondition.serializer())
                SealedClassSerializer("app.gmal.mop.plexure.promotion.Condition", Condition::class, subclasses, serializers)
            }
            19 -> {
                val stringSerializer = String.serializer()
                // Serializer for a map of strings to maps of strings to strings.
                MapSerializer(stringSerializer, MapSerializer(stringSerializer, stringSerializer))
            }
            // Looks up the ConfigurationManager instance through McInject on each call.
            20 -> McInject.get(ConfigurationManager::class.java)
            21 -> ConsentStatus.createSerializer()
            // Selector 22 returns a boxed Float, not a Double.
            22 -> 1.0f
            23 -> ContentCardAdapter.f()
            24 -> ContentCardsDataStoreProvider.Companion.h()
            25 -> ContentCardsDataStoreProvider.Companion.b()
            26 -> ContentCardsDataStoreProvider.Companion.f()
            27 -> ContentCardsDataStoreProvider.Companion.g()
            28 -> ContentCardsDataStoreProvider.Companion.a()
            else -> ContentCardsFragment.A()
        }
    }
}
