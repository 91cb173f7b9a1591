/*
 * Implements one callable object that serves as many different one-argument lambdas: the
 * constructor fixes a captured value and a case number, and each invoke casts both the captured
 * value and its argument to the types that case expects, then runs that case's body. The cases
 * cover a drawer offset, serialization descriptor building, analytics parameter filling, fragment
 * state rendering, currency formatter setup, and HTTP client and query configuration. An instance
 * holds only its two immutable constructor values, and no case reads state left by another. A
 * caseIndex outside 0 to 28 falls through to the Product comparison branch, and a captured value
 * or argument of the wrong type throws ClassCastException at that case's first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.InternalSerializationApi::class)

package com

import android.os.HandlerThread
import androidx.camera.camera2.pipe.core.ProcessingQueue
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import androidx.window.embedding.OverlayControllerImpl

import app.gmal.mop.adyen.clientmodels.PayloadConfig
import app.gmal.mop.mcd.order.OfferValidationChecker
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.configuration.requireCurrencyCode
import app.gmal.mop.mcd.order.configuration.requireMainLanguageCountryCode
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathSelectorBuilder
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.mcd.restaurantcatalog.anyChoiceOptionSlot
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.text.CurrencyFormatterBuilder
import app.renridex.api.restaurant.v1.models.PodParamsV1

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.networking.utils.dif.Configuration
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderFragment
import com.ralnotra.ordering.checkout.pickup.order.layout.buildItems
import com.ralnotra.ordering.checkout.pickup.orderdetails.PickupOrderDetailsFragment
import com.ralnotra.ordering.checkout.pickup.orderdetails.UiState
import com.ralnotra.ordering.checkout.pickup.orderdetails.buildItems
import com.ralnotra.ordering.phonenumber.PhoneNumberInputDialogComposeFragment
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState
import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.http.ParametersBuilder
import io.ktor.http.cio.MultipartEvent
import io.ktor.util.StringValuesBuilder

import kotlin.math.roundToInt

import kotlinx.datetime.internal.format.OptionalFormatStructure
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

import okhttp3.ResponseBody

import unnamed.GeneralUtils

/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [captured] is the value the selected case works on.
 */
