/*
 * Draws a filled rectangle at a paragraph's position using a stored width and packed color. The
 * companion object can build one from an 8-byte header peeked from a media extractor input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import com.sylavio.compose.text.ParagraphContentDrawer
import com.sylavio.compose.text.ParagraphLayoutInfo
import java.io.IOException

class RectDrawer(
        val width: Int,
        val color: Long
    ) : ParagraphContentDrawer {

        constructor(color: Long, width: Int) : this(width, color)

        override fun onDraw(drawScope: DrawScope, layoutInfo: ParagraphLayoutInfo) {
            with(drawScope) {
                val topPos: Offset = Offset(layoutInfo.x, layoutInfo.top)

                val size =
                        Size(
                            width = layoutInfo.dirSign.toFloat() * width,
                            height = layoutInfo.height,
                        )
                // color holds the packed Color value
                drawRect(color = Color(color.toULong()), topLeft = topPos, size = size)
            }
        }
        companion object {
            @Throws(IOException::class)
            public fun parseHeader(
                input: ExtractorInput,
                scratch: ParsableByteArray
            ): RectDrawer {
                var blockSize: Long
                // peekFully leaves the input's read position unchanged and throws if fewer than 8
                // bytes remain, and scratch.data must hold at least 8 bytes.
                input.peekFully(scratch.data, /* offset= */ 0, /* length= */ 8)

                scratch.setPosition(0)
                // The first four bytes are read as a big-endian signed width, and the next four as
                // an unsigned little-endian Long that becomes the color.
                val value = scratch.readInt()
                blockSize = scratch.readLittleEndianUnsignedInt()
                return RectDrawer(value,blockSize)
            }
        }

    }
