/*
 * Maps Gender to and from a string using serial names that each subclass supplies for its API.
 * Decoding is forgiving: any string other than the male or female name, including the unknown
 * name, becomes Gender.Unknown.
 */
package com.ralnotra.core.json.serializers

import com.ralnotra.core.account.models.Gender
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Unfortunately since our Gender class is used with a bunch of different serial "names", we can't just use @Serializable or @SerialName
open class GenderSerializer(
    private val maleSerialName: String,
    private val femaleSerialName: String,
    private val unknownSerialName: String = ""
) : KSerializer<Gender> {

    override val descriptor = PrimitiveSerialDescriptor("Gender", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Gender {
        return when (decoder.decodeString()) {
            // Male is checked first, so if both names were equal every match would decode as Male.
            maleSerialName -> Gender.Male
            femaleSerialName -> Gender.Female
            else -> Gender.Unknown
        }
    }

    override fun serialize(encoder: Encoder, value: Gender) {
        val serialName = when (value) {
            Gender.Male -> maleSerialName
            Gender.Female -> femaleSerialName
            // Without an unknownSerialName argument, Unknown encodes as "", which decodes back to
            // Unknown.
            Gender.Unknown -> unknownSerialName
        }
        encoder.encodeString(serialName)
    }
}
