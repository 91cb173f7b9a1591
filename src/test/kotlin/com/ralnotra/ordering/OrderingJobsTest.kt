package com.ralnotra.ordering

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mobileapp.ScreenReader
import java.time.LocalDate
import java.time.ZoneOffset
import com.ralnotra.mds.address.provider.AddressProviderActivity
import com.ralnotra.mds.view.AccessibleNumberPicker
import com.ralnotra.mobileapp.JobScreens
import com.ralnotra.payment.PaymentActivity
import com.ralnotra.tin.TinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The order section's screens (fragments with views) on top of [JobScreens]' steps. */
abstract class OrderingScreens : JobScreens() {
    /** The shown view whose id is named [id]. */
    protected fun view(id: String): View {
        fun named(v: View) = idName(v) == id
        if (!until { views().any(::named) }) throw AssertionError("no view #$id; the screen shows ${shown()}")
        return views().first(::named)
    }

    /** From home: the order tab, pickup, and the restaurant finder's Strand restaurant (its order button), whose menu the wall shows. */
    protected fun openStrandsMenu(details: Boolean = false) {
        tap("Order")
        // the toggle takes taps once the order-type step has wired it
        assertTrue(until { view("leftButton").hasOnClickListeners() })
        tapView(activity.getString(R.string.order_orderwall_switch_pickup_button))
        tap("Search")
        waitFor("1 Strand")
        if (details) { // a restaurant's details, left with back for the search's list
            tap("Details")
            waitFor("Facilities")
            back()
            waitFor("Manchester Piccadilly")
        }
        val list = nodes()
        list.drop(list.indexOfFirst { n -> labels(n).any { "1 Strand" in it } })
            .first { clickable(it) && labels(it).any { l -> "Order here" in l } }.tap()
        scrollTo("Sides") // a group of every daypart's menu (breakfast until 10:30, then the main menu)
    }

    /** The order wall scrolled from its top as a finger does (a signed-in user's orders come first) until a view's text or id is [label]. */
    protected fun scrollTo(label: String) {
        val wall = view("categoryListRecyclerView") as RecyclerView
        wall.scrollToPosition(0)
        fun shows() = views().any { v -> label == (v as? TextView)?.text?.toString() || idName(v) == label }
        if (!until { shows() || false.also { wall.scrollBy(0, wall.height / 3) } }) throw AssertionError("no view shows '$label'; the screen shows ${shown()}")
    }

    protected fun signIn() {
        waitFor("Forgot password?")
        type(0, "test@example.com")
        type(1, "Password1!")
        tap(-1)
    }
}

/**
 * Menu browsing as a guest: a restaurant's details from the finder's search, the Strand restaurant's menu on the order wall
 * (its menu and categories, another daypart's menu chosen in its menu selector), a burger's
 * ingredients to customize (one changed, named on its detail), a category's products with their prices, and product detail (price and energy, another size), which asks a guest to sign in
 * before a product goes into the bag; signed in from there, the same screen adds it; in the bag, checkout's invoice screen
 * cancelled goes back to the checkout, and the bag's line removed empties the bag.
 */
