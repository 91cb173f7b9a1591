/*
 * Runs one of five unrelated zero-argument actions chosen by mode. It reads its receiver and two
 * arguments from untyped fields through casts, so a mismatched argument throws ClassCastException
 * when the function is invoked. Modes 0 and 1 read or write a map entry, mode 2 applies layout
 * constraints and mode 3 starts a delayed transition. Any other mode runs a query and returns its
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.CancellationSignal
import android.view.ViewGroup
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.util.fastForEach
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State
import androidx.fragment.app.h
import androidx.sqlite.db.SupportSQLiteQuery
import co.touchlab.stately.collections.ConcurrentMutableMap
import io.sentry.android.sqlite.SentrySupportSQLiteDatabase

class MultiActionLambda(
    private val mode: Int,
    private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : () -> Any? {

    /**
     * Stores the transition as firstArg and the view group as secondArg, the order in which branch
     * 3 reads them back.
     */
    constructor(viewGroup: ViewGroup, transitionImpl: h, transition: Any?) : this(3, transitionImpl, transition, viewGroup)

    override operator fun invoke(): Any? = when (mode) {
        // getOrPut treats a key mapped to null as absent, so the factory runs again for that key
        // and replaces the null.
        0 -> (target as ConcurrentMutableMap<Any?, Any?>).a.getOrPut(firstArg) {
            (secondArg as (Any?) -> Any?)(firstArg)
        }
        1 -> {
            (target as ConcurrentMutableMap<Any?, Any?>).a.put(firstArg, secondArg)
        }
        2 -> {
            val state = firstArg as State
            val layerBlockState = secondArg as LayerBlockState
            (target as List<Measurable>).fastForEach { measurable ->
                val child = measurable.parentData as? ConstraintLayoutIdData
                if (child != null) {
                    val scope =
                        ConstrainScope(child.ref.id)
                    child.constrain(scope)
                    scope.applyTo(state)
                }
                // The entry is added even when child is null, so idDataList gains exactly one
                // entry per measurable, in order.
                layerBlockState.idDataList.add(child)
            }
            Unit
        }
        3 -> {
            (target as h).f.beginDelayedTransition(
                secondArg as ViewGroup,
                firstArg,
            )
            Unit
        }
        else -> (target as SentrySupportSQLiteDatabase).a.query(
            firstArg as SupportSQLiteQuery?,
            secondArg as CancellationSignal?,
        )
    }
}
