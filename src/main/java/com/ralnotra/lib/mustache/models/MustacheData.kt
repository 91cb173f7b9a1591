/*
 * Holds the user fields a Mustache template can use; toMap exposes each under a key equal to its
 * property name.
 */
package com.ralnotra.lib.mustache.models

data class MustacheData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val birthDay: String,
    val isBirthDay: Boolean,
    val isMale: Boolean,
    val isFemale: Boolean,
) {
    /**
     * Booleans stay Booleans, so templates can use them as section conditions.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "firstName" to firstName,
            "lastName" to lastName,
            "email" to email,
            "birthDay" to birthDay,
            "isBirthDay" to isBirthDay,
            "isMale" to isMale,
            "isFemale" to isFemale,
        )
    }
}