class GuestMenuBrowsingTest : OrderingScreens() {
    @Test
    fun aGuestBrowsesTheMenuAndSignsInFromProductDetailToAddToTheBag() {
        start()
        waitFor("New: Double Burger")
        openStrandsMenu(details = true)
        for (category in listOf("Burgers", "Sides", "Drinks")) waitFor(category)
        // the menu selector: the other daypart's menu chosen, the wall shows it
        fun menuShown() = (view("openRestaurantDescription") as android.widget.TextView).text.toString()
        val other = if (menuShown().startsWith("Breakfast")) "Main menu" else "Breakfast"
        tapView(activity.getString(R.string.order_orderwall_footer_menu_button))
        waitFor(activity.getString(R.string.order_orderwall_change_menu_title))
        tapView(other)
        assertTrue(until { menuShown().startsWith(other) })
        // a burger's customizing lists its recipe's ingredients, each with the amounts to choose from
        tapView("Burgers")
        tap("Double Burger")
        tapView(activity.getString(R.string.order_pdp_customize))
        waitFor("Sauce")
        tapView("clickableArea") // the ingredient row's tappable area, over its name
        waitFor(activity.getString(R.string.order_pdp_quantity_none))
        // the most of it (the amounts' grid cell as a finger taps it), saved: product detail names the change
        (views().last { it is android.widget.GridView } as android.widget.GridView).run { performItemClick(getChildAt(childCount - 1), childCount - 1, 0) }
        tapView(activity.getString(R.string.general_save))
        waitFor("+ Sauce")
        repeat(2) { back() }
        tapView("Sides")
        waitFor("Fries, £1.49")
        tap("Fries") // another size chosen in the detail's size carousel: the detail shows its price
        tapView("Large Fries")
        waitFor("£1.89 · 358 kcal")
        back()
        waitFor("Side Salad, £1.99")
        tap("Side Salad")
        waitFor(activity.getString(R.string.order_orderwall_login_title))
        waitFor("£1.99 · 48 kcal") // its price and energy
        assertFalse(view("doubleButtonRight").isEnabled) // add
        tapView("actionButton") // sign in
        signIn()
        assertTrue("add stays off", until { runCatching { view("doubleButtonRight").isEnabled }.getOrDefault(false) })
        assertFalse(shown().contains(activity.getString(R.string.order_orderwall_login_title)))
        tapView(activity.getString(R.string.order_pdp_bottombar_add))
        waitFor("1 items")
        tap("View bag")
        // table service asks for the table's number (an empty one refused) and shows it; checkout's invoice row: its screen
        // cancelled, the section shows the checkout again with the pickup method (back: pickup point, bag)
        tapView(activity.getString(R.string.order_bag_bottombar_checkout))
        tapView(activity.getString(R.string.order_select_pod_table_service))
        tap(activity.getString(R.string.shared_confirm))
        waitFor(activity.getString(R.string.order_pickup_method_table_service_error))
        type(0, "12")
        tap(activity.getString(R.string.shared_confirm))
        waitFor("#12")
        tapView(activity.getString(R.string.order_select_pod_bottombar_next))
        tapView("invoiceMethodHolderCard")
        tap("Cancel")
        waitFor(activity.getString(R.string.order_confirm_title))
        waitFor(activity.getString(R.string.order_select_pod_table_service)) // the pickup method row still shows the one chosen
        repeat(2) { back() }
        // the bag's line removed: the bag says it is empty
        tapView("removeButton")
        waitFor(activity.getString(R.string.order_bag_empty_state_title))
    }
}

/**
 * Ordering as a signed-in user: a product added to the bag, kept when the screen is opened again from the order link, its
 * quantity changed there, and checkout, which lists the pickup restaurant and the bag's total; its payment row opens the
 * payment methods, where a card is added and chosen, its tax ID row the tax IDs, where one is added and chosen, and the order
 * paid with the card shows the refusal of the stand-in's payment.
 */
class SignedInCheckoutTest : OrderingScreens() {
    private fun signedInAtTheStrand() {
        start()
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(1)
        signIn()
        waitFor("Personal details")
        openStrandsMenu()
    }

