/*
 * Callback that records each InlineContent it receives in a shared list and also adds it to an
 * AnnotatedString builder.
 */
package com

import androidx.compose.ui.text.AnnotatedString
import com.sylavio.compose.text.InlineContent
import com.sylavio.compose.text.addInlineContent

class InlineContentCollector(
    private val inlineContentList: ArrayList<InlineContent>,
    private val builder: AnnotatedString.Builder
) : Function1<InlineContent, Unit> {
    /**
     * The list and the builder receive items in the same order. A repeated item is added twice to
     * both.
     */
    override fun invoke(content: InlineContent) {
        inlineContentList.add(content)
        builder.addInlineContent(content)
    }
}
