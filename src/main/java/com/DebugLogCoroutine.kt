@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.compose.ui.utils.DebugLogStorage
import io.ktor.util.seedChannel
import kotlinx.coroutines.delay

// kind picks the action: 0 waits, 1 takes a nonce seed, 2 checks for a positive count, anything else clears the debug log
class DebugLogCoroutine(private val kind:Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg:Any?):Any?{
        when(kind) {
            0-> delay(3000)
            1-> return seedChannel.receive()
            // Throws if arg is null or not a Number.
            2-> return (arg as Number).toInt()>0
            else-> DebugLogStorage.clear()
        }

        // Only the waiting and clearing branches reach this and yield Unit.
        return Unit
    }
}
