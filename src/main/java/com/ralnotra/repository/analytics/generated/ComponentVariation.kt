/*
 * Maps component variations to lowercase key strings. Read key rather than name for the string
 * form: name returns the constant as written, such as LargePrimary rather than "large primary".
 */
package com.ralnotra.repository.analytics.generated

enum class ComponentVariation(val key: String){
	FourIcon("four icon"),
	PickupAfterAnimation("pickup after animation"),
	Small("small"),
	Large("large"),
	LargePrimary("large primary"),
	LargeSecondary("large secondary"),
	MediumSecondary("medium secondary"),
	MediumSecondaryJustified("medium secondary justified"),
	XsSecondary("xs secondary"),
	/**
	 * This is the only key joined by a hyphen rather than a space.
	 */
	TwoTab("two-tab"),
	Bonus("bonus"),
	LinksWithUnderlineOnly("links with underline only"),
	CriticalError("critical error"),
	Form("form"),
	Text("text"),
	/**
	 * Its key uses an ampersand in place of the word joining price and calories.
	 */
	MealPriceCalories("meal price & calories"),
	XsPrimary("xs primary"),
	Default("default"),
	Warning("warning"),
	SingleSelect("single select"),
	LargeSecondaryJustified("large secondary justified"),
	FullSheet("full sheet"),
	Favorite("favorite"),
	DualFullWidth("dual full width"),
	LargePrimaryJustified("large primary justified"),
	NativeOff("native off"),
	MediumPrimary("medium primary"),
	UnderlineOnly("underline only"),
}
