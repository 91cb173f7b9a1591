/*
 * Maps each add method to a lowercase, single-word key string.
 */
package com.ralnotra.repository.analytics.generated

enum class AddMethod(val key: String){
	Menu("menu"),
	Basket("basket"),
	Deal("deal"),
	Reward("reward"),
}
