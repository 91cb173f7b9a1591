/*
 * Serves as one of two callbacks chosen by constructor: the first sets tab semantics on a
 * receiver, and the second filters and stores text input, then reports it.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import com.ralnotra.compose.ui.utils.extensions.numbersOnly

class SemanticsOrInputLambda private constructor(private val branch: Int, private val flag: Boolean, private val count: Int, private val aPayload: Any?, private val bPayload: Any?) : (Any?) -> Unit
{
	constructor(tag: String, count: Int, description: String, flag: Boolean) : this(0, flag, count, tag, description)

	constructor(flag: Boolean, count: Int, onValueChanged: ((String) -> Unit)?, text: MutableState<String>) : this(1, flag, count, onValueChanged, text)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Unit {
		when (branch) {
			0 -> {
				val title = bPayload as String
				val baseTag = aPayload as String
				val receiver = p1 as SemanticsPropertyReceiver
				// Each option gets its own tag; for example, base tag tabs with count 2 gives
				// tabs/option2.
				receiver.testTag = baseTag + "/option" + count
				receiver.contentDescription = title
				receiver.role = Role.Tab
				receiver.selected = flag
			}
			else -> {
				val onValueChanged = aPayload as ((String) -> Unit)?
				val text = bPayload as MutableState<String>
				val value = p1 as String
				val nextValue = if (flag) value.numbersOnly() else value
				// With count 4, input 123456 is stored as 1234, and the callback then receives
				// that stored value rather than the raw input.
				text.value = nextValue.take(count)
				onValueChanged?.invoke(text.value)
			}
		}
	}
}
