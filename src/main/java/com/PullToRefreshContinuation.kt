@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

/**
 * Returns only after h(0f) completes; nothing else runs here.
 */
suspend fun PullToRefreshModifierNode.pullToRefreshContinuation() {
    h(0f)
}
