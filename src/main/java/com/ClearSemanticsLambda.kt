/*
 * Bundles many small unrelated callbacks into one function object whose caseIndex, fixed at
 * construction, picks what invoke runs. The cases cover dependency registration, analytics
 * parameters, full-width grid spans, navigation back-stack options, semantics flags, installing
 * server-sent-event handling on a client plugin, building serializers, and restoring saved link
 * styles or annotated strings. Each branch casts the argument to the type it expects, so any other
 * argument throws ClassCastException. Side-effect branches return Unit, and the pop-up branch
 * builds a second instance with index 18 to configure its own pop-up step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.statement.HttpResponsePipeline
import kotlinx.serialization.KSerializer
import org.koin.core.definition.Definition
import org.koin.core.module.Module

public class ClearSemanticsLambda(
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Any index not listed, including a negative one, falls through to else, which restores an
     * annotated string.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> {
            val module = p as Module
            // Registers a Koin factory with no qualifier, so every resolution of
            // RestaurantDirectionsBuilder runs the definition from KoinDefinitionFunction(29)
            // afresh.
            module.factory<RestaurantDirectionsBuilder>(
                null,
                KoinDefinitionFunction(29) as Definition<RestaurantDirectionsBuilder>
            )
            Unit
        }
        1 -> {
            // Cases 1 and 2 set the same two parameters, marking the event as a link to the
            // restaurant details view.
            val data = p as AnalyticsEventData
            data.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.VIEW_RESTAURANT_DETAILS_LINK)
            Unit
        }
        2 -> {
            val data = p as AnalyticsEventData
            data.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.VIEW_RESTAURANT_DETAILS_LINK)
            Unit
        }
        3 -> Unit
        4 -> (p as RestaurantOverview).restaurantId
        5 -> {
            val values = p as List<Double>
            // The first two list values go, in order, to RestaurantCoordinates; a list shorter
            // than two throws IndexOutOfBoundsException.
            RestaurantCoordinates(values[0], values[1])
        }
        6 -> true
        7 -> Unit
        8 -> Unit
        // Cases 9 to 13 make the item fill the whole line, e.g. with maxLineSpan 3 the item gets
        // GridItemSpan(3).
        9 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        10 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        11 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        12 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        13 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        14 -> Unit
        15 -> {
            (p as NavOptionsBuilder).popUpTo("main_route", ClearSemanticsLambda(18) as PopUpToBuilder.() -> Unit)
            Unit
        }
        16 -> {
            (p as PopUpToBuilder).inclusive = false
            Unit
        }
        17 -> {
            (p as SemanticsPropertyReceiver).testTagsAsResourceId = true
            Unit
        }
        18 -> {
            (p as PopUpToBuilder).inclusive = false
            Unit
        }
        19 -> {
            (p as PopUpToBuilder).inclusive = false
            Unit
        }
        20 -> {
            (p as PopUpToBuilder).inclusive = false
            Unit
        }
        21 -> Unit
        22 -> {
            (p as SemanticsPropertyReceiver).heading()
            Unit
        }
        23 -> {
            // Installs the SSE request hook and the response transformer.
            val builder = p as ClientPluginBuilder<*>
            // The handler receives the config values as they are when the plugin is installed;
            // later config changes do not reach it.
            val config = builder.pluginConfig as SSEConfig
            val handler = SseRequestHandler(
                builder,
                config.reconnectionTime,
                config.showCommentEvents,
                config.showRetryEvents,
                config.maxReconnectionAttempts,
                config.bufferPolicy,
                null
            )
            // The request hook is registered first, then the response transformer is added at the
            // Transform phase of the client's response pipeline.
            builder.on(SseClientHook.hook, handler)
            builder.client.responsePipeline.intercept(HttpResponsePipeline.Transform, SseResponseInterceptor(3, null))
            Unit
        }
        24 -> ComposeStateHolder(p as Map<*, *>?)
        // Cases 25 and 26 use only the first serializer in the list; an empty list throws
        // NoSuchElementException.
        25 -> MutableStateFlowSerializer((p as List<KSerializer<Any?>>).first())
        26 -> SparseArraySerializer((p as List<KSerializer<Any?>>).first())
        // Returns the argument unchanged.
        27 -> p
        28 -> {
            // Restores the four link styles saved as a list.
            val list = p as List<Any?>
            val styleValue = list[0]
            // Because && binds tighter than ||, a slot restores as null when it is null, or when
            // it is false and SpanStyleSaver is not a NonNullValueClassSaver; any other value goes
            // through SpanStyleSaver.restore.
            val style = if (styleValue == false && SpanStyleSaver !is NonNullValueClassSaver<*, *> || styleValue == null) null
                else SpanStyleSaver.restore(styleValue)
            val focusedValue = list[1]
            val focusedStyle = if (focusedValue == false && SpanStyleSaver !is NonNullValueClassSaver<*, *> || focusedValue == null) null
                else SpanStyleSaver.restore(focusedValue)
            val hoveredValue = list[2]
            val hoveredStyle = if (hoveredValue == false && SpanStyleSaver !is NonNullValueClassSaver<*, *> || hoveredValue == null) null
                else SpanStyleSaver.restore(hoveredValue)
            val pressedValue = list[3]
            val pressedStyle = if (pressedValue == false && SpanStyleSaver !is NonNullValueClassSaver<*, *> || pressedValue == null) null
                else SpanStyleSaver.restore(pressedValue)
            // Slots 0 to 3 map in order to the base, focused, hovered and pressed styles, so the
            // saved list must keep that order.
            TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
        }
        else -> {
            // Restores an annotated string saved as [text, annotations].
            val list = p as List<Any?>
            // Annotations sit at index 1 and follow the same null rule with
            // AnnotationRangeListSaver; the text sits at index 0.
            val annotationsValue = list[1]
            val annotations = if (annotationsValue == false && AnnotationRangeListSaver !is NonNullValueClassSaver<*, *> || annotationsValue == null) null
                else AnnotationRangeListSaver.restore(annotationsValue)
            // A null text slot makes the !! below throw NullPointerException.
            val text = list[0] as String?
            AnnotatedString(annotations, text!!)
        }
    }
}
