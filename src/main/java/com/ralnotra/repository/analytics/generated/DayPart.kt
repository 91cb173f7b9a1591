/*
 * Maps three meal periods to lowercase, single-word keys.
 */
package com.ralnotra.repository.analytics.generated

enum class DayPart(val key: String){
	Breakfast("breakfast"),
	Lunch("lunch"),
	Dinner("dinner"),
}
