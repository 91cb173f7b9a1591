@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("KoinDefinitionHelper")

package com

import androidx.annotation.StringRes
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.ralnotra.core.delegates.layout.LayoutBuilder
import java.util.ArrayList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.minify
import okio.Path
import org.bouncycastle.tls.SignatureAndHashAlgorithm
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import kotlin.reflect.KClass

/** Appends vertical line, horizontal line, and line to a PathBuilder */
fun PathBuilder.appendRelativeLines(v: Float, h: Float, lx: Float, ly: Float) { verticalLineToRelative(v); horizontalLineToRelative(h); lineToRelative(lx, ly) }

/** Builds path: move to, relative vertical line, line to */
fun buildMoveVerticalPath(mx: Float, my: Float, vy: Float, lx: Float, ly: Float): PathBuilder =
    PathBuilder().apply { moveTo(mx, my); verticalLineToRelative(vy); lineTo(lx, ly) }

/** Closes a rectangle path with relative horizontal/vertical lines */
fun PathBuilder.closeRelativeRectangle(h1: Float, v1: Float, h2: Float, v2: Float) { horizontalLineToRelative(h1); verticalLineToRelative(v1); horizontalLineToRelative(h2); verticalLineToRelative(v2); close() }

/** Closes a wedge path with relative lines and absolute lineTo */
fun PathBuilder.closeRelativeWedge(h1: Float, v1: Float, lx: Float, ly: Float) { horizontalLineToRelative(h1); verticalLineToRelative(v1); lineTo(lx, ly); close() }

/** Measures a composable and adds result to list, returns updated index */
fun measureIntoList(measurable: Measurable, constraints: Long, placeables: ArrayList<Placeable>, index: Int, stride: Int): Int {
    // The Long is the packed form of Constraints, so it is rewrapped as is, not converted. Each
    // placeable is appended, so the list keeps measurement order.
    placeables.add(measurable.measure(Constraints(constraints)))
    // The returned value is only index advanced by stride, for example index 4 with stride 2 gives
    // 6. Where the placeable goes in the list comes from add, not from index.
    return index + stride
}

/** Builds path: move to, line to, relative horizontal line */
fun buildMoveLineHorizontalPath(mx: Float, my: Float, lx: Float, ly: Float, h: Float): PathBuilder =
    PathBuilder().apply { moveTo(mx, my); lineTo(lx, ly); horizontalLineToRelative(h) }

/** Gets a string resource from a layout builder's context */
fun getContextString(builder: LayoutBuilder, @StringRes id: Int, defaultTag: String): String =
    builder.context.getString(id)

/** Appends a class to a prefix string */
fun appendClassName(kc: Class<*>, prefix: String): String = StringBuilder(prefix).append(kc).toString()

/** Appends a SignatureAndHashAlgorithm to a prefix string */
fun appendAlgorithmName(prefix: String, algorithm: SignatureAndHashAlgorithm): String = StringBuilder(prefix).append(algorithm).toString()

/** Appends a name, a delimiter and a qualifier, returning the built string */
fun appendQualifiedName(sb: StringBuilder, name: String, delimiter: Char, id: Qualifier): String { sb.append(name).append(delimiter).append(id); return sb.toString() }

/** Minifies a JSON element's string form; bit 1 of the mask selects the default offset */
fun minifyJson(element: JsonElement, offset: Int, mask: Int, marker: Any?): String =
    (if ((mask and 1) != 0) element.toString().minify() else element.toString().minify(offset)).toString()

/** Appends a path to a prefix string */
fun appendPathString(path: Path, prefix: String): String = StringBuilder(prefix).append(path).toString()

