/*
 * Runs each command on a thread picked by kind. Kind 2 posts to the main looper, 3 starts a new
 * thread, 5 uses Glide's UI-thread post, and every other kind runs inline on the caller.
 */
package com

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.util.Util
import java.util.concurrent.Executor

class ThreadExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            0 -> command.run()
            1 -> command.run()
            2 -> Handler(Looper.getMainLooper()).post(command)
            3 -> Thread(command).start()
            4 -> command.run()
            5 -> Util.postOnUiThread(command)
            else -> command.run()
        }
    }

    companion object {
        val DIRECT_EXECUTOR = ThreadExecutor(1)

        @Volatile
        var INSTANCE: ThreadExecutor? = null
    }
}
