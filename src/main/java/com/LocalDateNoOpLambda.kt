package com

import java.time.LocalDate
import kotlin.jvm.internal.Lambda

/**
 * Date callback that ignores the given date.
 */
class LocalDateNoOpLambda(arity: Int) : Lambda<Unit>(arity), Function1<LocalDate, Unit> {

    override fun invoke(it: LocalDate) = Unit

    /**
     * One shared instance serves every caller, because the lambda keeps no state.
     */
    companion object {
        @JvmField
        val INSTANCE = LocalDateNoOpLambda(1)
    }
}
