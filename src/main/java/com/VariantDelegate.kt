/*
 * One class standing in for many single-method interfaces, with variant choosing the branch in
 * convert, castStub, getNeighbors and toString; every other method ignores it. The companion keeps
 * preset instances with fixed variants plus two nullable cache fields. A variant without its own
 * branch falls to the else branch. An instance must therefore be used through the interface its
 * variant fits: convert casts its input and throws ClassCastException on a mismatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.view.WindowMetrics
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.postDelayed
import androidx.compose.ui.removePost
import androidx.compose.ui.spatial.ExecuteDelayed
import androidx.window.WindowSdkExtensions
import androidx.window.WindowSdkExtensionsDecorator
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerDecorator
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import androidx.window.layout.util.DensityCompatHelper
import com.sylavio.compose.text.ParagraphContentDrawer
import com.sylavio.compose.text.ParagraphLayoutInfo
import com.samsung.android.sdk.samsungpay.v2.ErrorType
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest
import com.samsung.android.sdk.samsungpay.v2.StubBase
import com.samsung.android.sdk.samsungpay.v2.card.ISCardManager
import com.samsung.android.sdk.samsungpay.v2.payment.ISMstManager
import com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.Java8RepeatableContainerLoader
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java8ParameterNamesLoader
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlin.reflect.jvm.internal.types.AbstractKType
import kotlin.reflect.jvm.internal.types.KTypeSubstitutor
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter

/**
 * One class serving several roles; the role-specific behaviour is picked by [variant].
 */
