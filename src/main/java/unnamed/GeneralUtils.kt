/*
 * Static helpers, exposed to Java through @JvmStatic on a companion object, that build or extend
 * vector paths, evaluate small integer formulas, concatenate strings and call methods or read
 * fields by class name through reflection. Others wrap a single library call: setting Compose
 * constraint dimensions, building a Ktor request, boxing a device-parameter result or recording an
 * analytics parameter. The helpers share no state. Each PathBuilder extension appends its commands
 * to the receiver in order, and each start helper returns a fresh builder already moved to its
 * start point, so extensions can be chained onto it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.models.NavigationEvent

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

import java.lang.reflect.InvocationTargetException
import java.util.Random

import kotlin.reflect.KClass

import org.bouncycastle.crypto.CipherParameters

abstract class GeneralUtils {

    companion object {

        /**
         * Returns a new builder whose pen ends at startX + dx, startY after one horizontal
         * segment.
         */
        @JvmStatic
        fun startHorizontalPath(
            startX: Float,
            startY: Float,
            dx: Float
        ) = PathBuilder().apply {
            moveTo(startX, startY)
            horizontalLineToRelative(dx)
        }
        
        /**
         * The nullable Boolean is passed through unchanged, so null reaches BooleanValue rather
         * than being mapped to false.
         */
        @JvmStatic
        fun Boolean?.boxBooleanValue(): DeviceParameterResult.Success.BooleanValue {
            return DeviceParameterResult.Success.BooleanValue(this)
        }
        
        /**
         * Mixes absolute and relative steps: from (10, 0) with verticalY 20, dx 5 and dy -4, the
         * pen visits (10, 20), then (15, 20), and ends at (15, 16).
         */
        @JvmStatic
        fun startVerticalPath(
            startX: Float,
            startY: Float,
            verticalY: Float,
            dx: Float,
            dy: Float
        ) = PathBuilder().apply {
            moveTo(startX, startY)
            verticalLineTo(verticalY)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
        }
        
        /**
         * Creates a new java.util.Random on each call, so the values do not come from one shared
         * sequence.
         */
        @JvmStatic
        fun randomInt() = Random().nextInt()


        /**
         * Neither move draws a segment, and the pen ends at startX + moveDx, startY + moveDy.
         */
        @JvmStatic
        fun startRelativeMovePath(
            startX: Float,
            startY: Float,
            moveDx: Float,
            moveDy: Float
        ) = PathBuilder().apply {
            moveTo(startX, startY)
            moveToRelative(moveDx, moveDy)
        }


        /**
         * value must be positive or nextInt throws IllegalArgumentException, and the result lies
         * in 0 until value.
         */
        @JvmStatic
        fun randomIntBelow(value: Int) = Random().nextInt(value)

        
        /**
         * x and y are absolute coordinates, while dy1 and dx2 are offsets from the current point.
         */
        @JvmStatic
        fun PathBuilder.addAbsoluteHorizontalSteps(
            x: Float,
            dy1: Float,
            dx2: Float,
            y: Float
        ) {
            horizontalLineTo(x)
            verticalLineToRelative(dy1)
            horizontalLineToRelative(dx2)
            verticalLineTo(y)
        }


        @JvmStatic
        fun applyFillWidthWrapHeight(dim: Dimension.Companion, scope: ConstrainScope) {
            scope.width = dim.fillToConstraints
            scope.height = dim.wrapContent
        }


        // Starts a replace group that the caller is expected to end.
        @JvmStatic
        fun Composer.valueOrError(key: Int, state: MutableState<*>, errorMessage: String): Any {
            startReplaceGroup(key)
            return state.value ?: throw NullPointerException(errorMessage)
        }


        @JvmStatic
        fun urlied(urlString: String): HttpRequestBuilder = HttpRequestBuilder().apply {
            url(urlString)
        }


        @JvmStatic
        fun PathBuilder.applyRelativeRectangle(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
            horizontalLineToRelative(dx1)
            verticalLineToRelative(dy1)
            horizontalLineToRelative(dx2)
            verticalLineToRelative(dy2)
        }

        
        @JvmStatic
        fun PathBuilder.addLineAndSteps(x: Float, y: Float, dy1: Float, dx2: Float) {
            lineTo(x, y)
            verticalLineToRelative(dy1)
            horizontalLineToRelative(dx2)
        }


        /**
         * For 2, 3, 1 the inner value is 7 and the result is 49, and large inputs overflow Int
         * without an error.
         */
        @JvmStatic
        fun squareOfLinear(multiplier: Int, mult2: Int, add: Int): Int {
            val inner = multiplier * mult2 + add
            return inner * inner
        }


        /**
         * Appends the runtime class name of param, so a subclass instance yields the subclass
         * name.
         */
        @JvmStatic
        fun String.appendClassParam(param: CipherParameters): String {
            return this + param::class.java.name
        }


        @JvmStatic
        fun String.appendBoolean(value: Boolean): String = "$this$value"
        
        
        /**
         * Kotlin % keeps the sign of the dividend, so 5.modOfDifference(10, 1, 4) gives -6 % 4 =
         * -2, not 2.
         */
        @JvmStatic
        fun Int.modOfDifference(minus: Int, subtract: Int, mod: Int): Int {
            return (this - minus - subtract) % mod
        }
        
        
        // Fails like a non-null parameter check on kClass, then compares other with javaClass.
        @JvmStatic
        fun isSameKotlinClass(
            kClass: KClass<*>?,
            paramName: String,
            javaClass: Class<*>,
            other: KClass<*>?
        ): Boolean {
            if (kClass == null) throw NullPointerException(paramName)
            return other == javaClass.kotlin
        }


        /**
         * Division truncates toward zero before add, so 17.divideLinear(2, 4, 1) is 15 / 4 + 1 =
         * 4, and divInner 0 throws ArithmeticException.
         */
        @JvmStatic
        fun Int.divideLinear(sub: Int, divInner: Int, add: Int): Int {
            return ((this - sub) / divInner) + add
        }


        /**
         * Closes the current subpath first, then starts a new one at an absolute point with one
         * horizontal segment.
         */
        @JvmStatic
        fun PathBuilder.closeThenHorizontalLine(startX: Float, startY: Float, dx: Float) {
            close()
            moveTo(startX, startY)
            horizontalLineToRelative(dx)
        }
        
        
        @JvmStatic
        fun Int.sumOfProducts(a: Int, b: Int, add: Int, offset: Int): Int {
            return (this * a + b + add + offset)
        }


        /**
         * 3.quadraticLinear(2, 1, 2, 5) squares 7 to get 49, multiplies by 2 and adds 5, giving
         * 103.
         */
        @JvmStatic
        fun Int.quadraticLinear(x: Int, y: Int, mult: Int, add: Int): Int {
            val inner = (this * x) + y
            return (inner * inner * mult + add)
        }


        @JvmStatic
        fun applyVerticalStartPath(
            startX: Float,
            startY: Float,
            dy: Float
        ) = PathBuilder().apply {
            moveTo(startX, startY)
            verticalLineToRelative(dy)
        }


        /**
         * getDeclaredMethod finds only methods declared directly on the named class, not inherited
         * ones. obj may be null for a static method, and an exception thrown by the method arrives
         * wrapped in InvocationTargetException.
         */
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun invokeMethodFromClass(
            className: String,
            methodName: String,
            parameterTypes: Array<Class<*>?>,
            obj: Any?,
            args: Array<Any?>,
        ): Any? {
            return Class.forName(className).getDeclaredMethod(methodName, *parameterTypes)
                .invoke(obj, *args)
        }
        
        
        /**
         * getField finds only public fields, inherited ones included, and obj is ignored when the
         * field is static.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun getFieldValueFromSpecifiedClass(obj: Any?, forNameReflection: String, fieldName: String): Any? {
            return Class.forName(forNameReflection).getField(fieldName).get(obj)
        }
        
        
        @JvmStatic
        fun concatNavEvent(message: String, value: NavigationEvent, suffix: String) = "$message$value$suffix"


        /**
         * Only the BUTTON member of type is used, passed as the value for the contentType key.
         */
        @JvmStatic
        fun logContentTypeParam(
            type: AnalyticsParameters.ContentType,
            analyticsEventData: AnalyticsEventData,
            contentType: AnalyticsParameters.ContentType
        ){
            analyticsEventData.param(contentType, type.BUTTON)
        }


        @JvmStatic
        fun StringBuilder.appendThree(first: String, second: String, third: String) {
            append(first)
            append(second)
            append(third)
        }


        /**
         * Only y is an absolute coordinate, while dx and x are both offsets from the current
         * point.
         */
        @JvmStatic
        fun PathBuilder.applyHorizontalVerticalOpen(dx: Float, y: Float, x: Float) {
            horizontalLineToRelative(dx)
            verticalLineTo(y)
            horizontalLineToRelative(x)
        }


        @JvmStatic
        fun PathBuilder.applyRelativeVerticalRayPath(addX: Float, addY: Float, addX2: Float, y: Float) {
            horizontalLineToRelative(addX)
            verticalLineToRelative(addY)
            horizontalLineToRelative(addX2)
            verticalLineTo(y)
        }


        /**
         * The returned list holds every node the builder has collected, including those added
         * before this call.
         */
        @JvmStatic
        fun PathBuilder.applyCloseAndGet(x: Float): List<PathNode> {
            horizontalLineToRelative(x)
            close()
            return nodes
        }
    }
}