/** Concatenates a prefix, a number and three more strings */
fun buildConcatenatedString(b: Int, a: String, c: String, d: String, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

/** Closes a vertical/horizontal line path */
fun PathBuilder.closeVerticalPathNodes(v: Float, h: Float): List<PathNode> { verticalLineTo(v); horizontalLineToRelative(h); close(); return nodes }

/** Closes a line-to/horizontal-to path */
fun PathBuilder.closeHorizontalPathNodes(lx: Float, ly: Float, h: Float): List<PathNode> { lineTo(lx, ly); horizontalLineTo(h); close(); return nodes }

/** Closes a line-to/horizontal-to/vertical-to path */
fun PathBuilder.closeLinePathNodes(lx: Float, ly: Float, h: Float, v: Float): List<PathNode> { lineTo(lx, ly); horizontalLineTo(h); verticalLineTo(v); close(); return nodes }

/** Returns the Kotlin class of a definition's type; the scope and parameters are only checked for null */
fun kotlinClassFor(scope: Scope, scopeName: String, parameters: ParametersHolder, parametersName: String, type: Class<*>): KClass<*> = type.kotlin

/** Creates a FactoryInstanceFactory and indexes it in module */
@OptIn(KoinInternalApi::class)
fun createFactoryDefinition(definition: BeanDefinition<Any>, module: Module): FactoryInstanceFactory<Any> =
    FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }

/** Creates a SingleInstanceFactory and indexes it in module */
@OptIn(KoinInternalApi::class)
fun createSingleDefinition(definition: BeanDefinition<Any>, module: Module): SingleInstanceFactory<Any> =
    SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

/** Wraps the factory in a KoinDefinition and returns a named qualifier */
fun registerNamedQualifier(scopeId: Module, factory: FactoryInstanceFactory<Any>, id: String): StringQualifier {
    // This pairs the module with the factory. The caller gets back only the qualifier, which is
    // built from id alone.
    KoinDefinition(scopeId, factory)
    // named wraps id in a StringQualifier, so two calls with the same id produce equal qualifiers.
    return named(id)
}

/** Reports a Compose runtime error made of the message followed by a number */
fun throwComposeError(state: Int, key: String) {
    // The message is key followed by state in decimal, for example key "state " and state 3 give
    // "state 3". A negative state keeps its minus sign.
    composeImmediateRuntimeError(StringBuilder(key).append(state).toString())
}

/** Closes a line-relative-horizontal-to path (triangle) */
fun PathBuilder.closeRelativeTriangle(lx: Float, ly: Float, h: Float) { lineToRelative(lx, ly); horizontalLineTo(h); close() }

/** Appends a relative vertical line, then absolute horizontal, vertical and horizontal lines */
fun PathBuilder.buildVerticalHorizontalSegments(v1: Float, h: Float, v2: Float, h2: Float) { verticalLineToRelative(v1); horizontalLineTo(h); verticalLineTo(v2); horizontalLineTo(h2) }

/** Appends 4 strings to StringBuilder */
fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String) { sb.append(a); sb.append(b); sb.append(c); sb.append(d) }

/** Appends KClass full name + delimiter */
fun KClass<*>.appendFullName(sb: StringBuilder, delimiter: Char) { sb.append(getFullName()); sb.append(delimiter) }

/** Builds path: move to, line to, absolute horizontal line */
fun buildMoveHorizontalPath(mx: Float, my: Float, lx: Float, ly: Float, h: Float): PathBuilder =
    PathBuilder().apply { moveTo(mx, my); lineTo(lx, ly); horizontalLineTo(h) }

/** Closes a line-then-close path */
fun PathBuilder.closeLineNodes(lx: Float, ly: Float): List<PathNode> { lineTo(lx, ly); close(); return nodes }

/** Closes a rectangle with some relative vertical/horizontal segments */
fun PathBuilder.closeRelativeZigzag(h1: Float, v1: Float, h2: Float) { horizontalLineToRelative(h1); verticalLineToRelative(v1); horizontalLineToRelative(h2); close() }

/** Closes a relative line + line-to + close path */
fun PathBuilder.closeRelativeLineTriangle(lx: Float, ly: Float, ax: Float, ay: Float) { lineToRelative(lx, ly); lineTo(ax, ay); close() }

/** Builds path: move to, relative line, absolute horizontal line */
fun buildMoveRelativeLinePath(mx: Float, my: Float, lx1: Float, ly1: Float, v: Float): PathBuilder =
    PathBuilder().apply { moveTo(mx, my); lineToRelative(lx1, ly1); horizontalLineTo(v) }
