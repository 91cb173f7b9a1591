/*
 * Returns one value chosen by index. Cases 0 and 6 to 29 forward to static calls on Braze in-app
 * message classes. Cases 1 and 2 return Unit, 3 returns a new OkHttpClient and 4 returns null.
 * Case 5 builds an ImmLeaksCleaner from private fields of InputMethodManager. The class keeps no
 * state beyond index, so every invoke repeats its work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.models.inappmessage.InAppMessageControl
import com.braze.models.inappmessage.InAppMessageHtmlBase
import com.braze.ui.inappmessage.`InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import java.lang.reflect.Field
import okhttp3.OkHttpClient

class LazyDependencyProvider(private val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        // Cases that forward to a library call return that call's result as it is, without
        // checking or converting it.
        0 -> IInAppMessageBackEventListener
            .b()

        1 -> Unit

        2 -> Unit

        // Each call creates a separate client with default settings and its own connection pool
        // and dispatcher.
        3 -> OkHttpClient()

        4 -> null

        // Reads InputMethodManager's hidden fields; falls back when they are missing.
        5 -> run {
            val mServedViewField: Field
            val mNextServedViewField: Field
            val mHField: Field

            // getDeclaredField throws NoSuchFieldException when a field is absent on the running
            // platform. Only that exception is caught, so any other reflection failure reaches the
            // caller.
            try {
                mServedViewField = InputMethodManager::class
                    .java
                    .getDeclaredField(
                        "mServedView"
                    )
                        .apply {
                            // These fields are private, so access must be enabled before the
                            // cleaner can read them; the same step follows the other two lookups.
                            isAccessible = true
                        }

                mNextServedViewField = InputMethodManager::class
                    .java
                    .getDeclaredField(
                        "mNextServedView"
                    )
                        .apply {
                            isAccessible = true
                        }

                mHField = InputMethodManager::class
                    .java
                    .getDeclaredField(
                        "mH"
                    )
                        .apply {
                            isAccessible = true
                        }

                // This line is reached only when all three lookups succeed. The constructor takes
                // mH first, then mServedView, then mNextServedView, which differs from the lookup
                // order.
                ImmLeaksCleaner.ValidCleaner(
                    mHField!!,
                    mServedViewField!!,
                    mNextServedViewField!!
                )
            } catch (_: NoSuchFieldException) {
                // If even one field is missing, the ones already found are dropped and the shared
                // FailedInitialization object is returned instead of a cleaner.
                ImmLeaksCleaner.FailedInitialization
            }
        }

        6 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
            .d()

        7 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
            .a()

        8 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
            .c()

        9 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
            .b()

        10 -> InAppMessageBase
            .l()

        11 -> InAppMessageBase
            .e()

        12 -> InAppMessageBase
            .c()

        13 -> InAppMessageBase
            .g()

        14 -> InAppMessageBase
            .h()

        15 -> InAppMessageBase
            .f()

        16 -> InAppMessageBase
            .k()

        17 -> InAppMessageBase
            .i()

        18 -> InAppMessageBase
            .b()

        19 -> InAppMessageControl
            .o()

        20 -> InAppMessageControl
            .n()

        21 -> InAppMessageControl
            .m()

        22 -> InAppMessageControl
            .p()

        23 -> InAppMessageFullView
            .l()

        24 -> InAppMessageFullView
            .k()

        25 -> InAppMessageFullView
            .i()

        26 -> InAppMessageHtmlBase
            .n()

        27 -> InAppMessageHtmlBase
            .m()

        // Every index not listed, including 29, negatives and values above 29, falls through to
        // InAppMessageHtmlBaseView.c().
        28 -> InAppMessageHtmlBase
            .q()

        else -> InAppMessageHtmlBaseView
            .c()
    }
}
