/*
 * Gathers small standalone helpers that share no state: Compose slot and node helpers, vector path
 * segment builders, string assembly, BouncyCastle algorithm and OID registration, Dagger provider
 * wrapping, a Ktor request step and test assertions. Several parameters are named for one role but
 * used for another, so the function bodies, not the names, show which argument goes where.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.google.common.truth.Truth
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import dagger.internal.DoubleCheck
import dagger.internal.Provider

import dev.mokkery.internal.utils.mokkeryRuntimeError

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KType
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid

fun bouncyCastleAddAlg(
    stringBuilder: StringBuilder,
    oid: ASN1ObjectIdentifier,
    configurableProvider: ConfigurableProvider,
    className: String,
) {
    // The OID is appended to the caller's builder, which keeps it, and the builder's whole content
    // becomes the key; a builder holding X. with OID 1.2 registers X.1.2.
    stringBuilder.append(oid)
    configurableProvider.addAlgorithm(stringBuilder.toString(), className)
}
fun ktMultiActionBodyType(
    clazz: KClass<*>,
    reifiedType: KType?,
    builder: HttpRequestBuilder,
) {
    builder.bodyType = TypeInfo(clazz, reifiedType)
}
fun existBool(value: Boolean) {
    // Throws an AssertionError when value is false.
    Truth.assertThat(value).isTrue()
}
fun PathBuilder.pathVerticalLineToRelative(
    dx: Float,
    dy: Float,
    x: Float,
    y: Float,
) {
    // Despite the names, dx is the vertical delta, dy and x give the absolute line end, and y is
    // the horizontal delta.
    verticalLineToRelative(dx)
    lineTo(dy, x)
    horizontalLineToRelative(y)
}
/**
 * Computes (c − a·b) / d; with 2, 3, 10 and 2 it gives 2, and a zero divisor yields infinity or
 * NaN rather than throwing.
 */
fun equationCalculate(
    paramA: Float,
    paramB: Float,
    paramC: Float,
    paramD: Float,
): Float = (paramC - paramA * paramB) / paramD
/**
 * Int arithmetic wraps on overflow; index 1, hash 4 and prev 31 give 155.
 */
@OptIn(ExperimentalTime::class)
fun multiplyIntInstant(
    index: Int,
    prev: Int,
    component: Instant,
): Int = (index + component.hashCode()) * prev
// Bit 1 of defaultsMask drops the horizontal padding, bit 2 the vertical one; marker is unused.
fun multiActionPadding(
    dimens: SpatialSystem,
    modifier: Modifier.Companion,
    vertical: Float,
    defaultsMask: Int,
    marker: Any?,
): Modifier = modifier.padding(
    horizontal = if ((defaultsMask and 1) != 0) Dp(0f) else Dp(dimens.value),
    vertical = if ((defaultsMask and 2) != 0) Dp(0f) else Dp(vertical),
)
/**
 * The current slot is never read: each call makes a new FocusRequester and overwrites the
 * remembered value.
 */
fun rememberFocusRequester(
    composer: Composer
): FocusRequester {
    val focusRequester = FocusRequester()
    composer.updateRememberedValue(focusRequester)
    return focusRequester
}
fun buildPathBuilder(
    startX: Float,
    startY: Float,
    firstX: Float,
    secondX: Float,
    thirdX: Float,
): PathBuilder {
    val pathBuilder = PathBuilder()
    // With start (0,0) and arguments 4, 2 and 1, the path runs (0,0), (4,0), (4,2), (1,2), because
    // secondX is a vertical relative step.
    pathBuilder.moveTo(startX, startY)
    pathBuilder.horizontalLineTo(firstX)
    pathBuilder.verticalLineToRelative(secondX)
    pathBuilder.horizontalLineTo(thirdX)
    return pathBuilder
}
/**
 * Like the focus helper, this always creates and stores a new scope without checking the slot.
 */
fun rememberConstraintLayoutScope(composer: Composer): ConstraintLayoutScope {
    val constraintLayoutScope = ConstraintLayoutScope()
    composer.updateRememberedValue(constraintLayoutScope)
    return constraintLayoutScope
}
fun rememberMeasurer(composer: Composer): Measurer {
    val measurer = Measurer()
    composer.updateRememberedValue(measurer)
    return measurer
}
/**
 * DoubleCheck wraps the factory so the value is created once and then cached for every later get.
 */
fun initializeSwitchProvider(
    component: androidx.camera.camera2.config.b,
    rawCameraImplComponent: CameraComponent,
    id: Int,
): Provider<*> = DoubleCheck.provider(androidx.camera.camera2.config.d(
    component, rawCameraImplComponent, id))
