/*
 * Gender codec using "male"/"female"; Unknown is written as an empty string.
 */
package com.ralnotra.core.json.serializers

class AccountTransferGenderSerializer : GenderSerializer("male", "female")
