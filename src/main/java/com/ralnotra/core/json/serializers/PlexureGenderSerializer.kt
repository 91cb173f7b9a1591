/*
 * Gender codec using "m"/"f"; Unknown encodes as an empty string.
 */
package com.ralnotra.core.json.serializers

class PlexureGenderSerializer : GenderSerializer("m", "f")
