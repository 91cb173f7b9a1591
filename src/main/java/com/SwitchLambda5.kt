/*
 * Bundles many unrelated single-argument lambda bodies into one class, with the body chosen by
 * caseIndex at construction. Each case casts p1 to the receiver it expects, so any other argument
 * type throws ClassCastException. Cases run for side effects return Unit, while the others return
 * a transition, true, a formatted string or the argument itself. The bodies configure drawing,
 * semantics, Koin registration, a serial descriptor or kotlinx-datetime formats, and several pass
 * further lambda objects selected by number.
 */
package com

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.verticalScrollAxisRange

import java.util.Arrays

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import mcdonalds.dataprovider.quavaza3.KMMAccountBridge

import org.koin.core.module.Module

class SwitchLambda5(val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
        // An alpha just under 1 makes the graphics layer composite offscreen, so a blend mode such
        // as case 1's DstIn masks only this layer's content.
        0 -> {
            (p1 as GraphicsLayerScope).alpha = 0.99f
            Unit
        }
        1 -> {
            val scope = p1 as ContentDrawScope
            // Five evenly spaced stops: fully opaque from 25% to 75% of the height, fading to
            // transparent at the top and bottom edges.
            val colors = listOf(Color.Transparent, Color.Black, Color.Black, Color.Black, Color.Transparent)
            scope.drawContent()
            // Fades the drawn content out towards the top and bottom edges
            scope.drawRect(brush = Brush.verticalGradient(colors), blendMode = BlendMode.DstIn)
            Unit
        }
        2 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            with(scope) {
                // New content slides in and old content slides out vertically over 400 ms each,
                // and SizeTransform(false) turns off clipping while the container size animates.
                slideInVertically(tween(400), SlideInOffsetLambda(25)) togetherWith
                    slideOutVertically(tween(400), SlideOutOffsetLambda(26)) using
                    SizeTransform(false)
            }
        }
        3 -> Unit
        4 -> Unit
        5 -> {
            (p1 as SemanticsPropertyReceiver).hideFromAccessibility()
            Unit
        }
        // Cases 6 to 8 accept every argument.
        6 -> true
        7 -> true
        8 -> true
        9 -> {
            // Array values go through Arrays.toString, so arrayOf(1, 2) prints as [1, 2] instead
            // of an identity string; any other value, including null, is appended as it is.
            val (key, value) = p1 as Map.Entry<*, *>
            val builder = StringBuilderUtils.builderOf(key as String?, " : ")
            builder.append(if (value is Array<*>) Arrays.toString(value) else value).toString()
        }
        10 -> {
            val module = p1 as Module
            // Registers one shared KMMAccountBridge instance in the module, built by the given
            // definition lambda.
            module.single<KMMAccountBridge>(definition = ModuleDefinitionLambda(27))
            Unit
        }
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            val intSerializer = Int.serializer()
            // All seven elements are marked optional, so serialized data may omit any of them;
            // only nanoseconds uses a Long descriptor.
            builder.element("years", intSerializer.descriptor, emptyList(), true)
            builder.element("months", intSerializer.descriptor, emptyList(), true)
            builder.element("days", intSerializer.descriptor, emptyList(), true)
            builder.element("hours", intSerializer.descriptor, emptyList(), true)
            builder.element("minutes", intSerializer.descriptor, emptyList(), true)
            builder.element("seconds", intSerializer.descriptor, emptyList(), true)
            builder.element("nanoseconds", Long.serializer().descriptor, emptyList(), true)
            Unit
        }
        15 -> {
            (p1 as SemanticsPropertyReceiver).isContainer = true
            Unit
        }
        // Returns the argument unchanged; a non-Int argument throws ClassCastException.
        16 -> p1 as Int
        17 -> {
            (p1 as SemanticsPropertyReceiver).isContainer = true
            Unit
        }
        18 -> Unit
        19 -> {
            (p1 as SemanticsPropertyReceiver).horizontalScrollAxisRange =
                ScrollAxisRange(ScrollValueLambda(3), ScrollValueLambda(3))
            Unit
        }
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> {
            (p1 as SemanticsPropertyReceiver).isContainer = true
            Unit
        }
        24 -> {
            (p1 as SemanticsPropertyReceiver).verticalScrollAxisRange =
                ScrollAxisRange(ScrollValueLambda(3), ScrollValueLambda(3))
            Unit
        }
        25 -> {
            val builder = p1 as DateTimeFormatBuilder.WithDateTimeComponents
            // Starts with the ISO year-month-day date and continues with hour, minute and second
            // separated by colons.
            builder.date(LocalDate.Formats.ISO)
            // alternativeParsing always formats with primaryFormat but also accepts the other
            // block's shape when parsing.
            builder.alternativeParsing(DateTimeFormatLambda(2), primaryFormat = DateTimeFormatLambda(3))
            builder.hour()
            builder.char(':')
            builder.minute()
            builder.char(':')
            builder.second()
            builder.optional(format = DateTimeFormatLambda(4))
            builder.alternativeParsing(DateTimeFormatLambda(5), primaryFormat = DateTimeFormatLambda(6))
            Unit
        }
        26 -> {
            val builder = p1 as DateTimeFormatBuilder.WithDateTimeComponents
            // Appends a colon followed by two-digit seconds.
            builder.char(':')
            builder.second()
            Unit
        }
        27 -> {
            (p1 as DateTimeFormatBuilder.WithDateTimeComponents).chars("UT")
            Unit
        }
        28 -> {
            (p1 as DateTimeFormatBuilder.WithDateTimeComponents).chars("Z")
            Unit
        }
        else -> {
            (p1 as DateTimeFormatBuilder.WithDateTimeComponents).optional("GMT", DateTimeFormatLambda(0))
            Unit
        }
    }
  }
}
