/*
 * Descriptor pairing a module's key with a factory taking the application and config block.
 */
package app.gmal.mop

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

interface Module<TModule : Any, out TConfig : Any> {
    val key: AttributeKey<TModule>

    fun create(app: GmalMopApplication, configure: TConfig.() -> Unit): TModule
}
