/*
 * Screen where the user picks a delivery address from a Places autocomplete box and sees it on a
 * map. onCreate starts map loading, initializes Places with a key from resources, limits which
 * place fields come back, and wires the autocomplete listener, three buttons and a view model
 * observer. showPlace fills two address lines and delegates to showMarker, which keeps one
 * reusable marker. The googleMap and marker fields are shared state: no marker is drawn while
 * googleMap is null.
 */
package com.ralnotra.mds.address.native_

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.material.button.MaterialButton
import com.gr1
import com.ralnotra.quavaza.R
import com.er1
import com.zq1
import com.br1
import com.xq1
import com.ar1
import com.yq1
import com.zr
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryAddressEditorActivity : AppCompatActivity(R.layout.activity_delivery_address_editor) {
    /**
     * Null until assigned; while null, showPlace still updates the text lines but skips the
     * marker.
     */
    var googleMap: GoogleMap? = null
    /**
     * At most one marker is kept; null means none is shown, so the next showMarker call creates a
     * fresh one.
     */
    var marker: Marker? = null
    var autocompleteFragment: AutocompleteSupportFragment? = null
    private val configurationManager: ConfigurationManager by inject()

    val viewModel: gr1 by viewModel()

    fun showMarker(map: GoogleMap, title: String, latLng: LatLng) {
        if (marker == null) {
            marker = map.a(MarkerOptions().position(latLng).title(title))
        } else {
            // An existing marker is retitled, moved and made visible in place instead of being
            // added again.
            marker?.let {
                it.title = title
                it.position = latLng
                it.isVisible = true
            }
        }
        map.f(CameraUpdateFactory.c(latLng, 14f))
    }

    /**
     * Null hides both lines and removes the marker. Otherwise, the marker is drawn only when
     * googleMap, name and latLng are all non-null; if any is missing, the previous marker stays
     * where it was.
     */
    fun showPlace(place: Place?) {
        if (place == null) {
            findViewById<TextView>(R.id.formattedAddressLine1Text).visibility = View.GONE
            findViewById<TextView>(R.id.formattedAddressLine2Text).visibility = View.GONE
            marker?.remove()
            marker = null
        } else {
            findViewById<TextView>(R.id.formattedAddressLine1Text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formattedAddressLine2Text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formattedAddressLine1Text).text = place.name
            findViewById<TextView>(R.id.formattedAddressLine2Text).text = place.address
            googleMap?.let { map ->
                place.name?.let {
                    place.latLng?.let { latLng ->
                        showMarker(map, it, latLng)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mapFragment = supportFragmentManager.H(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(yq1(this))

        val apiKey = getString(R.string.google_browser_api_key)
        // Places is initialized here, before the autocomplete fragment below is configured.
        Places.initializeWithNewPlacesApiEnabled(applicationContext, apiKey)

        autocompleteFragment = supportFragmentManager.H(R.id.autocomplete_fragment)
                as AutocompleteSupportFragment
        // Only these fields are requested for a selected place. showPlace reads name, address and
        // latLng, which are all included here.
        autocompleteFragment?.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )
        )

        autocompleteFragment?.setOnPlaceSelectedListener(er1(this))

        findViewById<Toolbar>(R.id.toolbar).title = "Add address"

        findViewById<MaterialButton>(R.id.selectAddressBtn).setOnClickListener(zq1(this))

        findViewById<MaterialButton>(R.id.saveAddressBtn).setOnClickListener(br1(this))

        findViewById<MaterialButton>(R.id.adjust_btn).setOnClickListener(xq1(this))

        zr.a(viewModel.d, null, 0L, 3).f(this, ar1(this))
    }
}
