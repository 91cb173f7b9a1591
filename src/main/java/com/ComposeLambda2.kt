/*
 * Packs five behaviours into one two-argument function object: first and second hold captured
 * values, flag holds a boolean, and kind picks the branch in invoke. All kinds but 3 treat
 * invoke's arguments as a Composer and its changed-bits int and run composable content through
 * invokeComposable. Kind 3 treats them as a name and a list of strings, and appends the accepted
 * strings to a StringValuesBuilder. Each branch casts first and second to the type it expects, so
 * a mismatched kind throws ClassCastException.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.buttons.PickerButtonContent
import io.ktor.util.StringValuesBuilder

/** Two-argument lambda whose behaviour is chosen by [kind]; most kinds are composable content. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ComposeLambda2(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Stores modifier as first and content as second under kind 2, the order in which the Box
     * branch casts them back.
     */
    constructor(modifier: Modifier, flag: Boolean, content: Function2<*, *, *>) : this(flag, modifier, content, 2)

    /**
     * Uses kind 4, which reaches the else branch, and stores onBack as first and onToggle as
     * second.
     */
    constructor(onBack: Function0<*>, onToggle: Function0<*>, flag: Boolean) : this(flag, onBack, onToggle, 4)

    override fun invoke(value1: Any?, value2: Any?): Any? {
        when (kind) {
            0 -> {
                val content = first as @Composable RowScope.() -> Unit
                val scope = second as RowScope
                invokeComposable(value1, value2) {
                    // A true flag shows the row content at full alpha, and a false one dims it to
                    // the disabled alpha.
                    val alpha = if (flag) ContentAlpha.high else ContentAlpha.disabled
                    CompositionLocalProvider(LocalContentAlpha provides alpha) {
                        content(scope)
                    }
                }
            }
            1 -> {
                val text = first as String
                val secondaryText = second as String
                invokeComposable(value1, value2) {
                    PickerButtonContent(flag, text, secondaryText)
                }
            }
            2 -> {
                val modifier = first as Modifier
                val content = second as @Composable () -> Unit
                invokeComposable(value1, value2) {
                    // A false flag stretches the box to full width, while a true flag keeps the
                    // width the given modifier sets. Height always wraps the content.
                    Box(
                        modifier
                            .then(
                                if (!flag) Modifier.fillMaxWidth()
                                else Modifier
                            ).wrapContentHeight()
                    ) {
                        content()
                    }
                }
            }
            3 -> {
                val builder = first as StringValuesBuilder
                val predicate = second as (String, String) -> Boolean
                val name = value1 as String
                val values = value2 as List<String>
                // For example, values [a, b] with a predicate that accepts only a give kept = [a].
                // The list is presized to the input size.
                val kept = values.filterTo(ArrayList(values.size)) { predicate(name, it) }
                // A true flag appends the name even when kept is empty. A false flag drops names
                // whose values were all rejected.
                if (flag || kept.isNotEmpty()) {
                    builder.appendAll(name, kept)
                }
            }
            else -> {
                val onBack = first as () -> Unit
                val onToggle = second as () -> Unit
                // The switch shows flag and ignores the new checked value, calling onToggle
                // instead. It only moves when a new instance with the other flag is composed.
                invokeComposable(value1, value2) {
                    TopAppBar(
                        title = { Text("Design tokens") },
                        navigationIcon = {
                            IconButton(onClick = onBack) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            Switch(checked = flag, onCheckedChange = { onToggle() })
                        }
                    )
                }
            }
        }
        return Unit
    }

    // Runs composable content with the composer and change flags this lambda was invoked with.
    private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
