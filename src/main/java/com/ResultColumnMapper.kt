/*
 * Serves two callbacks chosen by kind. Kind 0 matches requested column names against a sublist of
 * result columns. If all of them are found, it appends a slice of their indexes and the row range
 * to the list at position index. Any other kind draws a social-media logo image inside a box. The
 * constructor values are untyped and cast per kind, so they must match that kind's expected types
 * or the casts throw ClassCastException.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.presentation.home.models.HomeSocialMediaCard
import java.io.Serializable
import kotlin.jvm.functions.Function3
import kotlin.ranges.IntRange

class ResultColumnMapper(
    val primary: Any,
    val secondary: Serializable,
    val index: Int,
    val kind: Int
) : Function3<Any, Any, Any, Any?> {
    override fun invoke(first: Any, second: Any, third: Any): Any? {
        when (kind) {
            0 -> {
                val arrayOfString = primary as Array<String>
                val columnsList = secondary as ArrayList<MutableList<ResultColumnSlice>>
                val start = first as Int
                val endExclusive = second as Int
                val resultColumns = third as List<ResultColumn>
                val columnIndexes = ArrayList<Any>(arrayOfString.size)
                var i = 0
                // Every requested column must be present in the sublist, otherwise nothing is recorded
                while (i < arrayOfString.size) {
                    val j = arrayOfString[i]
                    val column = resultColumns.firstOrNull { resultColumn -> resultColumn.name == j }
                        ?: return Unit
                    // The helper's return value becomes the next i, so the loop's progress depends
                    // on what addToListAndSum returns for a step of 1.
                    i = ColumnIndexHelper.addToListAndSum(column.index, columnIndexes, i, 1)
                }
                // The range is half-open on input: start 3 with endExclusive 6 records IntRange(3,
                // 5). The slice is appended to the list at index and never replaces an earlier
                // one.
                columnsList[index].add(ResultColumnSlice(columnIndexes, IntRange(start, endExclusive - 1)))

                return Unit
            }
            else -> {
                val logo = primary as HomeSocialMediaCard
                val id = secondary as String
                val scope = first as BoxScope
                val composer = second as Composer
                // changed is the Compose change mask and is passed through untouched to the
                // content lambda.
                val changed = third as Int
                // Logo image filling the round button
                val content: @Composable BoxScope.() -> Unit = {
                    AppImage(
                        concatWithInt(index, id, "/"),
                        Modifier.fillMaxSize(),
                        imageRes = ResourceMapper.fromString(logo.logo, LocalContext.current),
                        contentScale = ContentScale.None
                    )
                }
                (content as Function3<BoxScope, Composer, Int, Unit>).invoke(scope, composer, changed)

                return Unit
            }
        }
    }
}
