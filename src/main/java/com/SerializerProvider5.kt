/*
 * Acts as a zero-argument factory: the label fixed at construction picks one of thirty branches,
 * and that branch runs on every invoke. Most labels return kotlinx.serialization serializers for
 * navigation route types, which are either generated enum serializers, simple enum serializers
 * built from an enum's constants, or list serializers. The remaining labels call static methods on
 * other providers, except 21, which runs a reflection check and returns a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import androidx.window.embedding.EmbeddingRule
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.reflection.ReflectionUtils
import com.braze.configuration.RuntimeAppConfigurationProvider
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.core.navigation.models.Route
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

class SerializerProvider5(private val label: Int) : () -> Any? {
    /**
     * Any label outside 0 to 28, negative ones included, falls through to the else branch instead
     * of failing.
     */
    private fun create(): Any? = when (label) {
        0 -> Route.OrderProductDetailsPage.Type.serializer()
        // Label 0 calls serializer() and label 1 calls createSerializer() on the same type; labels
        // 11 and 15, and 12 and 10, pair up the same way.
        1 -> Route.OrderProductDetailsPage.Type.createSerializer()
        2 -> createSimpleEnumSerializer(
            "com.ralnotra.core.navigation.models.Route.PartnerInformation.Origin",
            Route.PartnerInformation.Origin.values()
        )
        3 -> createSimpleEnumSerializer(
            "com.ralnotra.core.navigation.models.Route.RestaurantFinder.Origin",
            Route.RestaurantFinder.Origin.values()
        )
        4 -> ArrayListSerializer(StringSerializer)
        // Labels 3, 5, 6 and 8 all build a serializer for RestaurantFinder.Origin under the same
        // serial name, and labels 4, 7 and 9 all give a list-of-strings serializer.
        5 -> createSimpleEnumSerializer(
            "com.ralnotra.core.navigation.models.Route.RestaurantFinder.Origin",
            Route.RestaurantFinder.Origin.values()
        )
        6 -> createSimpleEnumSerializer(
            "com.ralnotra.core.navigation.models.Route.RestaurantFinder.Origin",
            Route.RestaurantFinder.Origin.values()
        )
        7 -> ArrayListSerializer(StringSerializer)
        8 -> createSimpleEnumSerializer(
            "com.ralnotra.core.navigation.models.Route.RestaurantFinder.Origin",
            Route.RestaurantFinder.Origin.values()
        )
        9 -> ArrayListSerializer(StringSerializer)
        10 -> Route.Scanner.Params.ChecksumAlgorithm.createSerializer()
        11 -> Route.Scanner.Params.ScannerMode.serializer()
        12 -> Route.Scanner.Params.ChecksumAlgorithm.serializer()
        13 -> createSimpleEnumSerializer(
            "com.ralnotra.core.navigation.models.Route.Scanner.Params.Origin",
            Route.Scanner.Params.Origin.values()
        )
        // Wraps the Substitute serializer as the element serializer, so a whole list of
        // substitutes is encoded or decoded.
        14 -> ArrayListSerializer(Route.Scanner.Params.Substitute.serializer())
        15 -> Route.Scanner.Params.ScannerMode.createSerializer()
        16 -> AppOrientation.serializer()
        17 -> RuntimeAppConfigurationProvider.c()
        18 -> SafeActivityEmbeddingComponentProvider.r()
        19 -> SafeActivityEmbeddingComponentProvider.q()
        20 -> SafeActivityEmbeddingComponentProvider.F()
        21 -> {
            // Checks that EmbeddingRule exposes a public getTag() returning a String.
            val method = EmbeddingRule::class.java.getMethod("getTag")
            // with(ReflectionUtils) brings isPublic and doesReturn into scope for the Method, and
            // the branch yields both checks joined by and. Because getMethod only finds public
            // methods and throws NoSuchMethodException when getTag is absent, a missing method
            // ends in an exception, not in false.
            with(ReflectionUtils) {
                method.isPublic && method.doesReturn(String::class.java)
            }
        }
        22 -> SafeActivityEmbeddingComponentProvider.Q()
        23 -> SafeActivityEmbeddingComponentProvider.C()
        24 -> SafeActivityEmbeddingComponentProvider.t()
        25 -> SafeActivityEmbeddingComponentProvider.y()
        26 -> SafeActivityEmbeddingComponentProvider.e()
        27 -> SafeActivityEmbeddingComponentProvider.M()
        28 -> SafeActivityEmbeddingComponentProvider.p()
        else -> SafeActivityEmbeddingComponentProvider.m()
    }

    /**
     * Each call runs create again, so nothing is cached between invocations.
     */
    override operator fun invoke(): Any? = create()
}
