/*
 * Maps content kinds to keys. Each key is the constant name split at capitals and lowercased, so
 * ScannedQrCode gives "scanned qr code". Keys are distinct within this enum, but "link", "button"
 * and "alert" also appear in ComponentType or DisplayType, so a key alone does not show which enum
 * it came from.
 */
package com.ralnotra.repository.analytics.generated

enum class ContentType(val key: String){
	ConsentLink("consent link"),
	Link("link"),
	Banner("banner"),
	BagBar("bag bar"),
	Button("button"),
	Toggle("toggle"),
	ActionCard("action card"),
	SomeCard("some card"),
	OpeningHours("opening hours"),
	Contact("contact"),
	DealsFilter("deals filter"),
	RestaurantsFilter("restaurants filter"),
	RewardsFilter("rewards filter"),
	MainMenu("main menu"),
	Hero("hero"),
	NewsCard("news card"),
	Checkbox("checkbox"),
	Copy("copy"),
	Stack("stack"),
	ShortcutCard("shortcut card"),
	VideoHeroBanner("video hero banner"),
	VideoBanner("video banner"),
	MapCard("map card"),
	Pin("pin"),
	SwipeToSelect("swipe to select"),
	FullscreenSplashBanner("fullscreen splash banner"),
	HalfscreenSplashBanner("halfscreen splash banner"),
	Test("test"),
	ListItem("list item"),
	Prompt("prompt"),
	EmptyState("empty state"),
	Snackbar("snackbar"),
	SeeActiveDeals("see active deals"),
	SystemDialog("system dialog"),
	ScannedQrCode("scanned qr code"),
	UsedQrCode("used qr code"),
	SocialMediaCard("social media card"),
	Animation("animation"),
	Alert("alert"),
	/**
	 * Has its own key, separate from OpeningHours: the singular form here and the plural there.
	 */
	OpeningHourItem("opening hour item"),
	InlineMessage("inline message"),
	QrCode("qr code"),
	BarCode("bar code"),
	DealCode("deal code"),
	MoreMenu("more menu"),
	ListItemButton("list item button"),
	PopupList("popup list"),
	AlertButton("alert button"),
	Picker("picker"),
}
