/*
 * Maps two offer kinds to lowercase keys, which AddMethod's Deal and Reward also use.
 */
package com.ralnotra.repository.analytics.generated

enum class ActivityOfferType(val key: String){
	Deal("deal"),
	Reward("reward"),
}
