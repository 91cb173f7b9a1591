/*
 * Fills a carousel keyline list from an arrangement, with an anchor keyline at each end. Kind 0
 * places the items between the anchors from largest to smallest. Any other kind mirrors the small
 * and medium items around the large ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.carousel.Arrangement
import androidx.compose.material3.carousel.KeylineListScope

class KeylineListBuilder(
    private val startKeyline: Float,
    private val arrangement: Arrangement,
    private val endKeyline: Float,
    private val kind: Int,
) : (KeylineListScope) -> Unit {
    override fun invoke(scope: KeylineListScope) {
        with(scope) {
            // The first and last keylines are anchors and frame every item added between them.
            add(startKeyline, isAnchor = true)

            // Take large 2, medium 1 and small 2 as an example. Kind 0 gives start, L, L, M, S, S,
            // end. Any other kind gives start, S, L, L, S, end.
            if (kind == 0) {
                repeat(arrangement.largeCount) {
                    add(arrangement.largeSize)
                }

                repeat(arrangement.mediumCount) {
                    add(arrangement.mediumSize)
                }

                repeat(arrangement.smallCount) {
                    add(arrangement.smallSize)
                }
            } else {
                // Symmetric layout: half of the small and medium items on each side of the large ones.
                repeat(arrangement.smallCount / 2) {
                    add(arrangement.smallSize)
                }

                // Integer division, so an odd count such as mediumCount 1 adds no medium item on
                // either side.
                repeat(arrangement.mediumCount / 2) {
                    add(arrangement.mediumSize)
                }

                repeat(arrangement.largeCount) {
                    add(arrangement.largeSize)
                }

                repeat(arrangement.mediumCount / 2) {
                    add(arrangement.mediumSize)
                }

                repeat(arrangement.smallCount / 2) {
                    add(arrangement.smallSize)
                }
            }

            add(endKeyline, isAnchor = true)
        }
    }
}
