/*
 * A string callback that ignores every value it receives.
 */
package com

import kotlin.Unit

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally empty.
    }
}
