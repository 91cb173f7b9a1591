// onTotalDurationChanged is internal to animation-core
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.Result3A
import androidx.camera.core.UseCase
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.sqlite.SQLiteStatement

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData

import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.encodeURLPath
import io.ktor.http.URLBuilder
import io.ktor.network.sockets.SocketOptions
import io.ktor.util.collections.TreeLike

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/**
 * Bundles several small single-argument lambdas; [kind] selects which one runs.
 */
class AnalyticsEventParams(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts the argument to the type that branch expects, so passing the wrong type
     * throws ClassCastException; kinds that only act on the argument return Unit, and some return
     * true.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 uses the String-returning uppercase, which can turn one character into
            // several, for example "ß" becomes "SS"; an empty string comes back unchanged.
            0 -> (value as String).replaceFirstChar { it.uppercase() }
            // Kinds 1 to 5 use uppercaseChar, which always maps one character to exactly one
            // character.
            1 -> (value as String).replaceFirstChar { it.uppercaseChar() }
            2 -> (value as String).replaceFirstChar { it.uppercaseChar() }
            3 -> (value as String).replaceFirstChar { it.uppercaseChar() }
            4 -> (value as String).replaceFirstChar { it.uppercaseChar() }
            5 -> (value as String).replaceFirstChar { it.uppercaseChar() }
            6 -> {
                // The list must hold at least three Numbers, which are passed in order as floats:
                // [0, -64, 0.5] gives TopAppBarState(0f, -64f, 0.5f).
                val list = value as List<*>
                TopAppBarState(
                    (list[0] as Number).toFloat(),
                    (list[1] as Number).toFloat(),
                    (list[2] as Number).toFloat()
                )
            }
            7 -> {
                // Kinds 7, 10, 11, 16 to 19 and 22 only check the argument's type.
                value as Result3A
                Unit
            }
            // Each call moves the statement forward one row and returns whether a row is now
            // available.
            8 -> (value as SQLiteStatement).step()
            9 -> {
                val change = value as PointerInputChange
                // This is true only when the pointer is down in both the current and the previous
                // event, so it holds during a drag and is false on the first press and on release.
                change.pressed && change.previousPressed
            }
            10 -> {
                value as Offset
                true
            }
            11 -> {
                value as PointerInputChange
                true
            }
            12 -> {
                (value as SeekableTransitionState<*>).onTotalDurationChanged()
                Unit
            }
            13 -> (value as TreeLike).parent
            14 -> {
                // The sequence is built lazily and yields the node itself first, then its
                // descendants.
                val like = value as TreeLike
                sequenceOf(like) + like.descendants()
            }
            15 -> {
                // The loop steps until no rows remain, so the statement is used up, and it
                // collects column 0 of each row.
                val statement = value as SQLiteStatement
                buildSet {
                    while (statement.step()) {
                        // Duplicate values appear once in the set, and toInt drops the high bits
                        // of any Long outside the Int range; a query with no rows gives an empty
                        // set.
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            16 -> {
                value as SocketOptions.UDPSocketOptions
                Unit
            }
            17 -> {
                value as SocketOptions.UDPSocketOptions
                Unit
            }
            18 -> {
                value as SocketOptions.UDPSocketOptions
                Unit
            }
            19 -> {
                value as URLBuilder
                Unit
            }
            // A null argument throws here because of !!; any other value is turned into a string
            // and then path-encoded.
            20 -> value!!.toString().encodeURLPath()
            21 -> {
                val pair = value as Pair<*, *>
                val first = pair.first as String
                // A pair ("q", 5) gives "q=5", and ("flag", null) gives just "flag".
                if (pair.second != null) "$first=${pair.second}" else first
            }
            22 -> {
                value as DateTimeFormatBuilder
                Unit
            }
            23 -> {
                val components = value as DateTimeFormatBuilder.WithDateTimeComponents
                // With the default zero padding the format reads month-day
                // hour:minute:second.fraction with three fraction digits, for example "03-07
                // 14:05:09.250".
                components.monthNumber()
                components.char('-')
                components.day()
                components.char(' ')
                components.hour()
                components.char(':')
                components.minute()
                components.char(':')
                components.second()
                components.char('.')
                components.secondFraction(3)
                Unit
            }
            24 -> {
                val data = value as AnalyticsEventData
                // The screen name and content group both come from the forceUpdate route.
                data.param(AnalyticsParameters.ScreenName, RouteAnalyticsData.forceUpdate.routeName)
                data.param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.forceUpdate.groupName)
                Unit
            }
            25 -> {
                (value as SemanticsPropertyReceiver).heading()
                Unit
            }
            26 -> (value as UseCase).currentConfig
            27 -> {
                (value as UserAgentConfig).agent = "curl/7.61.0"
                Unit
            }
            28 -> {
                val builder = value as ClientPluginBuilder<*>
                // The agent is read once, when this block runs, and later changes to the config do
                // not reach the handler.
                val agent = (builder.pluginConfig as UserAgentConfig).agent
                // Every request made through the plugin gets the captured value as its User-Agent
                // header.
                builder.onRequest { request, _ ->
                    request.header(HttpHeaders.UserAgent, agent)
                }
                Unit
            }
            else -> {
                (value as UserAgentConfig).agent =
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Ubuntu Chromium/70.0.3538.77 Chrome/70.0.3538.77 Safari/537.36"
                // Any kind not matched above, including negative values, sets a fixed
                // browser-style agent string.
                Unit
            }
        }
    }
}
