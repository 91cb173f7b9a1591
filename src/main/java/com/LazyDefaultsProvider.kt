/*
 * Maps the integer kind fixed at construction to one value, produced only when invoke runs, so a
 * single class can back many lazily initialized defaults. Kinds 1 to 6 give kotlinx serializers
 * for payment data, 7, 9 and 10 give material3 override objects, and the others give lazyDefault
 * results, new containers or library values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.autofillHighlightColor
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.SolidColor
import app.gmal.mop.adyen.AdyenActionData
import app.gmal.mop.mcd.wallet.clientmodels.AdyenAvailablePaymentMethods
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.deals.datasources.models.ApplicationType
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The kind is read only in invoke; any value other than 0 to 28, negatives included, lands in the
 * else branch rather than failing.
 */
class LazyDefaultsProvider(private val kind: Int) : () -> Any? {

    // Each kind produces the value of one lazily initialized default.
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? = when (kind) {
        0 -> AdvertisementInteractionType.lazyDefault()
        // Subclasses and serializers are matched by position, so both arrays must list the three
        // cases in the same order, and a new case needs an entry at the same index in each; the
        // first argument is the serial name of the base class.
        1 -> SealedClassSerializer(
            "app.gmal.mop.adyen.AdyenActionData",
            AdyenActionData::class,
            arrayOf<KClass<out AdyenActionData>>(
                AdyenActionData.ChallengeActionData::class,
                AdyenActionData.FingerprintActionData::class,
                AdyenActionData.RedirectActionData::class,
            ),
            arrayOf<KSerializer<out AdyenActionData>>(
                AdyenActionData.ChallengeActionData.serializer(),
                AdyenActionData.FingerprintActionData.serializer(),
                AdyenActionData.RedirectActionData.serializer(),
            ),
        )
        // Kinds 2, 5 and 6 wrap an element serializer in ListSerializer so that a whole list is
        // handled in one call.
        2 -> ListSerializer(AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.serializer())
        3 -> PaymentMethodType.serializer()
        4 -> ListSerializer(String.serializer())
        5 -> ListSerializer(AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.AdyenDetail.serializer())
        6 -> ListSerializer(
            AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.AdyenDetail.IssuerWrapper.serializer()
        )
        7 -> DefaultBasicAlertDialogOverride
        8 -> LazyInitialValue()
        9 -> DefaultSingleRowTopAppBarOverride
        10 -> DefaultTwoRowsTopAppBarOverride
        // Each call creates a new state holder starting at 0.
        11 -> mutableStateOf(0)
        12 -> AppOrientation.lazyDefault()
        13 -> ApplicationType.lazyDefault()
        // Kinds 14 and 16 run the same function, while kinds 15 and 17 each return a new empty
        // insertion-ordered map.
        14 -> io.ktor.client.plugins.auth.a_2()
        15 -> LinkedHashMap<Any?, Any?>()
        16 -> io.ktor.client.plugins.auth.a_2()
        17 -> LinkedHashMap<Any?, Any?>()
        18 -> AuthType.lazyDefault()
        // The highlight color is read when invoke runs, not when the provider is constructed.
        19 -> SolidColor(autofillHighlightColor())
        20 -> BackgroundInAppMessagePreparer.i()
        21 -> BackgroundInAppMessagePreparer.o()
        22 -> BackgroundInAppMessagePreparer.e()
        23 -> BackgroundInAppMessagePreparer.n()
        24 -> BackgroundInAppMessagePreparer.q()
        25 -> BackgroundInAppMessagePreparer.c()
        26 -> BackgroundInAppMessagePreparer.m()
        27 -> BackgroundInAppMessagePreparer.s()
        28 -> BackgroundInAppMessagePreparer.a()
        else -> BackgroundInAppMessagePreparer.k()
    }
}
