/*
 * Acts as one no-argument function whose behavior is picked by caseIndex, with every case reading
 * the same captured argument list. Some cases work locally: they return a size, cast an element,
 * read a KType classifier, trim a list or format a label. The rest hand the whole list to static
 * helpers from other libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.braze.managers.BrazeGeofenceManager
import com.braze.storage.SdkMetadataDataStoreProvider
import io.ktor.http.Url
import kotlin.reflect.KType
import okhttp3.Handshake

public class DispatchingFunction(public val arguments: List<*>, public val caseIndex: Int) : Function0<Any?> {

    public override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> {
                // Only the list size is used here, not the elements.
                NumberTextFormatter.wrap(arguments.size, "Bag updated (", "):")
            }
            1 -> {
                BrazeGeofenceManager.j(arguments)
            }
            2 -> {
                // Needs at least three elements, with the third an Int; otherwise indexing or the
                // cast throws.
                arguments[2] as Int
            }
            3 -> {
                arguments[2] as Int
            }
            4 -> {
                arguments[2] as Int
            }
            5 -> {
                Handshake.Companion.b(arguments)
            }
            6 -> {
                Handshake.Companion.a(arguments)
            }
            7 -> {
                arguments.size
            }
            8 -> {
                arguments.size
            }
            9 -> {
                SdkMetadataDataStoreProvider.Companion.e(arguments)
            }
            10 -> {
                // An empty list throws on indexing, and a first element that is not a KType throws
                // ClassCastException.
                val it: KType = arguments[0] as KType
                it.classifier
            }
            11 -> {
                val it: KType = arguments[0] as KType
                it.classifier
            }
            12 -> {
                arguments.size
            }
            13 -> {
                arguments.size
            }
            14 -> {
                val companion: Url.Companion = Url.Companion
                // Drops a leading and a trailing empty segment
                if (arguments.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    // Every element must be a CharSequence. Example: ["", "a", "b", ""] gives
                    // subList(1, 3) = ["a", "b"]. A lone [""] keeps start 0 because size is not
                    // above 1, and end becomes 0, giving an empty list. ["", ""] gives subList(1,
                    // 1), also empty.
                    arguments.subList(
                        if ((arguments.first() as CharSequence).length == 0 && arguments.size > 1)
                            1
                        else
                            0,
                        if ((arguments.last() as CharSequence).length == 0)
                            arguments.lastIndex
                        else
                            arguments.lastIndex + 1
                    )
                }
            }
            15 -> {
                return bo.app.a0.b(arguments)
            }
            16 -> {
                return bo.app.g8.a(arguments)
            }
            17 -> {
                return bo.app.h2.a(arguments)
            }
            18 -> {
                return bo.app.hc.c(arguments)
            }
            19 -> {
                return bo.app.mg.b(arguments)
            }
            20 -> {
                return bo.app.mg.c(arguments)
            }
            21 -> {
                return bo.app.mg.d(arguments)
            }
            else -> {
                // Catches 22 and above as well as any negative index.
                return bo.app.u7.a(arguments)
            }
        }
    }
}
