package com

/**
 * Lambda implementation that ignores an integer argument and returns null.
 */
class IgnoreIntLambda : (Int) -> Any? {
    override fun invoke(value: Int): Any? = null
    
    companion object {
        /**
         * The lambda holds no state, so one shared instance serves every caller.
         */
        val INSTANCE = IgnoreIntLambda()
    }
}
