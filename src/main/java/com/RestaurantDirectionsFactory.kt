/*
 * One Function2 whose constructor arity code picks its behaviour. Codes 25–28 and any code not
 * listed act as Koin definitions: they take a Scope and ParametersHolder and build a
 * restaurant-finder display or directions builder, getting a content builder from the scope where
 * one is needed. Codes 0–19 are map-node updaters that copy a new value onto a PolygonNode's
 * polygon or a PolylineNode's polyline, or replace its click callback. Codes 20–24 test an offset
 * against a rectangle, save slider and pull-to-refresh state, pass on coroutine exceptions, or
 * only check types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.StyleSpan
import com.google.maps.android.compose.PolygonNode
import com.google.maps.android.compose.PolylineNode
import com.ralnotra.presentation.restaurantfinder.utils.PodDisplayBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.SelectedPointOfDistributionDisplayBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.SelectedRestaurantDisplayBuilderImpl
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * The generic List and lambda casts in the node branches cannot be checked at runtime, which this
 * suppression covers.
 */
@Suppress("UNCHECKED_CAST")
class RestaurantDirectionsFactory(private val arity: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The opt-in is needed for handleCoroutineException in code 21.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            // Scope and parameters are cast but not used, because this builder takes no
            // dependencies.
            28 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                SelectedRestaurantDisplayBuilderImpl()
            }
            27 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Gets PointOfDistributionContentBuilder from the scope with no qualifier and no
                // parameters; Koin throws if no definition is registered.
                SelectedPointOfDistributionDisplayBuilderImpl(scope.get<PointOfDistributionContentBuilder>(
                    PointOfDistributionContentBuilder::class,
                    null,
                    null
                ))
            }
            26 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Same lookup pattern, here for RestaurantContentBuilder.
                RestaurantDisplayBuilderImpl(scope.get<RestaurantContentBuilder>(
                    RestaurantContentBuilder::class,
                    null,
                    null
                ))
            }
            25 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Uses the same PointOfDistributionContentBuilder lookup as code 27.
                PodDisplayBuilderImpl(scope.get<PointOfDistributionContentBuilder>(
                    PointOfDistributionContentBuilder::class,
                    null,
                    null
                ))
            }
            // Only checks the argument types and returns Unit.
            24 -> {
                p1 as String
                p2 as Boolean
                Unit
            }
            23 -> {
                val saverScope = p1 as SaverScope
                p2 as RangeSliderState
                // Saves three values in a fixed order, start, end and steps; for example a slider
                // at 0.2 to 0.8 with 4 steps gives [0.2, 0.8, 4], and the restorer must read them
                // in this order.
                listOf(p2.activeRangeStart, p2.activeRangeEnd, p2.steps)
            }
            // Only the distance fraction is saved.
            22 -> {
                val saverScope = p1 as SaverScope
                (p2 as PullToRefreshStateImpl).distanceFraction
            }
            21 -> {
                val exception = p1 as Throwable
                val context = p2 as CoroutineContext
                // Cancellation is normal completion, so it is dropped; any other throwable goes to
                // coroutine exception handling with this context.
                if (exception !is CancellationException)
                    handleCoroutineException(context, exception)
                Unit
            }
            20 -> {
                // A null offset gives false. Edges count as inside: an x equal to bounds.right is
                // not greater than it, so that point is not outside.
                val pivot = p1 as Offset?
                val bounds = p2 as IntRect
                // true when the offset lies outside the rectangle
                pivot != null && (pivot.x < bounds.left ||
                    pivot.x > bounds.right ||
                    pivot.y < bounds.top ||
                    pivot.y > bounds.bottom)
            }
            // Codes 19 down to 7 each set one property on the wrapped Polyline. The value must
            // cast to that property's type, or a ClassCastException is thrown before anything
            // changes.
            19 -> {
                val node = p1 as PolylineNode
                node.polyline.zIndex = p2 as Float
                Unit
            }
            18 -> {
                val node = p1 as PolylineNode
                node.polyline.width = p2 as Float
                Unit
            }
            17 -> {
                val node = p1 as PolylineNode
                node.polyline.isVisible = p2 as Boolean
                Unit
            }
            16 -> {
                val node = p1 as PolylineNode
                // Any value, including null, is stored as the tag without a cast.
                node.polyline.tag = p2
                Unit
            }
            15 -> {
                val node = p1 as PolylineNode
                node.polyline.startCap = p2 as Cap
                Unit
            }
            14 -> {
                val node = p1 as PolylineNode
                // A null pattern passes the cast and is set as it is.
                node.polyline.pattern = p2 as List<PatternItem>?
                Unit
            }
            13 -> {
                val node = p1 as PolylineNode
                node.polyline.jointType = p2 as Int
                Unit
            }
            12 -> {
                val node = p1 as PolylineNode
                node.polyline.isGeodesic = p2 as Boolean
                Unit
            }
            11 -> {
                val node = p1 as PolylineNode
                node.polyline.endCap = p2 as Cap
                Unit
            }
            10 -> {
                val node = p1 as PolylineNode
                node.polyline.isClickable = p2 as Boolean
                Unit
            }
            9 -> {
                val node = p1 as PolylineNode
                node.polyline.spans = p2 as List<StyleSpan>
                Unit
            }
            8 -> {
                val node = p1 as PolylineNode
                // Replaces the whole point list with the given one.
                node.polyline.points = p2 as List<LatLng>
                Unit
            }
            7 -> {
                val node = p1 as PolylineNode
                // Only the node's stored callback changes, and the Polyline object is not touched.
                node.onPolylineClick = p2 as (Polyline) -> Unit
                Unit
            }
            // Codes 6 down to 0 do the same for a PolygonNode's Polygon.
            6 -> {
                val node = p1 as PolygonNode
                node.polygon.points = p2 as List<LatLng>
                Unit
            }
            5 -> {
                val node = p1 as PolygonNode
                node.onPolygonClick = p2 as (Polygon) -> Unit
                Unit
            }
            4 -> {
                val node = p1 as PolygonNode
                node.polygon.zIndex = p2 as Float
                Unit
            }
            3 -> {
                val node = p1 as PolygonNode
                node.polygon.isVisible = p2 as Boolean
                Unit
            }
            2 -> {
                val node = p1 as PolygonNode
                // As for polylines, the tag takes any value without a cast.
                node.polygon.tag = p2
                Unit
            }
            1 -> {
                val node = p1 as PolygonNode
                node.polygon.strokeWidth = p2 as Float
                Unit
            }
            0 -> {
                val node = p1 as PolygonNode
                // A null stroke pattern is accepted.
                node.polygon.strokePattern = p2 as List<PatternItem>?
                Unit
            }
            else -> {
                // Any code outside 0–28, including a negative one, builds a
                // RestaurantDirectionsBuilderImpl with no dependencies.
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                RestaurantDirectionsBuilderImpl()
            }
        }
    }
}
