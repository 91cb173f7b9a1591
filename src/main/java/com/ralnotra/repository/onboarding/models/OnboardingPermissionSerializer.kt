/*
 * Serializes OnboardingPermissions by passing every call to one EnumWithDefaultSerializer, so
 * decoding, encoding and the descriptor all come from that single shared instance.
 */
package com.ralnotra.repository.onboarding.models

import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OnboardingPermissionSerializer :
    KSerializer<OnboardingPermissions> {
    /**
     * Built once with serial name "Permission", Unknown as its default value and the full entries
     * list; the three overrides below only delegate to it.
     */
    val enumSerializer =
        EnumWithDefaultSerializer<OnboardingPermissions>(
            "Permission",
            OnboardingPermissions.Unknown,
            OnboardingPermissions.entries
        )

    override fun deserialize(decoder: Decoder): OnboardingPermissions =
        enumSerializer.deserialize(decoder)
    override fun serialize(encoder: Encoder, value: OnboardingPermissions) {
        enumSerializer.serialize(encoder, value)
    }

    override val descriptor: SerialDescriptor
        get() = enumSerializer.descriptor
}
