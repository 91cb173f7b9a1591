/*
 * Coroutine body that copies the order wall's warning banner text into warningBanner when the
 * current state is an OrderWall with a banner; otherwise the previous text stays.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralnotra.core.Banner
import com.ralnotra.presentation.c3orderwall.C3OrderWallState
import kotlinx.coroutines.CoroutineScope

class WarningBannerLambda(
    @JvmField val orderWallState: State<*>,
    @JvmField val warningBanner: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope)
    {
        // Any other state type gives null here.
        val orderWall: C3OrderWallState.OrderWall? = orderWallState.value as? C3OrderWallState.OrderWall
        val banner: Banner? = orderWall?.warningBanner
        if (banner != null)
        {
            warningBanner.value = banner.text
        }
    }
}
