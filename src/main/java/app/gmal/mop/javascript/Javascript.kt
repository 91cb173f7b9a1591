/*
 * Holds one lazily created JavascriptContext for an application and destroys it on dispose. The
 * companion registers the class as a module under the "Javascript" key. getContext creates the
 * context on first use and returns that same context on later calls until dispose.
 */
package app.gmal.mop.javascript

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.Module

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Disposable

import java.util.ConcurrentModificationException

class Javascript : Disposable {

    private var disposed: Boolean = false

    internal var ref: JavascriptContext? = null

    /**
     * Destroys any stored context and marks the object disposed. A second call finds ref null and
     * destroys nothing.
     */
    override fun dispose() {
        val ref = ref
        ref?.destroy()
        this.ref = null
        disposed = true
    }

    internal fun getContext(): JavascriptContext {
        // After dispose, every call fails with IllegalStateException because the flag is never
        // reset.
        check(!disposed) { "Javascript is disposed" }
        val ref = ref
        if (ref == null) {
            val context = JavascriptContext()
            // The field is read again after construction. A non-null value here makes this call
            // throw rather than return either context.
            if (this.ref == null) {
                this.ref = context
                return context
            }
            // Another context was stored meanwhile; drop the one just created.
            try {
                context.destroy()
            } catch (e: Throwable) {
                // ignored
            }
            throw ConcurrentModificationException("Could not create SharedJavascriptContext")
        }
        return ref
    }

    companion object : Module<Javascript, Unit> {

        override val key: AttributeKey<Javascript> = AttributeKey("Javascript")

        /**
         * The Unit configure block is ignored, and each call returns a fresh instance.
         */
        override fun create(app: GmalMopApplication, configure: Unit.() -> Unit): Javascript {
            return Javascript()
        }
    }
}