internal class VariantDelegate(@JvmField val variant: Int) :
    Converter<Any, Any>,
    DensityCompatHelper,
    WindowInfoTrackerDecorator,
    WindowAreaControllerDecorator,
    WindowSdkExtensionsDecorator,
    StubBase.StubCaster<IInterface>,
    PartnerRequest.ErrorCatcher,
    TextFieldDecorator,
    DFS.Neighbors<Any?>,
    ExecuteDelayed<Any>,
    SnapshotMutationPolicy<Any?>,
    IndicationInstance,
    ParagraphContentDrawer {

    /**
     * Variant 2 returns a buffered copy, 3 and 4 pass their body through, 5 returns toString, 6
     * closes and returns Unit, and any other variant closes a ResponseBody and returns null.
     */
    override fun convert(value: Any): Any? {
        return when (variant) {
            2 -> {
                val body = value as ResponseBody
                // The whole body is read into memory, so the copy stays readable after the
                // original is closed. The copy keeps the original content type and length, and the
                // finally closes the original even when reading throws.
                try {
                    val buffer = Buffer()
                    body.source().readAll(buffer)
                    ResponseBody.create(
                        body.contentType(),
                        body.contentLength(),
                        buffer
                    )
                } finally {
                    body.close()
                }
            }

            3 -> value as RequestBody
            // Unlike variant 2, the body comes back unread and still open, so the caller is left
            // to close it.
            4 -> return (value as ResponseBody)
            5 -> return value.toString()
            6 -> {
                (value as ResponseBody).close()
                Unit
            }

            else -> {
                (value as ResponseBody).close()
                null
            }
        }
    }

    /**
     * Variant 8 yields the card manager interface and 24 the MST manager. Any other variant falls
     * back to the payment manager, so a stub caster built with an unlisted variant still returns a
     * payment interface.
     */
    override fun castStub(binder: IBinder): IInterface? {
        return when (variant) {
            8 -> ISCardManager.Stub.asInterface(binder)
            24 -> ISMstManager.Stub.asInterface(binder)
            else -> ISPaymentManager.Stub.asInterface(binder)
        }
    }

    /**
     * Divides by 160, the Android baseline density: a 480 dpi configuration gives 3.0. The window
     * metrics are not consulted.
     */
    override fun density(configuration: Configuration, windowMetrics: WindowMetrics): Float {
        return configuration.densityDpi.toFloat() / 160.0f
    }

    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * The handle postDelayed returns is what a caller later passes to removeDelayedExecution,
     * which hands it on to removePost.
     */
    override fun executeDelayed(timeMillis: Long, function: () -> Unit): Any {
        return postDelayed(timeMillis, function)
    }

    override fun removeDelayedExecution(delayed: Any?) {
        removePost(delayed)
    }

    /**
     * Each decorate overload returns its argument unchanged, so decoration adds no behaviour.
     */
    override fun decorate(tracker: WindowInfoTracker): WindowInfoTracker {
        return tracker
    }

    override fun decorate(controller: WindowAreaController): WindowAreaController {
        return controller
    }

    override fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions {
        return windowSdkExtensions
    }

    /**
     * Every reported error becomes an IllegalStateException whose message carries only the integer
     * code; the ErrorType and Bundle are dropped.
     */
    override fun onError(errorCode: ErrorType?, errorInt: Int, i: Bundle?) {
        val operationType = PaymentManager.EXTRA_PAY_OPERATION_TYPE
        throw IllegalStateException("Exception: $errorInt")
    }

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        innerTextField()
    }

    /**
     * Draws only the content, so no visual indication is added.
     */
    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }

    /**
     * Returning false for every pair, even identical ones, makes each write count as a change,
     * matching the name variant 25 reports from toString.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    /**
     * Each branch casts current to the kind of node its variant walks and returns that node's
     * neighbours; a wrong node type throws ClassCastException.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        return when (variant) {
            11 -> (current as ValueParameterDescriptor).overriddenDescriptors.map { it.original }

            21 -> (current as CallableMemberDescriptor).original.overriddenDescriptors

            22 -> {
                val type = current as KType
                // A classifier that is not a KClass, such as a type parameter, ends the walk with
                // KotlinReflectionInternalError.
                val kClass = type.classifier as? KClass<*>
                    ?: throw KotlinReflectionInternalError("Supertype not a class: $type")
                val supertypes = kClass.supertypes
                // Without type arguments the supertypes are returned as declared. Otherwise the
                // arguments are substituted into each supertype: for List<String>, a supertype
                // Collection<E> becomes Collection<String>.
                if (type.arguments.isEmpty()) {
                    supertypes
                } else {
                    val substitutor = KTypeSubstitutor.create(
                        kClass,
                        type.arguments,
                        (type as AbstractKType).isSuspendFunctionType
                    )
                    supertypes.map { supertype ->
                        substitutor.substitute(supertype).type
                            ?: throw KotlinReflectionInternalError("Incorrect type substitution: $supertype")
                    }
                }
            }

            else -> {
                // Supertypes that SupertypeMappers.toClassDescriptor maps to null are dropped, and
                // the mapping runs lazily as the result is iterated.
                val descriptor: ClassifierDescriptor = current as ClassDescriptor
                descriptor.typeConstructor.supertypes
                    .asSequence()
                    .mapNotNull(SupertypeMappers.toClassDescriptor)
                    .asIterable()
            }
        }
    }

    override fun onDraw(drawScope: DrawScope, info: ParagraphLayoutInfo) {
    }

    /**
     * Only variant 25 gets a readable name; every other instance keeps the default description
     * from Any.
     */
    override fun toString(): String {
        return when (variant) {
            25 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    /**
     * Each preset holds only its fixed variant and no other instance state, so one instance can be
     * shared by all callers; both cache fields start as null.
     */
    companion object {
        @JvmField
        val responseBodyConverter = VariantDelegate(2)

        @JvmField
        val responseBodyPassthrough = VariantDelegate(4)

        @JvmField
        var parameterNamesCache: Java8ParameterNamesLoader.Cache? = null

        @JvmField
        val requestBodyConverter = VariantDelegate(3)

        @JvmField
        val cardManagerStub = VariantDelegate(8)

        @JvmField
        val delegateSeven = VariantDelegate(7)

        @JvmField
        val delegateNine = VariantDelegate(9)

        @JvmField
        val unitCloseConverter = VariantDelegate(6)

        @JvmField
        val parameterNeighbors = VariantDelegate(11)

        @JvmField
        val stringConverter = VariantDelegate(5)

        /**
         * Variant 12 has no branch anywhere. As a Converter it closes a ResponseBody and returns
         * null, and as a stub caster it returns the payment manager.
         */
        @JvmField
        val delegateResult = VariantDelegate(12)

        @JvmField
        val delegateEighteen = VariantDelegate(18)

        @JvmField
        val delegateSixteen = VariantDelegate(16)

        @JvmField
        val delegateFourteen = VariantDelegate(14)

        @JvmField
        val delegateFifteen = VariantDelegate(15)

        @JvmField
        val delegateTwenty = VariantDelegate(20)

        @JvmField
        var repeatableContainerCache: Java8RepeatableContainerLoader.Cache? = null

        @JvmField
        val supertypeNeighbors = VariantDelegate(22)

        @JvmField
        val memberNeighbors = VariantDelegate(21)

        @JvmField
        val delegateTwentySeven = VariantDelegate(27)

        @JvmField
        val delegateOne = VariantDelegate(1)

        @JvmField
        val delegateTwentyNine = VariantDelegate(29)

        /**
         * Only this preset reports NeverEqualPolicy from toString; equivalent returns false on
         * every instance.
         */
        @JvmField
        val neverEqualPolicy = VariantDelegate(25)

        @JvmField
        val delegateNineteen = VariantDelegate(19)

        @JvmField
        val delegateThirteen = VariantDelegate(13)

        @JvmField
        val delegateTen = VariantDelegate(10)

        @JvmField
        val delegateTwentyThree = VariantDelegate(23)

        @JvmField
        val mstManagerStub = VariantDelegate(24)

        @JvmField
        val delegateTwentyEight = VariantDelegate(28)

        @JvmField
        val delegateSeventeen = VariantDelegate(17)

        @JvmField
        val delegateTwentySix = VariantDelegate(26)
    }
}
