/*
 * Captures every argument of one AnnotatedText call, including the Compose change masks, so the
 * call can be repeated later. The object is itself a two-argument function that takes a Composer:
 * invoke replays AnnotatedText with the saved values and the Composer it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.sylavio.compose.text.AnnotatedText
import com.sylavio.compose.text.ContentAnnotatedString
import kotlin.jvm.internal.Lambda

    /**
     * Color, font size, letter spacing and line height are held as Long because the Compose Color
     * and TextUnit value classes are stored as their underlying Long. Overflow is held as an Int
     * for the same reason.
     */
    class AnnotatedTextComposable(
        val text: ContentAnnotatedString,
        val modifier: Modifier,
        val color: Long,
        val fontSize: Long,
        val fontStyle: FontStyle?,
        val fontWeight: FontWeight?,
        val fontFamily: FontFamily?,
        val letterSpacing: Long,
        val textDecoration: TextDecoration?,
        val textAlign: TextAlign?,
        val lineHeight: Long,
        val overflow: Int,
        val softWrap: Boolean,
        val maxLines: Int,
        val minLines: Int,
        val inlineContent: Map<*, *>?,
        val onTextLayout: Function1<*, *>?,
        val onClick: Function1<*, *>?,
        val style: TextStyle?,
        val changed: Int,
        val changed1: Int,
        val defaultFlags: Int,
    ) : Lambda(
            2,
        ),
        Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int): Unit {
            // The saved masks are forwarded, not the changed argument of invoke. Setting bit 0 of
            // the first mask asks the Compose runtime to run the body again instead of skipping
            // it. defaultFlags is passed through unchanged.
            AnnotatedText(
                this.text,
                this.modifier,
                this.color,
                this.fontSize,
                this.fontStyle,
                this.fontWeight,
                this.fontFamily,
                this.letterSpacing,
                this.textDecoration,
                this.textAlign,
                this.lineHeight,
                this.overflow,
                this.softWrap,
                this.maxLines,
                this.minLines,
                this.inlineContent,
                this.onTextLayout,
                this.onClick,
                this.style,
                composer,
                updateChangedFlags(this.changed or 1),
                updateChangedFlags(this.changed1),
                this.defaultFlags,
            )
            return Unit
        }
    }
