/*
 * Tells the two scan code forms apart: short and long.
 */
package com.ralnotra.repository.deals.models

enum class DealsScanCodeType {
    ShortCode, LongCode
}
