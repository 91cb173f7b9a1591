/*
 * Packs a string, an integer and a kind selector into one function object whose invoke casts its
 * argument according to kind. Kind 0 writes IME text into a TextFieldBuffer and moves the cursor.
 * Kind 1 fills search analytics parameters. Every other kind hands the pair to a database helper
 * together with a SQLiteConnection. If the argument does not match the kind, the cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.ui.text.TextRange
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters

/**
 * cursorOffset is a cursor shift only in kind 0. Kind 1 reads it as a result count, and the other
 * kinds pass it on unchanged.
 */
class ImeReplaceOrSearchLambda(val text: String, val cursorOffset: Int, val kind: Int) : (Any?) -> Any? {

    /**
     * Fixes kind at 4, so this form always routes to WorkSpecDao_Impl.f.
     */
    constructor(cursorOffset: Int, text: String) : this(text, cursorOffset, 4)

    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val textFieldBuffer: TextFieldBuffer = p1 as TextFieldBuffer
                val composition = textFieldBuffer.composition
                // Replaces the active composition if one exists, otherwise the current selection
                // range.
                if (composition != null) {
                    textFieldBuffer.imeReplace(composition.start, composition.end, this.text)
                } else {
                    textFieldBuffer.imeReplace(textFieldBuffer.selection.min, textFieldBuffer.selection.max, this.text)
                }
                val min: Int = textFieldBuffer.selection.min
                // Collapses the selection to one index read from the selection's min after the
                // replace and clamped to 0..length. With min 10: an offset of 3 gives 12, an
                // offset of 0 with text "abc" gives 7, and an offset of -2 gives 5.
                textFieldBuffer.selection = TextRange(
                    (if (this.cursorOffset > 0) min + this.cursorOffset - 1 else (min + this.cursorOffset) - this.text.length)
                        .coerceIn(0, textFieldBuffer.length)
                )
                return Unit
            }

            1 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                analyticsEventData.param(AnalyticsParameters.SearchTerm, this.text)
                analyticsEventData.param(AnalyticsParameters.NumberOfSearchResults, this.cursorOffset)
                // The value is the string "true" when the count is 0 or below, and "false"
                // otherwise.
                analyticsEventData.param(AnalyticsParameters.ZeroSearchResults, (this.cursorOffset < 1).toString())
                return Unit
            }

            2 -> {
                val sQLiteConnection: SQLiteConnection = p1 as SQLiteConnection
                return SystemIdInfoDao_Impl.a(this.text, this.cursorOffset, sQLiteConnection)
            }

            3 -> {
                val sQLiteConnection2: SQLiteConnection = p1 as SQLiteConnection
                return SystemIdInfoDao_Impl.d(this.text, this.cursorOffset, sQLiteConnection2)
            }

            4 -> {
                val sQLiteConnection3: SQLiteConnection = p1 as SQLiteConnection
                return WorkSpecDao_Impl.f(this.text, this.cursorOffset, sQLiteConnection3)
            }

            else -> {
                // Any kind that is not 0 to 4 lands here.
                val sQLiteConnection4: SQLiteConnection = p1 as SQLiteConnection
                return WorkSpecDao_Impl.A(this.text, this.cursorOffset, sQLiteConnection4)
            }
        }
    }
}
