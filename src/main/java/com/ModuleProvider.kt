/*
 * Returns one of several unrelated objects, chosen by the kind number fixed at construction: Koin
 * parameter holders for presentation modules, default values for Compose CompositionLocals,
 * kotlinx-datetime formats, a Ktor logger picked from what is on the classpath, and
 * kotlinx-serialization serializers for the login request and response types. There is no shared
 * state beyond kind, so calls can come in any order. Most branches build a new object on each
 * call. Many branches first read a module or companion reference into value, which is not used
 * further.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalFullyDrawnReporterOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore
import androidx.compose.runtime.retain.LocalRetainedValuesStore
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import app.renridex.api.account.v1.models.LoginRequestV1
import app.renridex.api.account.v1.models.LoginResponseV1
import com.aldabex.mobile.fortersdk.L4
import com.ralnotra.presentation.c3deals.c3DealsModule
import com.ralnotra.presentation.c3productlistpage.c3ProductListPageModule
import com.ralnotra.presentation.login.loginModule
import com.ralnotra.presentation.restaurantfinder.restaurantFinderModule
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggerJvmKt
import io.ktor.client.plugins.logging.MessageLengthLimitingLogger
import kotlinx.datetime.format.LocalDateFormat
import kotlinx.datetime.format.LocalDateFormatKt
import kotlinx.datetime.format.LocalDateTimeFormat
import kotlinx.datetime.format.LocalDateTimeFormatKt
import kotlinx.datetime.format.LocalTimeFormat
import kotlinx.datetime.format.LocalTimeFormatKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator
import org.koin.core.parameter.parametersOf
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLoggerFactory
import shared.tooling.LocalScreenshotMode
import kotlin.reflect.KClass

/**
 * Callers pick the branch with kind; any value other than 0 to 28, including a negative one, falls
 * to the else branch.
 */
