/*
 * Implements many small lambdas as one Function1 whose caseIndex picks the body to run. The bodies
 * cover serial descriptors and ISO date-time formats, Ktor logging and body helpers, Compose
 * semantics setters, analytics parameter fillers, an MB Way result bundle, Koin module
 * registrations and a feature-toggle setter. Each case casts the untyped argument to the type its
 * caller passes, acts on it and returns either a value or Unit. Some cases create further
 * instances of the class, as the format cases do when they pass sub-formats to alternativeParsing
 * and optional, so one dispatcher can drive a nested chain of builders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import android.content.SharedPreferences
import android.location.Location

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.core.os.bundleOf

import com.adyen.checkout.components.core.paymentmethod.MBWayPaymentMethod
import com.adyen.checkout.mbway.MBWayComponentState
import com.aldabex.mobile.fortersdk.AldabexSDK
import com.ralnotra.core.FeatureToggle
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.mds.address.PlacesApi
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mds.address.provider.AddressProviderViewModel
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.cancelorder.CancelOrderViewModel
import com.ralnotra.mds.deliverysettings.DeliverySettingsViewModel
import com.ralnotra.mds.deliverytracking.DeliveryTrackingViewModel
import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsViewModel
import com.ralnotra.mds.scheduleorder.TimePickerViewModel
import com.ralnotra.mobileapp.BuildConfig
import com.ralnotra.payment.fragment.MBWayFragment
import com.ralnotra.presentation.initialization.models.FeatureTogglesBuilder
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.client.plugins.isSaved
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingFormat
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.util.GZipEncoder
import io.ktor.utils.io.ByteReadChannel

import java.nio.ByteBuffer

import kotlinx.datetime.LocalIsoWeekDate
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.ISO_DATE
import kotlinx.datetime.format.ISO_TIME
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import kotlinx.datetime.serializers.LocalDateTimeComponentSerializer
import kotlinx.datetime.serializers.LocalTimeComponentSerializer
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ShortSerializer

import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.ordering.Optional

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

import unnamed.EventParamHelper

/**
 * One function object shared by several unrelated lambdas; [caseIndex] selects which body runs.
 */
