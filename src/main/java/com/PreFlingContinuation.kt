/*
 * Awaits the refresh node's onPreFling with packed velocity 0L, returning its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

suspend fun PreFlingContinuation(node: PullToRefreshModifierNode) = node.onPreFling_QWom1Mo(0L)
