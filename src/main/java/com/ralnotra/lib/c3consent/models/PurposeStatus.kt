package com.ralnotra.lib.c3consent.models

/**
 * PurposeStatus
 *
 * @property status
 */
enum class PurposeStatus(private val status: Int) {
    GIVEN(1),
    NOT_GIVEN(0),
    HAS_NOT_BEEN_COLLECTED(-1);


    /**
     * fromStatus maps null or any code other than 1, 0 or -1 to HAS_NOT_BEEN_COLLECTED, so 2 gives
     * HAS_NOT_BEEN_COLLECTED.
     */
    companion object {
        /**
         * From status
         *
         * @param status   Integer status
         * @return         Enum value for status
         */
        fun fromStatus(status : Int? ): PurposeStatus =
            entries.firstOrNull { it.status == status } ?: HAS_NOT_BEEN_COLLECTED

    }

}
