/*
 * Contract for enums whose JSON form is their serialName string.
 */
package com.ralnotra.core.json

interface GmalApiResponseEnum {
    val serialName: String
}
