/*
 * Maps the two dining choices to lowercase, single-word keys.
 */
package com.ralnotra.repository.analytics.generated

enum class DiningOptionSelected(val key: String){
	Bag("bag"),
	Tray("tray"),
}
