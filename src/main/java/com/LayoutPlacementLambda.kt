// isInterface and the root scope qualifier are not public in their libraries.
@file:OptIn(InternalSerializationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.liveRegion
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.state.StateStoreBuilder
import app.gmal.mop.state.channelNameAttributeSerializer
import app.gmal.mop.state.menuTypeAttributeSerializer
import app.gmal.mop.state.scheduledTimeAttributeSerializer
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import com.russhwolf.settings.Settings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializerOrNull
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/**
 * One callable whose behaviour depends on type. Each branch casts its argument to the receiver it
 * expects, so a wrong argument type throws ClassCastException. Most branches return Unit, and the
 * rest return a serializer, a boolean, a string or a transition.
 */
class LayoutPlacementLambda(
    val type: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (type) {
            // Branches 0 and 1 only check the argument's type and change nothing.
            0 -> {
                p1 as ClassSerialDescriptorBuilder
            }
            1 -> {
                p1 as ClassSerialDescriptorBuilder
            }
            2 -> {
                val andThen = p1 as KClass<Any>

                // The class's own serializer is tried first. An interface without one falls back
                // to a PolymorphicSerializer, and any other class yields null.
                return andThen.serializerOrNull() ?: if (andThen.isInterface()) {
                    PolymorphicSerializer(andThen)
                } else {
                    null
                }
            }
            3 -> {
                val andThen = p1 as KClass<Any>

                val elvis: KSerializer<Any>? = andThen.serializerOrNull() ?: if (andThen.isInterface()) {
                    PolymorphicSerializer(andThen)
                } else {
                    null
                }

                // Branch 3 makes the same lookup but wraps the result so it accepts null values; a
                // null lookup still returns null.
                return elvis?.nullable
            }
            4 -> {
                p1 as JsonBuilder

                // Unknown JSON keys are skipped when decoding, and properties still at their
                // default values are written when encoding.
                p1.ignoreUnknownKeys = true
                p1.encodeDefaults = true
            }
            5 -> {
                val koinModule: Module = p1 as Module

                // Branch 5 registers a factory for Settings in the root scope, with no qualifier
                // and no secondary types, so each request builds a new instance through
                // DefinitionLambda(17).
                val definition = DefinitionLambda(17)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = KoinHelpers.registerFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        Settings::class,
                        null,
                        definition as Definition<Settings>,
                        kind,
                        secondaryTypes
                    ),
                    koinModule
                )
                KoinDefinition(koinModule, factory)
            }
            6 -> {
                p1 as SheetValue

                // Branches 6 and 7 accept every sheet state change by returning true whatever the
                // target value is.
                return true
            }
            7 -> {
                p1 as SheetValue

                return true
            }
            8 -> {
                p1 as SemanticsPropertyReceiver
            }
            9 -> {
                (p1 as RestaurantCatalogItem.Option).also { return it.id.toString() }
            }
            10 -> {
                p1 as SemanticsPropertyReceiver

                // A polite live region announces content changes without interrupting speech
                // already in progress.
                p1.liveRegion = LiveRegionMode.Polite
            }
            11 -> {
                p1 as SemanticsPropertyReceiver
            }
            12 -> {
                p1 as SemanticsPropertyReceiver
            }
            13 -> {
                p1 as SemanticsPropertyReceiver

                // Marks the node as a heading, so accessibility services can jump between
                // headings.
                p1.heading()
            }
            14 -> {
                p1 as SemanticsPropertyReceiver

                // Branches 14, 15 and 27 take the node out of the accessibility tree.
                p1.hideFromAccessibility()
            }
            15 -> {
                p1 as SemanticsPropertyReceiver

                p1.hideFromAccessibility()
            }
            16 -> {
                p1 as SemanticsPropertyReceiver
            }
            17 -> {
                p1 as SemanticsPropertyReceiver
            }
            18 -> {
                p1 as Boolean
            }
            19 -> {
                p1 as SnapshotIdSet
            }
            20 -> {
                p1 as Placeable.PlacementScope
            }
            21 -> {
                // Branches 21 and 22 throw NullPointerException for a null argument and otherwise
                // return Unit.
                p1!!
            }
            22 -> {
                p1!!
            }
            23 -> {
                p1 as Attributes
            }
            24 -> {
                p1 as Attributes

                // Branch 24, like branch 26, accepts every Attributes value.
                return true
            }
            25 -> {
                p1 as StateStoreBuilder

                // Branch 25 registers serializers for the channel name, scheduled time and menu
                // type attributes, then sets branch 26 as the filter, which accepts every
                // attribute set.
                p1.addSerializers(
                    listOf<AttributeKeySerializer<*>>(
                        channelNameAttributeSerializer,
                        scheduledTimeAttributeSerializer,
                        menuTypeAttributeSerializer
                    )
                )
                p1.setAcceptAttributes(LayoutPlacementLambda(26) as (Attributes) -> Boolean)
            }
            26 -> {
                p1 as Attributes

                return true
            }
            27 -> {
                p1 as SemanticsPropertyReceiver

                p1.hideFromAccessibility()
            }
            28 -> {
                p1 as AnimatedContentTransitionScope<*>

                // The content slides in horizontally over 300 ms. Its starting x offset is
                // computed from the full width by IntTransformLambda(26).
                return slideInHorizontally(
                    animationSpec = tween(durationMillis = 300),
                    initialOffsetX = IntTransformLambda(26) as (Int) -> Int
                )
            }
            else -> {
                // Every type outside 0 to 28 lands here and declares a navigation argument of
                // string type.
                p1 as NavArgumentBuilder

                p1.type = NavType.StringType
            }
        }
        return Unit
    }
}