    @Test
    fun theBagGoesToCheckoutWhichListsTheRestaurantAndAsksForAPaymentMethod() {
        signedInAtTheStrand()
        tapView("Sides")
        tap("Side Salad")
        tapView("plusButton")
        tapView(activity.getString(R.string.order_pdp_bottombar_add))
        waitFor("2 items")
        // closed and opened again from the order link: the order SDK comes back from its stores, the wall shows the
        // restaurant's open menu, and its bag bar opens the same bag
        relaunch("quavaza://quavaza-order")
        scrollTo("Sides")
        tapView("checkoutView")
        waitFor("Quantity")
        waitFor("£3.98")
        tapView("quantityButton")
        (view("numberPicker") as AccessibleNumberPicker).value = 3
        tapView("confirmButton")
        waitFor("£5.97")
        // the line's edit opens its detail with the line's quantity; one more there and saved: 4 in the bag
        tapView("editButton")
        assertTrue(until { views().any { it is android.widget.TextView && it.text.toString() == "3" &&
            idName(it) == "quantityValue" } })
        tapView("plusButton")
        tapView(activity.getString(R.string.general_save))
        waitFor("£7.96")
        tapView(activity.getString(R.string.order_bag_bottombar_checkout))
        tapView(activity.getString(R.string.order_select_pod_drive_thru))
        tapView(activity.getString(R.string.order_select_pod_bottombar_next))
        waitFor("1 Strand, London, WC2N 5HR")
        waitFor("£7.96")
        assertFalse(view("checkoutNextButton").isEnabled) // no payment method chosen yet
        tapView("paymentHolderCard")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4321, started.requestCode)
        // the internal intent reaches the payment methods, as the system resolves it through the manifest's filter
        val resolved = activity.packageManager.resolveActivity(started.intent, 0)!!.activityInfo.name
        assertEquals(PaymentActivity::class.java.name, resolved)
        val methods = Robolectric.buildActivity(PaymentActivity::class.java, Intent(started.intent)).setup().get()
        // the market's card provider: its form refuses an empty card (nothing is sent, its fields' error texts show) and stores
        // a typed one
        tapView("Credit or debit card")
        fun fields() = views().filterIsInstance<EditText>()
        assertTrue(until { fields().size == 5 })
        tapView("doubleButtonRight") // save
        waitFor("Enter a valid card number")
        assertEquals(5, fields().size)
        fields().zip(listOf("4111111111111111", "03/30", "737", "Ann Example", "Travel card")).forEach { (field, text) -> field.setText(text) }
        tapView("doubleButtonRight")
        tapView("Travel card •••• 1111")
        assertTrue(methods.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        waitFor("Travel card •••• 1111")
        // the tax ID row: a number added on the tax ID screen and chosen there is the order's
        tapView(activity.getString(R.string.order_confirm_enter_tin))
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        val tins = Robolectric.buildActivity(TinActivity::class.java, Intent(asked)).setup().get()
        tapView(activity.getString(com.ralnotra.tin.R.string.gmal_account_add_new_tin))
        (view("taxNumberTextInputEditText") as EditText).setText("GB123456789")
        tapView("doubleButtonRight")
        tapView("GB123456789")
        shadowOf(activity).receiveResult(asked, shadowOf(tins).resultCode, shadowOf(tins).resultIntent)
        waitFor(activity.getString(R.string.order_confirm_tin) + " GB123456789")
        // the order with the card goes to the stand-in, whose payment provider is not rebuilt: the code's refused payment
        tapView("checkoutNextButton")
        waitFor("Your payment was refused")
    }

    /**
     * The user's orders: the order wall's recent orders section, and behind its View all every collected order, newest
     * first, with its date and products. The oldest is the stand-in account's burger and colas of 26 days before (other
     * tests' orders come before it); its details list both.
     */
    @Test
    fun theUsersCollectedOrdersAreListedWithTheirDatesAndProducts() {
        signedInAtTheStrand()
        scrollTo("dateTime") // the wall's section lists the latest orders
        tapView("viewAllButton")
        val list = view("orderHistoryRecyclerView") as RecyclerView
        assertTrue(until { (list.adapter?.itemCount ?: 0) >= 5 }) // one whose products are all off the menu now is left out
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        rest()
        val oldest = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        val days = (25L..27L).map { LocalDate.now(ZoneOffset.UTC).minusDays(it).toString() }
        val texts = ScreenReader.texts(oldest)
        assertTrue(texts.toString(), "Classic Burger" in texts && texts.any { t -> days.any { t.startsWith(it) } })
        oldest.findViewById<View>(R.id.detailsButton)!!.performClick()
        assertTrue(until { "Cola" in ScreenReader.texts(oldest) })
    }
}

