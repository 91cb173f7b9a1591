/*
 * Gender codec using "male", "female", and "unknown" for Unknown.
 */
package com.ralnotra.core.json.serializers

class AccountRegistrationFieldGenderSerializer : GenderSerializer("male", "female", "unknown")