class ModuleProvider(@JvmField val kind: Int) : () -> Any? {
    /**
     * The when is the whole function body, so the return inside branch 25 leaves invoke directly
     * with its logger.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val value = restaurantFinderModule
            // parametersOf wraps the given factory instance in a Koin ParametersHolder, and that
            // holder is the result for kinds 0 to 9.
            parametersOf(com.ralnotra.presentation.restaurantfinder.GenericErrorFactory.INSTANCE)
        }
        1 -> {
            val value = com.ralnotra.presentation.c3dealsList.module
            // Kinds 1 and 4 both pass a KoinModuleDispatcher and differ only in the number it is
            // built with, 10 or 12.
            parametersOf(KoinModuleDispatcher(10))
        }
        2 -> {
            val value = loginModule
            parametersOf(LoginDispatcher.INSTANCE)
        }
        3 -> {
            val value = com.ralnotra.presentation.scanner.scannerViewModelModule
            parametersOf(com.ralnotra.presentation.scanner.GenericErrorFactory.INSTANCE)
        }
        4 -> {
            val value = c3DealsModule
            parametersOf(KoinModuleDispatcher(12))
        }
        5 -> {
            val value = c3ProductListPageModule
            parametersOf(com.ralnotra.presentation.c3productlistpage.GenericErrorFactory.INSTANCE)
        }
        6 -> {
            val value = com.ralnotra.presentation.initialization.koin.initializationModuleInjection
            parametersOf(GenericErrorFactory.INSTANCE)
        }
        7 -> {
            val value = com.ralnotra.presentation.dealsdetails.dealsDetailsModule
            parametersOf(com.ralnotra.presentation.dealsdetails.GenericErrorStateFactory.INSTANCE)
        }
        8 -> {
            val value = com.ralnotra.presentation.paymentsinvoicemethod.paymentsInvoiceMethodModule
            parametersOf(com.ralnotra.presentation.paymentsinvoicemethod.GenericErrorConstructorReference.INSTANCE)
        }
        9 -> {
            val value = com.ralnotra.presentation.smartwebview.smartWebViewModule
            parametersOf(com.ralnotra.presentation.smartwebview.GenericErrorFactory.INSTANCE)
        }
        10 -> L4.i()
        11 -> {
            val value = LazyLayoutItemAnimation
            // Kind 11 yields Unit, and so does kind 26 further down.
            Unit
        }
        12 -> {
            val value = LocalActivityResultRegistryOwner
            // Kinds 12, 16, 18, 19 and 24 yield null for their owner local, so anyone who reads
            // these gets null instead of an exception.
            null
        }
        13 -> {
            val value = LocalDateFormatKt.a
            // Kinds 13 and 14 both build a LocalDateFormat and differ only in the dispatcher id
            // passed as the builder block, 29 or 28.
            LocalDateFormat.build(DispatchingLambda5(29))
        }
        14 -> {
            val value = LocalDateFormatKt.a
            LocalDateFormat.build(DispatchingLambda5(28))
        }
        15 -> {
            val value = LocalDateTimeFormatKt.a
            LocalDateTimeFormat.build(LambdaDispatcher(1))
        }
        16 -> {
            val value = LocalFullyDrawnReporterOwner
            null
        }
        17 -> {
            val value = LocalLifecycleOwner
            // Kinds 17 and 21 never return a value: they throw IllegalStateException with a
            // message that names the missing CompositionLocal.
            throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        }
        18 -> {
            val value = LocalNavigationEventDispatcherOwner
            null
        }
        19 -> {
            val value = LocalOnBackPressedDispatcherOwner
            null
        }
        20 -> {
            val value = LocalRetainedValuesStore
            // Kind 20 yields the ForgetfulRetainedValuesStore object itself, and kind 22 yields
            // false.
            ForgetfulRetainedValuesStore
        }
        21 -> {
            val value = LocalSavedStateRegistryOwner
            throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        }
        22 -> {
            val value = LocalScreenshotMode
            false
        }
        23 -> {
            val value = LocalTimeFormatKt.a
            // Kind 23 builds a LocalTimeFormat the same way kind 15 builds a LocalDateTimeFormat,
            // through a LambdaDispatcher with its own id.
            LocalTimeFormat.build(LambdaDispatcher(8))
        }
        24 -> {
            val value = LocalViewModelStoreOwner
            null
        }
        25 -> {
            val value = LoggerJvmKt.a
            val defaultLogger = Logger.DEFAULT
            // The lookup of android.util.Log decides the branch. If the class cannot be loaded,
            // the early return gives the default logger wrapped only in a
            // MessageLengthLimitingLogger.
            val nopLoggerFactoryClass = try {
                Class.forName("android.util.Log")
            } catch (cnfe: ClassNotFoundException) {
                return MessageLengthLimitingLogger(delegate = defaultLogger)
            }
            // android.util.Log is present at this point. If SLF4J reports a NOPLoggerFactory,
            // meaning no SLF4J binding, the default logger is wrapped in a ClassLogger built with
            // the Log class held in nopLoggerFactoryClass. With any other factory the default
            // logger is used as is. Either way the result is wrapped in
            // MessageLengthLimitingLogger.
            if (LoggerFactory.getILoggerFactory() !is NOPLoggerFactory) {
                MessageLengthLimitingLogger(delegate = defaultLogger)
            } else {
                val wrapper = ClassLogger(
                    nopLoggerFactoryClass,
                    defaultLogger
                )
                MessageLengthLimitingLogger(delegate = wrapper)
            }
        }
        26 -> {}
        27 -> {
            val value = LoginRequestV1
            // Builds the polymorphic serializer for LoginRequestV1 under its fully qualified
            // serial name. The subclass array and the serializer array are matched by index, so
            // both must list the subclasses in the same order. JsonClassDiscriminator("type")
            // makes JSON carry the subclass name in a "type" field.
            SealedClassSerializer(
                "app.renridex.api.account.v1.models.LoginRequestV1",
                LoginRequestV1::class,
                arrayOf<KClass<out LoginRequestV1>>(
                    LoginRequestV1.LoginMagicLinkRequest::class,
                    LoginRequestV1.LoginPasswordRequest::class
                ),
                arrayOf<KSerializer<out LoginRequestV1>>(
                    LoginRequestV1.LoginMagicLinkRequest.serializer(),
                    LoginRequestV1.LoginPasswordRequest.serializer()
                ),
                arrayOf<Annotation>(JsonClassDiscriminator("type"))
            )
        }
        28 -> {
            val value = LoginResponseV1
            // Same pattern for LoginResponseV1 with three subclasses. DsMfaResponse is an object,
            // so its entry is an ObjectSerializer with serial name "ds_mfa_response" rather than a
            // generated serializer(). Its position, first in both arrays, must stay aligned with
            // the class array.
            SealedClassSerializer(
                "app.renridex.api.account.v1.models.LoginResponseV1",
                LoginResponseV1::class,
                arrayOf<KClass<out LoginResponseV1>>(
                    LoginResponseV1.DsMfaResponse::class,
                    LoginResponseV1.PlexureMfaResponse::class,
                    LoginResponseV1.PlexureTokensResponse::class
                ),
                arrayOf<KSerializer<out LoginResponseV1>>(
                    ObjectSerializer(
                        "ds_mfa_response",
                        LoginResponseV1.DsMfaResponse,
                        arrayOf<Annotation>(
                            JsonClassDiscriminator("type")
                        )
                    ),
                    LoginResponseV1.PlexureMfaResponse.serializer(),
                    LoginResponseV1.PlexureTokensResponse.serializer()
                ),
                arrayOf<Annotation>(JsonClassDiscriminator("type"))
            )
        }
        else -> ObjectSerializer(
            "ds_mfa_response",
            LoginResponseV1.DsMfaResponse,
            arrayOf<Annotation>(JsonClassDiscriminator("type"))
        )
    }
}