/**
 * A tax ID in Portugal, whose order settings check it (the stand-in's remote config answers the market's own): at
 * checkout an invalid number is refused with the form's message and Save off; a valid one is saved and chosen. The
 * market's account tab offers the payment options and the tax IDs (which list it); their up arrows close them.
 */
class TaxIdInPortugalTest : OrderingScreens() {
    @Test
    fun anInvalidTaxIdIsRefusedAtCheckout() {
        start(market = "Portugal")
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(1)
        signIn()
        waitFor("Personal details")
        tap("Order")
        assertTrue(until { view("leftButton").hasOnClickListeners() })
        tapView(activity.getString(R.string.order_orderwall_switch_pickup_button))
        tap("Search")
        tap("Order here") // Rossio, the market's restaurant
        scrollTo("Sides")
        tapView("Sides")
        tap("Side Salad")
        tapView(activity.getString(R.string.order_pdp_bottombar_add))
        tap("View bag")
        tapView(activity.getString(R.string.order_bag_bottombar_checkout))
        tapView(activity.getString(R.string.order_select_pod_drive_thru))
        tapView(activity.getString(R.string.order_select_pod_bottombar_next))
        tapView(activity.getString(R.string.order_confirm_enter_tin))
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        val tins = Robolectric.buildActivity(TinActivity::class.java, Intent(asked)).setup().get()
        tapView(activity.getString(com.ralnotra.tin.R.string.gmal_account_add_new_tin))
        val number = view("taxNumberTextInputEditText") as EditText
        number.setText("123456780") // the check digit of 12345678 is 9
        waitFor(activity.getString(com.ralnotra.tin.R.string.gmal_account_error_invalid_tin))
        assertFalse(view("doubleButtonRight").isEnabled)
        number.setText("123456789")
        tapView("doubleButtonRight")
        tapView("123456789")
        shadowOf(activity).receiveResult(asked, shadowOf(tins).resultCode, shadowOf(tins).resultIntent)
        waitFor(activity.getString(R.string.order_confirm_tin) + " 123456789")
        // the account tab's entries (the market's settings turn them on): each screen's up arrow closes it
        relaunch("quavaza://quavaza-account")
        for ((entry, screen) in listOf("Payment options" to PaymentActivity::class.java, "Tax ID" to TinActivity::class.java)) {
            tap(entry)
            val opened = Robolectric.buildActivity(screen, generateSequence { shadowOf(activity).nextStartedActivity }.last()).setup().get()
            waitFor(if (screen == TinActivity::class.java) "123456789" else "Credit or debit card") // the saved tax ID; the card to add
            views().filterIsInstance<Toolbar>().last().let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } }.performClick()
            assertTrue(until { opened.isFinishing })
        }
    }
}

/**
 * Delivery's time for later, picked in its sheet and shown in the delivery settings; its address step with the location not
 * allowed (the onboarding's "not now"): the address search's current-location row says so and a tap asks for the permission;
 * refused, the search offers choosing the address on the map.
 */
class DeliveryAddressSearchTest : OrderingScreens() {
    @Test
    fun withoutTheLocationTheAddressSearchAsksForItAndRefusedOffersTheMap() {
        start()
        tap("Order")
        assertTrue(until { view("rightButton").hasOnClickListeners() })
        tapView(activity.getString(R.string.order_orderwall_switch_delivery_button))
        // a delivery time for later: the picker's sheet (its first slot) confirmed, the settings' time row shows it
        tapView(activity.getString(com.ralnotra.mds.R.string.order_delivery_settings_scheduled_order_title))
        tapView(activity.getString(com.ralnotra.mds.R.string.general_confirm))
        assertTrue(until { views().any { it is android.widget.TextView && Regex("\\d:\\d\\d").containsMatchIn(it.text) &&
            idName(it) == "time" } })
        tapView(activity.getString(com.ralnotra.mds.R.string.order_delivery_settings_add_address))
        val search = Robolectric.buildActivity(AddressProviderActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tapView(search.getString(com.ralnotra.mds.R.string.order_delivery_map_location_not_granted))
        val asked = shadowOf(search).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION))
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        waitFor(search.getString(com.ralnotra.mds.R.string.order_delivery_map_select_on_map_title))
    }
}

