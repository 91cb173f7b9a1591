/*
 * Routes one five-argument call by categoryIndex to one of three paths. Indices 0 to 2 compute
 * Compose change flags and then either call c with the text context menu session, provider and
 * callback, or skip the group. Index 3 makes the same choice for AutoSelectRestaurantScreen. Any
 * other index builds a process-text intent for the selected text and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.c
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextRange
import com.ralnotra.compose.feature.restaurant.AutoSelectRestaurantScreen
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import kotlin.jvm.functions.Function5

/**
 * Dispatches several five-argument lambdas by category index: the text context menu dropdown,
 * the auto-select restaurant screen and the process-text action.
 */
class LambdaDispatcher52(
    @JvmField val categoryIndex: Int
) : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        when (categoryIndex) {
            0, 1, 2 -> {
                val session = p1 as TextContextMenuSession
                val provider = p2 as TextContextMenuDataProvider
                val callback = p3 as () -> Unit
                val composer = p4 as Composer
                val changed = (p5 as Int).toInt()
                var dirty = changed
                // If the caller left session's two-bit slot empty, bit 8 picks changedInstance
                // over changed. The answer fills the slot with 4 (changed) or 2 (same).
                if ((changed and 6) == 0) {
                    dirty = dirty or (if ((changed and 8) == 0) {
                        composer.changed(session)
                    } else {
                        composer.changedInstance(session)
                    }).let { if (it) {
                        4
                    } else {
                        2
                    } }
                }
                // Provider uses slot 0x30, with bit 0x40 choosing instance comparison. The slot is
                // filled with 32 or 16.
                val providerBits = dirty and 0x30
                var flags = dirty
                if (providerBits == 0) {
                    flags = dirty or (if ((dirty and 0x40) == 0) {
                        composer.changed(provider)
                    } else {
                        composer.changedInstance(provider)
                    }).let { if (it) {
                        32
                    } else {
                        16
                    } }
                }
                // Callback uses slot 0x180 and is always compared by instance, giving 256 or 128.
                val callbackBits = flags and 0x180
                if (callbackBits == 0) {
                    flags = flags or if (composer.changedInstance(callback)) 256 else 128
                }
                // Mask 0x493 keeps bit 1, the three slots' low bits and bit 1024. The first
                // argument is false only when the result is exactly 1170, i.e. session 2, provider
                // 16, callback 128 and bit 1024 set with bit 1 clear. For example, flags 0x492
                // gives false.
                if (composer.shouldExecute((flags and 0x493) != 1170, flags and 1)) {
                    // Masking with 0x3fe passes on bits 1 through 9 and drops bit 1 and everything
                    // from 1024 up.
                    c(session, provider, callback, composer, flags and 0x3fe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val button = p1 as NavigationButton
                val flag = p2 as Boolean
                val text = p3 as String
                val composer = p4 as Composer
                val changed = (p5 as Int).toInt()
                // The first argument is false only when bit 1024 is set and bit 1 is clear. For
                // example, changed 1024 gives false and 1025 gives true.
                if (composer.shouldExecute((changed and 1025) != 1024, changed and 1)) {
                    AutoSelectRestaurantScreen(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val context = p1 as Context
                val res = p2 as ResolveInfo
                val editable = p3 as Boolean
                val range = p4 as CharSequence
                val textRange = p5 as TextRange

                // TextRange.min and max order the ends, so a backward selection such as 7..3 still
                // takes characters 3 to 6.
                val text = range.subSequence(textRange.min, textRange.max).toString()
                val intent = ProcessTextApi23Impl.createProcessTextIntentForResolveInfo(res, editable)
                intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                context.startActivity(intent)
            }
        }
    }
}
