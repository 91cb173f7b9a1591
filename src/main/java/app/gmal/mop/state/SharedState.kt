/*
 * Declares the boolean attribute key for the large-order flag.
 */
package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

val largeOrderAttribute = AttributeKey<Boolean>("IsLargeOrder")
