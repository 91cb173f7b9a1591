/*
 * Lists label types; only one value exists, ExpiringSoon, carrying no data.
 */
package com.ralnotra.repository.deals.models

enum class DealsLabelType {
    ExpiringSoon,
}
