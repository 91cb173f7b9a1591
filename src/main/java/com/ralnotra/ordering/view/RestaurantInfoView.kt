/*
 * A ConstraintLayout that inflates layout_restaurant_info into itself and shows one of three
 * toolbar groups (loading, open or closed) depending on the assigned state. Callers assign state
 * and call showName. The change button's click calls onLocationChangeClicked. Child views are
 * looked up by id on each access rather than cached, and every use is null-safe. Displayed texts
 * come from a RemoteString injected through Koin and wrapped in a new RemoteStringHelper each time
 * one is needed.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralnotra.ordering.R

import kotlin.jvm.JvmOverloads

import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A view displaying information about the selected restaurant.
 */
@StabilityInferred(parameters = 0)
class RestaurantInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * The initial value is stored without running the setter, so visibilities start as the layout
     * defines them until state is first assigned.
     */
    var state: RestaurantInfoViewState = RestaurantInfoViewState.Loading
        set(value) {
            field = value
            // Each branch makes exactly one toolbar group visible and resets the pin's alpha to 1.
            // Closed and Error share one display, and Loading leaves the pin image as it was.
            when (value) {
                is RestaurantInfoViewState.Loading -> {
                    toolbarLoadingState?.setVisibility(View.VISIBLE)
                    toolbarClosedState?.setVisibility(View.GONE)
                    toolbarOpenState?.setVisibility(View.GONE)
                    mapPin?.setAlpha(1f)
                }
                is RestaurantInfoViewState.Closed,
                is RestaurantInfoViewState.Error -> {
                    toolbarClosedState?.setVisibility(View.VISIBLE)
                    toolbarLoadingState?.setVisibility(View.GONE)
                    toolbarOpenState?.setVisibility(View.GONE)
                    mapPin?.setAlpha(1f)
                    (mapPin as? ImageView)?.setImageResource(R.drawable.ic_location_no_mobile_order_32)
                }

                is RestaurantInfoViewState.WorkingHours -> {
                    toolbarClosedState?.setVisibility(View.GONE)
                    toolbarLoadingState?.setVisibility(View.GONE)
                    toolbarOpenState?.setVisibility(View.VISIBLE)
                    mapPin?.setAlpha(1f)
                    (mapPin as? ImageView)?.setImageResource(R.drawable.ic_order_location_32)

                    // The template's placeholders are replaced ignoring case, so "{STARTTIME}" is
                    // also filled. If startTime is "06:00", then "{startTime}" becomes "06:00".
                    val workingHours = value.menuInfo
                    val remoteStringHelper =
                        RemoteStringHelper(context, remoteString)

                    openRestaurantDescription?.text = remoteStringHelper
                        .get(R.string.order_selected_menu_details)
                        .replace("{menuTypeName}", workingHours.shortName, true)
                        .replace("{startTime}", workingHours.startTime, true)
                        .replace("{endTime}", workingHours.endTime, true)
                }
            }
        }

    var onLocationChangeClicked: () -> Unit = {}

    /**
     * Each getter calls findViewById on access and yields null when the id is absent from the
     * inflated layout.
     */
    private val loadingRestaurantName: TextView? get() = findViewById(R.id.loadingRestaurantName)
    private val openRestaurantName: TextView? get() = findViewById(R.id.openRestaurantName)
    private val openRestaurantDescription: TextView? get() = findViewById(R.id.openRestaurantDescription)
    private val closedRestaurantName: TextView? get() = findViewById(R.id.closedRestaurantName)
    private val closedRestaurantDescription: TextView? get() = findViewById(R.id.closedRestaurantDescription)
    private val mapPin: View? get() = findViewById(R.id.mapPin)
    private val changeRestaurantButton: TextView? get() = findViewById(R.id.changeRestaurantButton)
    private val toolbarLoadingState: View? get() = findViewById(R.id.toolbarLoadingState)
    private val toolbarOpenState: View? get() = findViewById(R.id.toolbarOpenState)
    private val toolbarClosedState: View? get() = findViewById(R.id.toolbarClosedState)

    /**
     * Resolved lazily from Koin on first use.
     */
    private val remoteString: RemoteString by inject()

    /**
     * This callback only runs when this view is itself inflated from XML. The closed message does
     * not depend on state, so it is set once here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val remoteStringHelper = RemoteStringHelper(context, remoteString)
        closedRestaurantDescription?.text = remoteStringHelper.get(R.string.order_restaurant_closed_message)
    }

    /**
     * The same name fills all three toolbar groups, so switching state later needs no new call.
     */
    fun showName(name: String) {
        val remoteStringHelper = RemoteStringHelper(context, remoteString)

        loadingRestaurantName?.text = name
        closedRestaurantName?.text = name
        openRestaurantName?.text = name

        changeRestaurantButton?.run {
            text = remoteStringHelper.get(R.string.general_change)
            // OR-ing keeps the existing paint flags and adds underlining, so repeated calls are
            // harmless. The click listener reads onLocationChangeClicked only at click time, so
            // reassigning it later still takes effect.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                onLocationChangeClicked.invoke()
            }
        }
    }

    /**
     * Inflating attaches the layout's children to this view, and the id lookups above resolve only
     * after this runs.
     */
    init {
        inflate(context, R.layout.layout_restaurant_info, this)
    }
}
