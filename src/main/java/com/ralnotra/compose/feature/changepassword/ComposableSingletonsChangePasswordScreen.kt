/*
 * Holds one composable lambda, created once, whose body comes from ComposeLambdaDispatcher8(29),
 * and exposes it as BoxScope content for the change password screen.
 */
package com.ralnotra.compose.feature.changepassword

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposeLambdaDispatcher8

object ComposableSingletonsChangePasswordScreen {
    /**
     * The false argument makes this lambda untracked, so it is not recomposed as tracked content.
     */
    val lambda: ComposableLambda = composableLambdaInstance(1030200286, false, ComposeLambdaDispatcher8(29))

    @Suppress("UNCHECKED_CAST")
    internal val lambda1030200286: Function3<BoxScope, Composer, Int, Unit>
        get() = lambda as Function3<BoxScope, Composer, Int, Unit>
}
