/*
 * One invoke serves many call sites. caseIndex picks a body that either applies the captured text
 * to a receiver of a case-specific type (a ktor HeadersBuilder, AnalyticsEventData, a
 * SemanticsPropertyReceiver or an SQLiteConnection) or compares text against the receiver. Setter
 * bodies return Unit, comparison bodies return a Boolean, and cases 5 to 8 return whatever the
 * DependencyDao_Impl call returns.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.DependencyDao_Impl
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import io.ktor.http.HeadersBuilder
import kotlin.Pair

class StringArgumentAction(
    private val text: String?,
    // Selects which of the merged bodies runs for the given receiver.
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            // Appends the fixed client header with text as its value. A null text throws
            // NullPointerException here, and the same happens in every branch below that uses
            // text!!.
            0, 1, 2 -> {
                (receiver as HeadersBuilder).append("x-plexure-client", text!!)
                Unit
            }

            // Tags the analytics event as coming from the deals plugin and uses text as the plugin
            // method value.
            3 -> {
                with(receiver as AnalyticsEventData) {
                    param(
                        AnalyticsParameters.PluginName,
                        AnalyticsParameters.PluginName.DEALS,
                    )
                    param(
                        AnalyticsParameters.PluginMethod,
                        AnalyticsParameters.PluginMethod.Value(text!!),
                    )
                }
                Unit
            }

            4 -> {
                (receiver as SemanticsPropertyReceiver).paneTitle = text!!
                Unit
            }

            5 -> DependencyDao_Impl.c(text, receiver as SQLiteConnection)
            6 -> DependencyDao_Impl.a(text, receiver as SQLiteConnection)
            7 -> DependencyDao_Impl.d(text, receiver as SQLiteConnection)
            8 -> DependencyDao_Impl.e(text, receiver as SQLiteConnection)
            // A null text becomes an empty description instead of throwing.
            9 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = text ?: ""
                Unit
            }

            // Returns true when the pair's first element equals text. For example, Pair("a", 1)
            // with text "a" gives true.
            10 -> (receiver as Pair<*, *>).first == text
            11 -> {
                (receiver as SemanticsPropertyReceiver).heading()
                receiver.contentDescription = text!!
                Unit
            }

            // Cases 12, 13 and 16 share the same effect: they describe the element with text and
            // announce it as an image.
            12, 13 -> {
                receiver as SemanticsPropertyReceiver
                receiver.contentDescription = text!!
                receiver.role = Role.Image
                Unit
            }

            14, 17, 20 -> {
                (receiver as SemanticsPropertyReceiver).testTag = text!!
                Unit
            }

            15, 22, 23 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = text ?: ""
                Unit
            }

            16 -> {
                receiver as SemanticsPropertyReceiver
                receiver.contentDescription = text!!
                receiver.role = Role.Image
                Unit
            }

            18 -> {
                receiver as SemanticsPropertyReceiver
                receiver.role = Role.Button
                receiver.contentDescription = text!!
                Unit
            }

            19 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = text!!
                Unit
            }

            21 -> {
                receiver as SemanticsPropertyReceiver
                receiver.contentDescription = text!!
                receiver.role = Role.Button
                Unit
            }

            // Sets the description only when text is non-null, so a null text leaves the
            // description unset instead of throwing.
            24, 25 -> {
                receiver as SemanticsPropertyReceiver
                if (text != null) {
                    receiver.contentDescription = text
                }
                Unit
            }

            26 -> {
                receiver as SemanticsPropertyReceiver
                receiver.role = Role.Button
                receiver.contentDescription = text!!
                Unit
            }

            // Sets the pane title from text and pins traversalIndex to 0f. Accessibility traversal
            // visits siblings with lower indexes first.
            27 -> {
                receiver as SemanticsPropertyReceiver
                receiver.paneTitle = text!!
                receiver.traversalIndex = 0f
                Unit
            }

            else -> (receiver as String?) == text
        }
    }
}