class LambdaDispatcher(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Each case casts the argument without checking it first, so calling an instance with the
     * wrong argument type for its index throws a cast exception instead of trying another case. An
     * index with no branch of its own, negative or above 28, reaches the final String case.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Builds the descriptor for a date-time written as separate components. Element
            // indices follow the order of these element calls, so reordering them changes which
            // index each field is encoded and decoded under.
            0 -> { val desc = p1 as ClassSerialDescriptorBuilder
                    val localDateTimeComponentSerializer = LocalDateTimeComponentSerializer
                    desc.element(elementName = "year", descriptor = IntSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    desc.element(elementName = "month", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    desc.element(elementName = "day", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    desc.element(elementName = "hour", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    desc.element(elementName = "minute", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    // Only second and nanosecond are optional, so a decoder may leave them out,
                    // while year through minute must always be present.
                    desc.element(elementName = "second", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = true)
                    desc.element(elementName = "nanosecond", descriptor = IntSerializer.descriptor, annotations = emptyList(), isOptional = true)
                }
            1 -> {
                    val dateTime = p1 as DateTimeFormatBuilder.WithDateTime
                    dateTime.date(format = ISO_DATE)
                    // Formatting uses the primary branch (index 3) and writes an uppercase T. The
                    // alternative (index 2) lets parsing also accept a lowercase t, so both the
                    // date-T-time and date-t-time forms parse.
                    dateTime.alternativeParsing(LambdaDispatcher(2) as DateTimeFormatBuilder.WithDateTime.() -> Unit, primaryFormat = LambdaDispatcher(3) as DateTimeFormatBuilder.WithDateTime.() -> Unit)
                    dateTime.time(format = ISO_TIME)
                }
            2 -> { val dateTime = p1 as DateTimeFormatBuilder.WithDateTime
                    dateTime.char(value = 't')
                }
            3 -> {
                    val dateTime = p1 as DateTimeFormatBuilder.WithDateTime
                    dateTime.char(value = 'T')
                }
            // Cases 4 to 6 each cast the argument to LocalIsoWeekDate and return one of its
            // properties, so they act as property getters.
            4 -> { val custom = p1 as LocalIsoWeekDate
                custom.a }
            5 -> { val custom = p1 as LocalIsoWeekDate
                    custom.b }
            6 -> {
                    val custom = p1 as LocalIsoWeekDate
                custom.c
            }
            7 ->{
                    // Uses the same component layout as case 0 without the date fields: hour and
                    // minute are required, while second and nanosecond are optional.
                    val desc = p1 as ClassSerialDescriptorBuilder
                    val localTimeComponentSerializer = LocalTimeComponentSerializer
                    desc.element(elementName = "hour", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    desc.element(elementName = "minute", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = false)
                    desc.element(elementName = "second", descriptor = ShortSerializer.descriptor, annotations = emptyList(), isOptional = true)
                    desc.element(elementName = "nanosecond", descriptor = IntSerializer.descriptor, annotations = emptyList(), isOptional = true)
            }
            8 -> {
                    // Builds a time format of hour, colon and minute, followed by a seconds part
                    // that is chosen through alternativeParsing.
                    val time = p1 as DateTimeFormatBuilder.WithTime
                    time.hour()
                    time.char(value = ':')
                    time.minute()
                    // Formatting always uses the primary branch (index 10), so the output carries
                    // seconds. The empty alternative (index 9) lets parsing stop after the
                    // minutes. For example, 10:15, 10:15:30 and 10:15:30.5 all parse.
                    time.alternativeParsing(LambdaDispatcher(9) as DateTimeFormatBuilder.WithTime.() -> Unit, primaryFormat = LambdaDispatcher(10) as DateTimeFormatBuilder.WithTime.() -> Unit)
                }
            // An empty sub-format whose only role is to serve as the parse alternative without
            // seconds in case 8.
            9 -> {
                    val time = p1 as DateTimeFormatBuilder.WithTime
                    Unit
                }
            10 -> {
                var time  = p1 as DateTimeFormatBuilder.WithTime
                time.char(value = ':')
                time.second()
                // The fraction (index 11) sits in an optional section, so parsing accepts it when
                // it is missing. When formatting, kotlinx-datetime leaves out an optional section
                // whose fields hold their default values, which here means a zero fraction.
                time.optional(format = LambdaDispatcher(11) as DateTimeFormatBuilder.WithTime.() -> Unit)
            }
            11 -> {
                var time = p1 as DateTimeFormatBuilder.WithTime
                time.char('.')
                // Accepts between one and nine fraction digits, where nine digits give nanosecond
                // precision. For example, .5 reads as half a second.
                time.secondFraction(minLength = 1, maxLength = 9)
            }
            12 -> {
                // Forwards every location update to the AldabexSDK singleton before returning. The
                // SDK therefore sees the location even if the caller ignores the result.
                val locObj = p1 as Location
                AldabexSDK.getInstance().onLocationChanged(locObj)
                // Wraps the same Location in Optional, and that wrapper is the value the caller
                // receives.
                Optional(locObj)
            }
            13 -> { val obj = p1 as LoggingConfig
                Unit
            }
            14 -> {val body = p1 as ByteReadChannel
                // Returns a channel that decodes the gzip-compressed body read from the given
                // channel.
                GZipEncoder.decode(body)
            }
            // Sets up the logging plugin's behaviour. It reads each setting from the plugin's
            // LoggingConfig, builds four hook handlers from those settings and registers each
            // handler on its own hook.
            15 -> { val plg = p1 as ClientPluginBuilder<LoggingConfig>
                    val logger = (plg.pluginConfig as LoggingConfig).logger
                    val level = (plg.pluginConfig as LoggingConfig).level
                    val filters = (plg.pluginConfig as LoggingConfig).filters
                    val sanitizedHeaders = (plg.pluginConfig as LoggingConfig).sanitizedHeaders
                    // The OkHttp format flag is passed to every handler. It also decides, below,
                    // whether a response observer gets installed.
                    val isOkHttpFormat = (plg.pluginConfig as LoggingConfig).format == LoggingFormat.OkHttp
                    val bodyFilter = (plg.pluginConfig as LoggingConfig).bodyFilter
                    val connectionAgnosticHook = ConnectionAgnosticHook(isOkHttpFormat, logger, filters, sanitizedHeaders, level, plg, bodyFilter, null)
                    val requestLoggingHook = RequestLoggingHook(isOkHttpFormat, logger, sanitizedHeaders, level, bodyFilter, null)
                    val responseHeadersLoggingHook = ResponseHeadersLoggingHook(isOkHttpFormat, level, sanitizedHeaders, null)
                    val responseLoggingHook = ResponseLoggingLambda(isOkHttpFormat, level, null)
                    plg.on(MonitoringClientHook.instance, connectionAgnosticHook)
                    plg.on(AfterStateHookInstaller.instance, requestLoggingHook)
                    plg.on(ClientReceivePipelineHook.INSTANCE, responseHeadersLoggingHook)
                    plg.on(ReceivePipelineHook.instance, responseLoggingHook)

                    // The response observer is only needed when bodies are logged in the default format
                    if (!isOkHttpFormat && level.body) {
                        // The observer is installed directly on the client that owns this plugin,
                        // with a handler built from the log level.
                        val responseObserverPlugin: ClientPluginInstance<ResponseObserverConfig> = ResponseObserver.prepare(KtorResponseRedirect(level, 13))
                        ResponseObserver.install(responseObserverPlugin, plg.client)
                    }
                    Unit
                }
            16 -> { val logChan = p1 as ByteReadChannel
                // Identity function: returns the channel it was given, unchanged.
                logChan
            }
            17 -> { val call = p1 as HttpClientCall;
                // Returns true when the response body has not been saved, so the caller can act
                // only on unsaved responses.
                !call.response.isSaved
            }
            18 -> { val hasContentDescription = p1 as SemanticsPropertyReceiver
                // Marks the node as a heading for accessibility services.
                hasContentDescription.heading()}

            // Fills the analytics parameters for a login view. It sets the content type through
            // EventParamHelper, then sets the content id to the LOGIN value read from the
            // ContentId parameter.
            19 -> { val webViewArgs = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                EventParamHelper.applyContentType(type, webViewArgs, type)
                val paramName = AnalyticsParameters.ContentId
                webViewArgs.param(paramName, paramName.LOGIN)
                Unit
            }

            // Tags the event with a screen name and a content group, both taken from the mfaLocked
            // route entry.
            20 -> { val ad = p1 as AnalyticsEventData
                val paramName = AnalyticsParameters.ScreenName
                val route = RouteAnalyticsData.Companion.mfaLocked.routeName
                ad.param(paramName, route)

                val paramName1 = AnalyticsParameters.ContentGroup
                val paramVal = RouteAnalyticsData.Companion.mfaLocked.groupName

                ad.param(paramName1, paramVal)
                Unit
            }

            21 -> { val c2 = p1 as Source
                val sourceByteArray = c2.readByteArray()
                // readByteArray consumes everything left in the source. ByteBuffer.wrap shares
                // that array without copying and starts at position zero with its limit equal to
                // the byte count, so an empty source yields an empty buffer.
                var byteBuff = ByteBuffer.wrap(sourceByteArray)
                byteBuff}
            22 ->{  val elem = p1 as SemanticsPropertyReceiver
                elem.invisibleToUser()}
            // Builds the result bundle for the MB Way payment screen, with the phone number under
            // "phoneNumber" and the result status under "bundle_result_status".
            23 -> {val cs = p1 as MBWayComponentState
                val fragCompan = MBWayFragment.Companion
                val param1 = "phoneNumber"
                val param2 = "bundle_result_status"
                val paymMbWay = cs.data.paymentMethod
                // The safe call yields null when the state carries no payment method. In that case
                // the bundle still gets the key, with a null value.
                val phoneNum  = (paymMbWay as MBWayPaymentMethod?)?.telephoneNumber
                // The status is stored as the enum's ordinal Int, so the reader must map it back
                // using the same enum order. Reordering BundleResultStatus changes what the stored
                // number means.
                val ordinal = McdInternalIntent.Companion.BundleResultStatus.SUCCESS.ordinal
                bundleOf(param1 to phoneNum,param2 to ordinal)
            }
            // Registers the dependency definitions of a Koin module: two singletons followed by
            // eight factories. All of them use the root scope qualifier, no qualifier of their own
            // and no secondary types.
            24 -> { val md = p1 as Module
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton

                // Each GetBean index is paired with exactly one registered type, from 21 for
                // PlacesApi through 29 for CancelOrderViewModel.
                val placesApiFactory = KoinModuleHelper.newSingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    PlacesApi::class, null, GetBean(21), kind, emptyList()), md)
                // When the module is flagged to create at start, each singleton is also queued so
                // that Koin builds it eagerly when it starts, instead of on first request.
                if (md._createdAtStart) {
                    md.prepareForCreationAtStart(placesApiFactory)
                }
                KoinDefinition(md, placesApiFactory)

                val sharedPreferencesFactory = KoinModuleHelper.newSingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    SharedPreferences::class, null, GetBean(22), kind, emptyList()), md)
                if (md._createdAtStart) {
                    md.prepareForCreationAtStart(sharedPreferencesFactory)
                }
                KoinDefinition(md, sharedPreferencesFactory)

                // Factory definitions produce a new instance for each request, so they go through
                // no create-at-start step.
                val factoryKind = Kind.Factory

                val analyticsFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    MDSAnalyticsViewModel::class, null, GetBean(23), factoryKind, emptyList()), md)
                KoinDefinition(md, analyticsFactory)

                val deliverySettingsFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    DeliverySettingsViewModel::class, null, GetBean(24), factoryKind, emptyList()), md)
                KoinDefinition(md, deliverySettingsFactory)

                val addressEditorFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    DeliveryAddressEditorViewModel::class, null, GetBean(25), factoryKind, emptyList()), md)
                KoinDefinition(md, addressEditorFactory)

                val addressProviderFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    AddressProviderViewModel::class, null, GetBean(26), factoryKind, emptyList()), md)
                KoinDefinition(md, addressProviderFactory)

                val deliveryTrackingFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    DeliveryTrackingViewModel::class, null, GetBean(27), factoryKind, emptyList()), md)
                KoinDefinition(md, deliveryTrackingFactory)

                val orderDetailsFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    DeliveryOrderDetailsViewModel::class, null, GetBean(28), factoryKind, emptyList()), md)
                KoinDefinition(md, orderDetailsFactory)

                val cancelOrderFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    CancelOrderViewModel::class, null, GetBean(29), factoryKind, emptyList()), md)
                KoinDefinition(md, cancelOrderFactory)

                // The time picker uses GetBean index 20, which lies outside the run from 21 to 29
                // used above.
                val timePickerFactory = KoinModuleHelper.newFactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    TimePickerViewModel::class, null, GetBean(20), factoryKind, emptyList()), md)
                KoinDefinition(md, timePickerFactory)
                Unit
            }
            25 -> {
                // No-op: casts the argument to Long and returns Unit, as cases 13 and 27 do for
                // their own argument types.
                val a = p1 as Long
                        Unit
                    }
            26 -> {
                    val featureToggles = p1 as FeatureTogglesBuilder
                    // Copies the build-time securityMeasuresDisabled flag into the
                    // SecurityMeasuresDisabled toggle, so its value is fixed for each build.
                    featureToggles.setFeatureEnabled(FeatureToggle.SecurityMeasuresDisabled, BuildConfig.securityMeasuresDisabled)
                    Unit
                }
            27 -> {
                    val sematics = p1 as SemanticsPropertyReceiver
                    Unit
                }
            28 -> {
                val exceptAuth = (p1 as Boolean?)
                // Both null and true give an empty string, and only false gives null, because the
                // check compares against false rather than true.
                val testTag = if (exceptAuth != false) {
                    ""
                } else {
                    null
                }
                testTag }
            else -> { val str = p1 as String
                        // Returns true for any String argument without reading the value. A
                        // non-String argument fails the cast instead.
                        true }

        }
    }
}
