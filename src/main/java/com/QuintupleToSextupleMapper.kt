/*
 * Repackages a quintuple as a sextuple, casting the first four components to nullable lists and
 * the fifth to a nullable payment method, then appending flag as the sixth.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod

import mcdonalds.dataprovider.tuple.Quintuple
import mcdonalds.dataprovider.tuple.Sextuple

fun quintupleToSextuple(
    quintuple: Quintuple<*, *, *, *, *>,
    flag: Boolean,
): Sextuple<List<*>?, List<*>?, List<*>?, List<*>?, SelectedPaymentMethod?, Boolean> {
    val (t1, t2, t3, t4, t5) = quintuple
    return Sextuple(
        first = t1 as List<*>?,
        second = t2 as List<*>?,
        third = t3 as List<*>?,
        fourth = t4 as List<*>?,
        fifth = t5 as SelectedPaymentMethod?,
        sixth = flag
    )
}
