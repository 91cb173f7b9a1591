/*
 * Gathers many unrelated two-argument callbacks behind one function type and picks the body by a
 * fixed integer set at construction. Some bodies are Koin definitions that read their dependencies
 * from the Scope passed as the first argument. Others read a state from the second argument and
 * return its current value or a list of its fields. The rest change the first argument (a Ktor
 * URLBuilder, a layout builder or a map circle node) and return Unit. Each branch casts its
 * arguments, so callers must pass objects that match the chosen index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.CircleNode
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.lib.stringutils.time.LocalDateParser
import com.ralnotra.mds.R
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.mds.delegates.layout.dividerH1
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelperImpl
import com.ralnotra.presentation.account.utils.RegistrationFieldBuilder
import com.ralnotra.presentation.account.utils.RegistrationFieldBuilderImpl
import com.ralnotra.presentation.account.utils.RegistrationFieldHelperImpl
import com.patloew.colocation.CoLocation
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import mcdonalds.core.delegatesadapter.ItemDelegatesAdapter
import mcdonalds.core.theme.MarketThemer
import mcdonalds.dataprovider.MarketConfigurationManager
import mcdonalds.dataprovider.TaxIdentificationNumberManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.resources.RemoteString
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Two-argument callbacks (Koin definitions, state savers, URL and map updates, layouts),
 * the one run being selected by [index].
 */
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalMaterial3Api::class,
    ExperimentalFoundationApi::class,
    ExperimentalTime::class
)
class IndexedFunction2(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * Any index outside 0..28, negatives included, falls to the last branch. An argument of the
     * wrong type throws ClassCastException at the cast instead of yielding null.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> {
                val scope = first as Scope
                // Each get resolves from the scope at call time, so every listed dependency must
                // already be declared in Koin or resolution fails.
                RegistrationFieldBuilderImpl(
                    scope.get<AccountStateHolder>(),
                    scope.get<PhoneNumberFormatter>(),
                    scope.get<MarketStateHolder>(),
                    scope.get<RemoteStringRepository>()
                )
            }
            1 -> {
                val scope = first as Scope
                val dateFormatter = scope.get<LocalDateFormatterWithRC>()
                val repository = scope.get<RemoteStringRepository>()
                val parser = scope.get<LocalDateParser>()
                // The clock and zone are fixed when the helper is built, and the zone is whichever
                // is current when this definition runs. The helper also needs a
                // RegistrationFieldBuilder binding to be resolvable from the same scope.
                val clock = Clock.System
                val zone = TimeZone.currentSystemDefault()
                val builder = scope.get<RegistrationFieldBuilder>()
                RegistrationFieldHelperImpl(dateFormatter, repository, parser, builder, clock, zone)
            }
            2 -> {
                val scope = first as Scope
                AccountConsentFieldHelperImpl(
                    scope.get<AccountStateHolder>(),
                    scope.get<ConsentStateHolder>(),
                    scope.get<RemoteStringRepository>()
                )
            }
            // Only the second argument is read and the first is ignored; the result is the anchor
            // value the draggable state currently holds.
            3 -> (second as AnchoredDraggableState<*>).currentValue
            4 -> (second as androidx.compose.material3.internal.AnchoredDraggableState<*>).currentValue
            5 -> (second as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).currentValue
            6 -> (second as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).currentValue
            7 -> (second as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).currentValue
            8 -> {
                // Unboxes the two held ints into a two-element list, first value then second.
                val state = second as IntPairState
                listOf(state.first.intValue, state.second.intValue)
            }
            // Each call builds a new instance with no dependencies; whether it is shared depends
            // on how the definition is registered.
            9 -> ItemDelegatesAdapter()
            10 -> MarketConfigurationManager()
            11 -> {
                val scope = first as Scope
                MarketThemer(scope.get<MarketConfigurationManager>(), scope.get<RemoteString>())
            }
            12 -> {
                val scope = first as Scope
                // androidContext works only when the Android context was given to Koin at
                // start-up; otherwise the call throws.
                val context = scope.androidContext()
                UserPrefManager(context, scope.get<TaxIdentificationNumberManager>())
            }
            13 -> {
                val scope = first as Scope
                CoLocation.from(scope.androidApplication())
            }
            // Returns the character at the given position, so "abc" with 2 gives 'c'. An index
            // outside the text throws.
            14 -> (first as CharSequence)[second as Int]
            15 -> (second as BackdropScaffoldState).anchoredDraggableState.currentValue
            16 -> {
                // The three values come in a fixed order (limit, offset, content offset), and
                // whatever restores them must read them in that same order.
                val state = second as BottomAppBarState
                listOf(state.heightOffsetLimit, state.heightOffset, state.contentOffset)
            }
            17 -> (second as BottomDrawerState).anchoredDraggableState.currentValue
            18 -> (second as BottomSheetState).anchoredDraggableState.currentValue
            19 -> {
                val builder = first as URLBuilder
                // Only the protocol changes here; the port already set on the builder is kept.
                builder.protocol = URLProtocol.WS
                Unit
            }
            20 -> {
                val builder = first as URLBuilder
                builder.protocol = URLProtocol.WS
                // This reads the protocol set on the line above, so the port becomes the WebSocket
                // default, 80. Swapping the two lines would keep the previous protocol's port.
                builder.port = builder.protocol.defaultPort
                Unit
            }
            21 -> Unit
            22 -> (second as CameraPositionState).position
            23 -> {
                val builder = first as LayoutBuilder
                builder.dividerH1()
                builder.spaceX2()
                val titleRes = R.string.delivery_cancel_order_success_title
                // Uses the builder's translations map when one exists and has an entry for the id;
                // otherwise it falls back to the bundled resource string.
                val title = builder.translations?.get(titleRes)
                    ?: builder.context.getString(titleRes)
                // Items are appended in call order, so the list receives a divider, a gap, the
                // title, a gap, the cancelled icon, the description and a closing gap, in that
                // sequence.
                builder.items.add(Headline2Item(title))
                builder.spaceX1()
                builder.items.add(ImageItem(R.drawable.ic_status_cancelled))
                val descriptionRes = R.string.order_status_delivery_cancelled_description
                val description = builder.translations?.get(descriptionRes)
                    ?: builder.context.getString(descriptionRes)
                builder.items.add(InfoItem(description, false, 0))
                builder.spaceX2()
                Unit
            }
            24 -> {
                val state = second as CarouselPagerState
                listOf(
                    state.currentPage,
                    state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    state.pageCountState.value()
                )
            }
            25 -> {
                val state = second as CarouselState
                listOf(
                    state.pagerState.currentPage,
                    state.pagerState.currentPageOffsetFraction,
                    state.pagerState.pageCount
                )
            }
            26 -> first to second
            // Returns one character of the method name; for example, GET with 1 gives 'E'.
            27 -> (first as HttpMethod).value[second as Int]
            28 -> {
                (first as CircleNode).circle.tag = second
                Unit
            }
            else -> {
                (first as CircleNode).circle.isVisible = second as Boolean
                Unit
            }
        }
    }
}