fun initializeRawCameraPipeProvider(
    component: androidx.camera.camera2.pipe.config.d,
    id: Int,
): Provider<*> = DoubleCheck.provider(androidx.camera.camera2.pipe.config.c(
    component, id))
// The method is set on one builder while the statement is made from the other.
fun prepareStatement(
    builder: HttpRequestBuilder,
    method: HttpMethod,
    request: HttpRequestBuilder,
    client: HttpClient,
): HttpStatement {
    builder.method = method
    return HttpStatement(request, client)
}
/**
 * Opens two nested groups without closing them, so the caller must end both before the group stack
 * is balanced.
 */
fun rememberGroupValueSpacedAligned(key: Int, composer: Composer, key1: Int): Any? {
    composer.startReplaceableGroup(key)
    composer.startReplaceableGroup(key1)
    return composer.rememberedValue()
}
fun setRemoveOp(text: String, pointer: Char): String = text + pointer
fun tenantConfigurationError(url: String, id: CommonErrorState, tag: String) = buildString {
    append(url)
    append(id)
    append(tag)
}
/**
 * nextPage is placed before suffix, so a, b, c, d, true yields abctrued.
 */
fun updateApplicationsList(amount: String, packageName: String, pageSize: String, suffix: String, nextPage: Boolean) =
    "${amount}${packageName}${pageSize}${nextPage}${suffix}"
fun foo(key: String, value: String, map: Map<*, *>) = "$key$value$map"
fun bouncyCastleAddAlgClass(
    prefix: String,
    suffix: String,
    configurableProvider: ConfigurableProvider,
    algorithm: String,
    otherSuffix: String,
): String {
    // The registered class name uses suffix, while the returned name uses otherSuffix.
    configurableProvider.addAlgorithm(algorithm, prefix + suffix)
    return prefix + otherSuffix
}
// expression is unused; it only names the formatted value.
fun loadAndLogs(args: Array<Any?>, size: Int, format: String, expression: String): String =
    String.format(format, *args.copyOf(size))
fun to2StringBuilder(x: String, v: String, o: String, x1: String, x2: String): StringBuilder = StringBuilder(x).append(v).append(o).append(x1).append(x2)
fun setCacheDir(
    parameters: Int,
    dCount: HashMap<Int, ArrayList<String>>,
    endpoint: ArrayList<String>,
    capacity: Int,
    dParameters: String,
): ArrayList<String> {
    // Any list already stored under the same key is replaced.
    dCount[parameters] = endpoint
    // capacity only sizes the new list's backing array; the returned list holds just dParameters.
    val dVariables = ArrayList<String>(capacity)
    dVariables.add(dParameters)
    return dVariables
}
fun getDownloadPathFromPathBuilder(pathBuilder: PathBuilder, dx: Float, dy: Float, x: Float): List<PathNode> {
    with(pathBuilder) {
        horizontalLineToRelative(dx)
        verticalLineToRelative(dy)
        horizontalLineTo(x)
        close()
    }
    // close ends the current subpath, and the returned list also includes every node added to the
    // builder before this call.
    return pathBuilder.nodes
}
fun throwException(type: String): Nothing {
    // Returns Nothing, so this call never completes normally.
    mokkeryRuntimeError(type)
}
fun createCullCallMap(
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(ownerClass, name, signature, flags))
fun putXmssMtOid(
    oid: Int,
    name: String,
    oids: HashMap<String, DefaultXMSSMTOid>,
    key: String,
) {
    // An existing entry under key is overwritten.
    oids[key] = DefaultXMSSMTOid(oid, name)
}
fun PathBuilder.curveTo(dx: Float, y: Float, x: Float) {
    // Only straight segments are added: a relative horizontal step, an absolute vertical move and
    // an absolute horizontal move.
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    horizontalLineTo(x)
}
fun PathBuilder.horizontalLineAndHorizontal(x: Float, dx: Float, dy: Float, dx1: Float) {
    horizontalLineTo(x)
    lineToRelative(dx, dy)
    horizontalLineToRelative(dx1)
}
fun ComposeUiNode.Companion.setModeCompose(composer: Composer, measurePolicy: MeasurePolicy, composer1: Composer, compositionLocalMap: CompositionLocalMap) {
    // The measure policy is set through composer and the locals through composer1, in that order.
    Updater<ComposeUiNode>(composer).set(measurePolicy, SetMeasurePolicy)
    Updater<ComposeUiNode>(composer1).set(compositionLocalMap, SetResolvedCompositionLocals)
}
