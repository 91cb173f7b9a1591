/*
 * A consent group button: its label and whether it accepts or rejects all.
 */
package com.ralnotra.repository.c3consent.model

data class ConsentTrackerGroupButton(
    val text: String,
    val type: Type,
) {
    enum class Type {
        ACCEPT_ALL,
        REJECT_ALL
    }
}
