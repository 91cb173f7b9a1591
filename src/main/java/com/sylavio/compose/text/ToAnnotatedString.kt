package com.sylavio.compose.text

import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.URLSpan

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import com.InlineContentCollector
import com.ParagraphContentAppender
import com.UrlSpanAction

import kotlin.jvm.internal.Ref

/**
 * Converts a [Spanned] to [ContentAnnotatedString].
 *
 * @param spanMappers A map of span classes to their corresponding styling logic.
 * It allows you to override [defaultSpanMappers], or add custom styling for unlimited span classes.
 * @param linkColor The default color for [URLSpan].
 * @param isParagraphContentsEnabled Enables support for [LeadingMarginSpan].
 * @param linkColorMapper A custom lambda to resolve [URLSpan] color.
 */
@Suppress("KotlinConstantConditions")
fun Spanned.asAnnotatedString(
    spanMappers: SpanMappers? = null,
    linkColor: Color = Color.Blue,
    isParagraphContentsEnabled: Boolean = true,
    linkColorMapper: ((URLSpan) -> Color)? = null,
): ContentAnnotatedString {

    // When enabled, leading-margin spans are prepared by supportLeadingMarginSpans first;
    // otherwise the receiver is used unchanged.
    val spanned = if (isParagraphContentsEnabled) {
        supportLeadingMarginSpans()
    } else this

    val allSpanMappers = defaultSpanMappers
    spanMappers?.let {
        allSpanMappers.putAll(spanMappers)
    }
    // One flag is shared by every UrlSpanAction, and its final value becomes
    // isAnnotatedStringClicked.
    val linkClickIndex = Ref.BooleanRef()
    val inlineContents = mutableListOf<Pair<String, InlineTextContent>>()
    val paragraphContents = mutableListOf<Pair<String, ParagraphContent>>()
    val annotatedString = AnnotatedString.Builder().apply {
        // The plain text is appended first so every span range below indexes these same
        // characters.
        append(spanned.toString())
    }.also { builder ->
        // Group spans by their (start..end) range.
        spanned.getSpans(
            0,
            spanned.length,
            Any::class.java
        ).groupBy(keySelector = { spanned.getSpanStart(it)..spanned.getSpanEnd(it) })
        .toSortedMap(
            // Ascending by start, then descending by end.
            Comparator<IntRange> { range, other ->
                if (range.first != other.first) {
                    range.first.compareTo(other.first)
                } else {
                    // Ranges with the same start put the wider one first, e.g. 0..10 before 0..4,
                    // so outer styles are added before nested ones.
                    other.last.compareTo(range.last)
                }
            }
        ).forEach { (key, value) ->
            val url = UrlSpanAction(
                isAnnotatedStringClicked = linkClickIndex,
                builder = builder,
                range = key
            )
            val inline = InlineContentCollector(
                list = inlineContents,
                builder = builder
            )
            // This is null when paragraph contents are disabled, so no ParagraphContent is
            // collected.
            val paragraph = if (isParagraphContentsEnabled) {
                ParagraphContentAppender(
                    list = paragraphContents,
                    builder = builder
                )
            } else null
            // There is one style per range, and every span on that range writes into it, so each
            // range needs only one addStyle call.
            val spanStyle = MutableSpanStyle(
                linkColor = linkColor,
                linkColorMapper = linkColorMapper
            )

            value.forEach {
                when (it) {
                    is ImageSpan -> {
                        inline.invoke(it.asInlineContent(key))
                    }
                    is URLSpan -> {
                        spanStyle.urlSpan = it
                        url.invoke(it)
                    }
                    is LeadingMarginSpan -> {
                        // Only supported leading-margin spans become paragraph content, but every
                        // span still reaches the mappers below.
                        if (paragraph != null && it.isSupportedLeadingMarginSpan) {
                            paragraph.invoke(it.toParagraphContent(key))
                        }
                    }
                }

                // Use every interval mapper available.
                allSpanMappers[it]?.invoke(spanStyle, it)
            }

            // Add all possible styles to the builder at one time.
            builder.addStyle(
                style = spanStyle.toSpanStyle(),
                start = key.first,
                end = key.last,
            )
        }
    }.toAnnotatedString()

    return ContentAnnotatedString(
        annotatedString = annotatedString,
        inlineContents = if (inlineContents.size > 1) inlineContents else inlineContents.toList(),
        paragraphContents = if (paragraphContents.size > 1) paragraphContents else paragraphContents.toList(),
        isAnnotatedStringClicked = linkClickIndex.element,
    )
}
