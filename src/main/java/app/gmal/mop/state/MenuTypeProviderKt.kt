/*
 * Defines the Long attribute key for the menu type and a serializer that pairs it with the Long
 * serializer.
 */
@file:JvmName("MenuTypeProviderKt")

package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.serializer

val menuTypeAttribute = AttributeKey<Long>("MenuType")


val menuTypeAttributeSerializer = AttributeKeySerializer(
    key = menuTypeAttribute,
    serializer = Long.serializer()
)
