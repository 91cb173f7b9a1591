/*
 * Names the JavaScript variable t through which time expressions read the given time.
 */
@file:JvmName("ConditionalMenuModificationEvaluatorKt")

package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.javascript.JavascriptName

internal val Variable = JavascriptName("t")
