/*
 * Zero-argument function holding two captured values, which invoke casts and forwards to one
 * static factory chosen by caseIndex.
 */
package com

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import bo.app.td
import bo.app.x3
import bo.app.xd
import bo.app.y1
import bo.app.y9
import bo.app.yd
import bo.app.yf
import bo.app.yg
import bo.app.zf
import kotlin.jvm.internal.Ref

/** Evaluates one of several two-argument factories, selected by [caseIndex]. */
class LazyFactoryLambda(
    val first: Any?,
    val second: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The casts are not checked against caseIndex: values of the wrong type throw
        // ClassCastException, and every index above 5 takes the final zf branch.
        return when (caseIndex) {
            0 -> x3.a(first as Ref.ObjectRef<*>, second as x3)
            1 -> xd.a(first as yd, second as td)
            2 -> y1.a(first as y1, second as String)
            3 -> yf.a(first as y9, second as String)
            4 -> yf.a(first as String, second as Preferences.Key<*>)
            5 -> yg.a(first as Context, second as yg)
            else -> zf.a(first as String, second as Map<*, *>)
        }
    }
}