/**
 * Delivery to an address searched for: signed in, the delivery settings' Add address; what is typed finds its address (the
 * Places stand-in's gazetteer), whose place the editor shows; confirmed and saved, it is listed in the settings and chosen
 * for delivery now: the order wall shows it with the delivering restaurant's time and menu. An order placed there, paid in
 * cash (the payment methods' on-site choice), opens its delivery tracking, received, and the wall's ongoing orders list it
 * with its state.
 */
class DeliveryToASearchedAddressTest : OrderingScreens() {
    /** The activity the last tap in [from] started, as the system starts it. */
    private fun started(from: android.app.Activity) = shadowOf(from).nextStartedActivity.let {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup()
    }

    /** From the launcher, signed in: the delivery settings' new address '1 Strand London', chosen for delivery now; Continue. */
    private fun deliveryTo1Strand() {
        start()
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        tap(1)
        signIn()
        waitFor("Personal details")
        tap("Order")
        assertTrue(until { view("rightButton").hasOnClickListeners() })
        tapView(activity.getString(R.string.order_orderwall_switch_delivery_button))
        tapView(activity.getString(com.ralnotra.mds.R.string.order_delivery_settings_add_address))
        val search = started(activity)
        (view("addressSearchView") as androidx.appcompat.widget.SearchView).setQuery("1 Strand London", false)
        tapView("WC2N 5HR")
        val editor = started(search.get())
        search.pause().stop().destroy()
        waitFor("1 Strand London")
        tapView(activity.getString(com.ralnotra.mds.R.string.general_confirm))
        tapView(activity.getString(com.ralnotra.mds.R.string.general_save))
        assertTrue(editor.get().isFinishing)
        editor.pause().stop().destroy()
        tapView("1 Strand London")
        tapView(activity.getString(com.ralnotra.mds.R.string.order_delivery_settings_delivery_now))
        // Continue takes taps once the address's delivery option has come
        assertTrue(until { views().any { it is TextView && it.text.toString() == "Continue" && it.isEnabled } })
        tapView("Continue")
    }

    @Test
    fun anAddressSearchedAndSavedGetsDeliveryFromItsRestaurant() {
        deliveryTo1Strand()
        waitFor("25 min")
        assertEquals("1 Strand", (view("openAddressName") as TextView).text.toString())
        scrollTo("Sides")
    }

    @Test
    fun aDeliveryOrderPaidInCashIsTrackedAndListedWithItsState() {
        deliveryTo1Strand()
        tapView(activity.getString(com.ralnotra.mds.R.string.order_delivery_far_away_tooltip_button_text)) // "Is this the right address?"
        scrollTo("Sides")
        tapView("Sides")
        tap("Side Salad")
        tapView(activity.getString(R.string.order_pdp_bottombar_add))
        tap("View bag")
        tapView(activity.getString(R.string.order_bag_bottombar_checkout))
        waitFor("1 Strand")
        tapView("paymentHolderCard")
        val asked = shadowOf(activity).nextStartedActivityForResult
        val methods = Robolectric.buildActivity(PaymentActivity::class.java, Intent(asked.intent)).setup().get()
        tapView(activity.getString(com.ralnotra.mds.R.string.payment_methods_cash_payment_title))
        shadowOf(activity).receiveResult(asked.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        tapView("checkoutNextButton")
        waitFor(activity.getString(com.ralnotra.mds.R.string.order_status_order_received_title))
        // back from tracking through the checkout and the bag to the wall, whose ongoing orders list the order and its state
        repeat(3) { back() }
        scrollTo("Side Salad")
        waitFor(activity.getString(com.ralnotra.mds.R.string.order_delivery_status_text_finding_rider))
    }
}
