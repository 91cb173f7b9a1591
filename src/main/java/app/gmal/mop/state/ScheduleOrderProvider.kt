/*
 * Declares the scheduled-time attribute key and a serializer that binds the key to Kotlin's String
 * serializer.
 */
package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.serializer

val scheduledTimeAttribute = AttributeKey<String>("ScheduledTime")

val scheduledTimeAttributeSerializer = AttributeKeySerializer(scheduledTimeAttribute, String.serializer())
