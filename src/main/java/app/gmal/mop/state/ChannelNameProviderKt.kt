/*
 * Defines the String attribute key that holds the selected channel name. It also defines a
 * serializer that pairs that key with the String serializer, so the attribute's value can be
 * serialized.
 */
@file:JvmName("ChannelNameProviderKt")

package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.serializer

@Deprecated(
    "Ongoing migration from app global state, move to module state",
    ReplaceWith("RestaurantCatalogAttributes.currentChannel")
)
val channelNameAttribute = AttributeKey<String>("ChannelName")

@Deprecated(
    "Ongoing migration from app global state, move to module state",
    ReplaceWith("RestaurantCatalogAttributes.channelNameAttributeSerializer")
)
val channelNameAttributeSerializer = AttributeKeySerializer(
    key = channelNameAttribute,
    serializer = String.serializer()
)
