/*
 * Log levels that encode and decode by serialName, which for every constant here equals the
 * constant's own name.
 */
package com.ralnotra.core.logging

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CommonLogLevel.Serializer::class)
enum class CommonLogLevel(override val serialName: String) : GmalApiResponseEnum {
    VERBOSE("VERBOSE"),
    DEBUG("DEBUG"),
    INFO("INFO"),
    WARNING("WARNING"),
    ERROR("ERROR"),
    DISABLED("DISABLED")
    ;

    /**
     * Delegates all serialization to EnumWithDefaultSerializer, built from the descriptor name,
     * DISABLED and every entry.
     */
    object Serializer :
        KSerializer<CommonLogLevel> by EnumWithDefaultSerializer<CommonLogLevel>(
            "CommonLogLevel",
            DISABLED,
            CommonLogLevel.entries,
        )
}