class DispatchLambda(val captured: Any?, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Returns Unit for cases that only cause side effects and a Boolean for the predicate cases
     * (3, 8, 12 and the fallback). Case 1 returns an IntOffset, case 23 a String, and cases 5 and
     * 14 pass through what the called code returns, so a caller must know which case it built
     * before using the result.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val part = captured as MultipartEvent.MultipartPart
                // Only a non-null argument triggers the release. A null argument leaves the part's
                // headers untouched, and the case still returns Unit.
                if (obj as Throwable? != null) {
                    part.headers.getCompleted().release()
                }
                Unit
            }
            1 -> {
                val drawerState = captured as DrawerState
                val density = obj as Density
                val currentOffset = drawerState.currentOffset
                // A known offset is rounded to whole pixels, so -123.6 becomes -124. While the
                // offset is NaN, an open drawer is placed at 0, and a closed one is shifted left
                // by the full maximum drawer width converted to pixels with the given density.
                val x = if (!currentOffset.isNaN()) {
                    currentOffset.roundToInt()
                } else if (drawerState.isOpen) {
                    0
                } else {
                    -with(density) { DrawerDefaults.MaximumDrawerWidth.roundToPx() }
                }
                // The y coordinate is always 0, so this offset only ever moves the drawer
                // horizontally.
                IntOffset(x, 0)
            }
            2 -> {
                (captured as NavigationEventState).transitionState = obj as NavigationEventTransitionState
                Unit
            }
            3 -> {
                val reference = captured as MovableContentStateReference
                (obj as MovableContentHolder).reference == reference
            }
            4 -> {
                val serializer = captured as ObjectSerializer<*>
                val builder = obj as ClassSerialDescriptorBuilder
                // Only the annotations are set here. No elements are declared on the builder,
                // which is unlike case 25.
                builder.annotations = serializer.b
                Unit
            }
            5 -> {
                val offerValidationChecker = captured as OfferValidationChecker
                val key = obj as String
                // A key missing from the map, or mapped to null, falls back to the Other status
                // type, so an unknown channel still gets a status.
                offerValidationChecker.validationStatusByChannel[key]?.asValidationStatus()
                    ?: ValidationStatusType.Other.asValidationStatus()
            }
            6 -> {
                (captured as ResponseBody).close()
                Unit
            }
            7 -> {
                val linkPressed = captured as OnboardingEvent.LinkPressed
                val analyticsEventData = obj as AnalyticsEventData
                // Marks the event as a link and records the link's visible text as its content id.
                analyticsEventData.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
                analyticsEventData.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(linkPressed.link.text)
                )
                Unit
            }
            8 -> {
                val routeName = captured as RouteName
                (obj as Pair<*, *>).first === routeName
            }
            9 -> {
                // Walks the captured structure's list in order and hands the argument and each
                // entry's value to that entry's accessor. The list cast is unchecked, so an
                // element of another type throws ClassCastException only when the loop reads it.
                for (stateEntry in (captured as OptionalFormatStructure<*>).c as ArrayList<StateEntry>) {
                    stateEntry.accessor.trySetWithoutReassigning(obj, stateEntry.value)
                }
                Unit
            }
            10 -> {
                val orderConfiguration = captured as OrderConfiguration
                val currencyFormatterBuilder = obj as CurrencyFormatterBuilder
                // Locale and currency code are always applied through the require helpers. The
                // optional format strings below change the builder only when they are configured.
                currencyFormatterBuilder.setLanguageCountryCode(orderConfiguration.requireMainLanguageCountryCode())
                currencyFormatterBuilder.setCurrencyCode(orderConfiguration.requireCurrencyCode())
                val currencyFormat = orderConfiguration.currencyFormat
                if (currencyFormat != null) {
                    currencyFormatterBuilder.setFormat(currencyFormat)
                }
                val currencyNegativeFormat = orderConfiguration.currencyNegativeFormat
                if (currencyNegativeFormat != null) {
                    currencyFormatterBuilder.setNegativeFormat(currencyNegativeFormat)
                }
                val currencyGroupingSeparator = orderConfiguration.currencyGroupingSeparator
                // A separator must be exactly one character. singleOrNull turns a null, empty or
                // longer setting into null, so "," gives ',' but ", " gives null.
                currencyFormatterBuilder.setGroupingSeparator(currencyGroupingSeparator?.singleOrNull())
                val currencyDecimalSeparator = orderConfiguration.currencyDecimalSeparator
                currencyFormatterBuilder.setDecimalSeparator(currencyDecimalSeparator?.singleOrNull())
                val currencyLocaleOverride = orderConfiguration.currencyLocaleOverride
                // An empty override string is passed as null, the same as an absent one.
                currencyFormatterBuilder.setCurrencyLocale(
                    if (currencyLocaleOverride.isNullOrEmpty()) null else currencyLocaleOverride
                )
                Unit
            }
            11 -> {
                val orderImplementation = captured as OrderImplementation
                val payloadConfig = obj as PayloadConfig
                val createOrderPayload: CreateOrderPayloadVariants? =
                    orderImplementation.state.getOrNull(OrderAttributes.createOrderPayload)
                // When there is no stored payload, or it has no delivery data, the address is set
                // to null, which clears any earlier value on the config.
                payloadConfig.orderDeliveryAddress = createOrderPayload?.deliveryData?.address
                Unit
            }
            12 -> {
                val restaurantCatalogRepository = captured as RestaurantCatalogRepository
                val longValue = obj as Long
                // Only whether a result exists matters; the found item itself is discarded, and
                // the two nulls and true are passed unchanged.
                restaurantCatalogRepository.findItemById(longValue, null, null, true) != null
            }
            13 -> {
                val orderProductListPage = captured as OrderProductListPageState.OrderProductListPage
                val analyticsEventData = obj as AnalyticsEventData
                analyticsEventData.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.BAG_BAR)
                // No bag bar, or a bag bar without a title, is still logged, with an empty content
                // name rather than being skipped.
                analyticsEventData.param(AnalyticsParameters.ContentName, orderProductListPage.bagBar?.title ?: "")
                analyticsEventData.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BAG_BAR)
                Unit
            }
            // Passes the captured controller and the list straight through and returns whatever
            // that call returns.
            14 -> OverlayControllerImpl.a(captured as OverlayControllerImpl, obj as List<*>)
            15 -> {
                val partnerInformationViewModel = captured as PartnerInformationViewModel
                val analyticsEventData = obj as AnalyticsEventData
                analyticsEventData.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.GOT_IT)
                val contentType = AnalyticsParameters.ContentType
                // The content type is logged through GeneralUtils with the ContentType object
                // given in two argument positions. The content name is the translated shared
                // label, so it follows the current remote strings.
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                analyticsEventData.param(
                    AnalyticsParameters.ContentName,
                    partnerInformationViewModel.remoteStringRepository.translate(PhraseKeys.SHARED_GOT_IT)
                )
                Unit
            }
            16 -> {
                val urlLinkPressed = captured as PartnerInformationEvent.UrlLinkPressed
                val analyticsEventData = obj as AnalyticsEventData
                // Unlike case 7, the content id is fixed here and the pressed URL goes into its
                // own ClickUrl parameter.
                analyticsEventData.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.PRIVACY_POLICY)
                analyticsEventData.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
                analyticsEventData.param(AnalyticsParameters.ClickUrl, urlLinkPressed.url)
                Unit
            }
            17 -> {
                val phoneNumberInputDialogComposeFragment: BottomSheetDialogFragment =
                    captured as PhoneNumberInputDialogComposeFragment
                val formattedPhoneNumber = obj as String
                // The result is published before dismiss, so a listener registered for this
                // request key receives the formatted number. The key and the bundle key strings
                // must match what that listener reads.
                phoneNumberInputDialogComposeFragment.setFragmentResult(
                    "PhoneNumberInputDialogComposeFragment.key",
                    bundleOf("PhoneNumberInputDialogComposeFragment.data" to formattedPhoneNumber)
                )
                phoneNumberInputDialogComposeFragment.dismiss()
                Unit
            }
            18 -> {
                val pickupOrderDetailsFragment = captured as PickupOrderDetailsFragment
                val uiState = obj as UiState
                // Loading changes nothing on screen here, whereas case 19 shows a loading view.
                // Only OrderDetails rebuilds the adapter items.
                when (uiState) {
                    is UiState.Loading -> Unit
                    is UiState.OrderDetails -> {
                        val context = pickupOrderDetailsFragment.requireContext()
                        pickupOrderDetailsFragment.adapter.setItems(
                            buildItems(
                                uiState,
                                context,
                                pickupOrderDetailsFragment.translations,
                                pickupOrderDetailsFragment.configuration
                            )
                        )
                        // Items are set before the content view is shown, so the list is already
                        // filled when it appears.
                        pickupOrderDetailsFragment.showLceContent()
                    }
                    is UiState.Error -> pickupOrderDetailsFragment.showLceError()
                }
                Unit
            }
            19 -> {
                val pickupOrderFragment = captured as PickupOrderFragment
                val state = obj as com.ralnotra.ordering.checkout.pickup.order.UiState
                // The context is fetched before branching, so requireContext runs even for Loading
                // and Error. It throws IllegalStateException if the fragment is not attached.
                val context = pickupOrderFragment.requireContext()
                when (state) {
                    com.ralnotra.ordering.checkout.pickup.order.UiState.Loading -> {
                        pickupOrderFragment.showLceLoading()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.Error -> {
                        pickupOrderFragment.showLceError(state.throwable)
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.FrontCounter -> {
                        // Each content branch repeats the same two steps, with state smart-cast to
                        // its own subtype, which is the type buildItems receives.
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.FrontCounterSingle -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.FrontCounterFamily -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.DriveThru -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.Curbside -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.TableService -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.TableServiceSingle -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.TableServiceFamily -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                    is com.ralnotra.ordering.checkout.pickup.order.UiState.SelfRecovery -> {
                        pickupOrderFragment.adapter.setItems(buildItems(state, context, pickupOrderFragment.translations))
                        pickupOrderFragment.showLceContent()
                    }
                }
                Unit
            }
            20 -> {
                val handlerThread = captured as HandlerThread
                // Quits the captured thread's looper; the argument is unused, and the Boolean that
                // quit returns is dropped in favour of Unit.
                handlerThread.quit()
                Unit
            }
            21 -> {
                val plexureNetworkErrorInterceptor = captured as PlexureNetworkErrorInterceptor
                val config = obj as HttpCallValidatorConfig
                // Registers the interceptor's method reference as a response validator on the
                // client config, so responses the client validates pass through it.
                config.validateResponse(plexureNetworkErrorInterceptor::checkBasicResponseErrors)
                Unit
            }
            22 -> {
                val difHeaderProvider = captured as DifHeaderProvider
                val configuration = obj as Configuration
                // Each call overwrites any header provider already set on the configuration.
                configuration.difHeaderProvider = difHeaderProvider
                Unit
            }
            23 -> {
                val descriptor = captured as SerialDescriptor
                val index = obj as Int
                // Describes one element as "name: serialName". For example, index 0 of a
                // descriptor whose first element is id of type kotlin.Int gives "id: kotlin.Int".
                // An index out of range fails inside the descriptor calls.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            24 -> {
                val podParams = captured as PodParamsV1
                val builder: StringValuesBuilder = obj as ParametersBuilder
                // Adds the channel enum's name under "channel". append keeps any earlier values
                // for that name instead of replacing them.
                builder.append("channel", podParams.channel.name)
                Unit
            }
            25 -> {
                val serializer = captured as PolymorphicSerializer<*>
                val builder = obj as ClassSerialDescriptorBuilder
                // Declares a "type" string element and a contextual "value" element whose serial
                // name embeds the base class's simple name. A base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>", and a class with no simple name
                // yields null inside the brackets.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer.b
                Unit
            }
            26 -> {
                val privacyAndDataViewModel = captured as PrivacyAndDataViewModel
                val analyticsEventData = obj as AnalyticsEventData
                analyticsEventData.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.LIST_OF_PARTNERS)
                analyticsEventData.param(
                    AnalyticsParameters.ContentName,
                    privacyAndDataViewModel.remoteStringRepository.translate(PhraseKeys.ONBOARDING_PARTNERS_LIST_BUTTON)
                )
                val contentType = AnalyticsParameters.ContentType
                // Same pattern as case 15, but with the partners list id and label, and with the
                // content type logged last instead of in the middle.
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                Unit
            }
            27 -> {
                (captured as ProcessingQueue<Any?>).f.add(obj)
                Unit
            }
            28 -> {
                val customizationPath = captured as CustomizationPath
                val builder = obj as CustomizationPathSelectorBuilder
                // The builder receives the captured path through the anyChoiceOptionSlot
                // extension; nothing else is set here.
                builder.anyChoiceOptionSlot(customizationPath)
                Unit
            }
            else -> {
                // Every caseIndex not listed above, including negatives and values above 28, lands
                // in this branch.
                val product = captured as Product
                val other = obj as Product
                // Products match when their uuid strings are equal, so two distinct Product
                // objects with the same uuid count as the same product.
                other.uuid.toString() == product.uuid.toString()
            }
        }
    }
}
