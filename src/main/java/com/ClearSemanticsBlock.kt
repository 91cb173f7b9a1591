/*
 * Bundles many unrelated one-argument lambdas into one class. The constructor's type picks a
 * branch, and invoke casts its argument to whatever that branch needs. The branches build 700 ms
 * fades, read a back-stack entry id, walk a View's parent or its navigation tag, set Compose
 * semantics, set navigation or JSON builder flags, run a held action, or write Timber logs.
 * Several branches ignore the argument and return Unit or true.
 */
package com

import android.view.View
import android.view.ViewParent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.gmal.mop.mcd.order.OrderPromotion
import java.lang.ref.WeakReference
import kotlinx.serialization.json.JsonBuilder
import timber.log.Timber

// Runs one of several small blocks, chosen by [type].
class ClearSemanticsBlock(val type: Int) : (Any?) -> Any? {
    /**
     * A cast fails when the argument does not match the branch, so each instance should only be
     * called with the one kind of value its type expects.
     */
    override fun invoke(value: Any?): Any? = when (type) {
        0 -> fadeOut(tween(700))
        1 -> fadeIn(tween(700))
        2 -> fadeOut(tween(700))
        3 -> fadeIn(tween(700))
        4 -> (value as NavBackStackEntry).id
        5 -> fadeOut(tween(700))
        6 -> fadeIn(tween(700))
        7 -> fadeOut(tween(700))
        8 -> fadeIn(tween(700))
        9 -> fadeOut(tween(700))
        10 -> fadeOut(tween(700))
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> {
            val parent: ViewParent? = (value as View).parent
            // Returns the parent only if it is itself a View. A missing parent, or one that is not
            // a View, gives null.
            if (parent is View) parent else null
        }
        15 -> {
            val tag = (value as View).getTag(androidx.navigation.R.id.nav_controller_view_tag)
            // The nav controller tag may be stored directly or wrapped in a WeakReference. A
            // cleared reference or any other tag yields null.
            when (tag) {
                is WeakReference<*> -> tag.get() as NavController?
                is NavController -> tag
                else -> null
            }
        }
        16 -> {
            (value as SemanticsPropertyReceiver).invisibleToUser()
            Unit
        }
        17 -> Unit
        18 -> {
            (value as SemanticsPropertyReceiver).role = Role.Tab
            Unit
        }
        19 -> true
        20 -> Unit
        21 -> {
            (value as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        22 -> Unit
        23 -> {
            (value as ActionHolder).action?.invoke()
            Unit
        }
        24 -> Unit
        25 -> {
            val builder = value as JsonBuilder
            // Lets the resulting Json accept non-strict syntax and skip fields it has no property
            // for.
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            Unit
        }
        26 -> {
            Timber.tag("AppInspect").e("OfferDetail - Failed to load image and colors. " + value)
            Unit
        }
        27 -> {
            val promotion = value as OrderPromotion
            Timber.d("orderPromotion emitted: %s (expireDate=%s)", promotion, promotion.expiryLabel)
            Unit
        }
        28 -> Unit
        else -> {
            Timber.tag("OfferDetail").d("Promotion loaded: " + value)
            Unit
        }
    }
}
