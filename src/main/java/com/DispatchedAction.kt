package com

// Every mode runs [action] alike.
class DispatchedAction(
    val mode: Int,
    val action: Function0<Any>,
) : Runnable {
    /**
     * Whatever action returns is discarded.
     */
    override fun run() {
        action.invoke()
    }
}
