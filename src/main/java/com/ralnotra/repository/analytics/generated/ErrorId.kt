/*
 * Maps error identifiers to keys formed by splitting each constant name at capitals and
 * lowercasing it, so NoPickupRestaurantInLocation gives "no pickup restaurant in location". All
 * keys are distinct, and name still returns the camel-case form.
 */
package com.ralnotra.repository.analytics.generated

enum class ErrorId(val key: String){
	PickupUnavailable("pickup unavailable"),
	NoPickupRestaurantInLocation("no pickup restaurant in location"),
	/**
	 * Breakfast, lunch and dinner each have a separate ended entry; nothing here links them to
	 * DayPart.
	 */
	BreakfastEnded("breakfast ended"),
	LunchEnded("lunch ended"),
	DinnerEnded("dinner ended"),
	RestaurantClosed("restaurant closed"),
	DeliveryUnavailable("delivery unavailable"),
	ReorderUnavailable("reorder unavailable"),
	TooManyItems("too many items"),
	SelectPodToContinue("select pod to continue"),
	PickupOptionUnavailable("pickup option unavailable"),
	BlankFields("blank fields"),
	AccountLimitReached("account limit reached"),
	InvalidEmail("invalid email"),
	InvalidVerificationCode("invalid verification code"),
	GeneralError("general error"),
	CurbsideNumberUnavailable("curbside number unavailable"),
	TableNumberUnavailable("table number unavailable"),
	/**
	 * Reached and close are two distinct entries whose keys differ only in the last word.
	 */
	MaxItemsInBagReached("max items in bag reached"),
	MaxItemsInBagClose("max items in bag close"),
	RestaurantUnavailable("restaurant unavailable"),
	/**
	 * Items, offers and selected items each have separate single and multiple unavailable entries.
	 */
	ItemUnavailable("item unavailable"),
	MultipleItemsUnavailable("multiple items unavailable"),
	OfferUnavailable("offer unavailable"),
	MultipleOffersUnavailable("multiple offers unavailable"),
	SelectedItemUnavailable("selected item unavailable"),
	MultipleSelectedItemsUnavailable("multiple selected items unavailable"),
	OfferLimitExceeded("offer limit exceeded"),
	AddMoreToMeetDiscountRequirement("add more to meet discount requirement"),
	NotAbleToCompleteAction("not able to complete action"),
	AddMoreToMeetDeliveryMinimum("add more to meet delivery minimum"),
	UnableToAddToBag("unable to add to bag"),
	DaytimeUnavailable("daytime unavailable"),
	IngredientUnavailable("ingredient unavailable"),
	ProductUnavailable("product unavailable"),
	/**
	 * The three limit-reached keys differ only in their first word: item, sauce and ingredient.
	 */
	ItemLimitReached("item limit reached"),
	SauceLimitReached("sauce limit reached"),
	IngredientLimitReached("ingredient limit reached"),
}
