/*
 * Shows a MapItem as a non-interactive map row, centred on the item's location with a scaled pin
 * marker. bind stores the item, starts the embedded MapView through onCreate and onResume on first
 * use, then requests the map asynchronously with the ViewHolder as the callback. onMapReady later
 * styles the map, adds the pin and moves the camera, using the stored item. cleanup pauses and
 * destroys the MapView and resets the flag, so a later bind creates it again.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemMapDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class MapDelegate :
    AbsAdapterItemDelegate<MapItem, MapDelegate.ViewHolder>() {
  override fun isForViewType(
    item: AdapterDelegateItem,
    items: MutableList<AdapterDelegateItem>,
    position: Int,
  ) = item is MapItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val binding = ItemMapDelegateBinding.inflate(parent.getInflater(), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    item: MapItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>,
  ) {
    super.onBindViewHolder(item, viewHolder, payloads)
    viewHolder.bind(item)
  }

  inner class ViewHolder(val binding: ItemMapDelegateBinding) :
    RecyclerView.ViewHolder(binding.root),
    OnMapReadyCallback
  {
    // Guards the MapView lifecycle so onCreate and onResume run once per holder until
    // cleanup resets it.
    var mapInitialized: Boolean = false
    private var mapItem: MapItem? = null

    fun bind(mapItem: MapItem) {
      // Stored for onMapReady, which runs later and reads whichever item was bound last.
      this.mapItem = mapItem

      // The binding's mapView is nullable, and when it is null the row binds no map.
      binding.mapView?.run {
        isClickable = false
        if (!mapInitialized) {
          onCreate(null)
          mapInitialized = true
          onResume()
        }
        getMapAsync(this@ViewHolder)

        importantForAccessibility =
          View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
      }
    }

    fun cleanup() {
      binding.mapView?.run {
        onPause()
        onDestroy()
        mapInitialized = false
      }
    }

    override fun onMapReady(googleMap: GoogleMap) {
      MapsInitializer.initialize(binding.root.context)
      googleMap.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
          binding.root.context,
          R.raw.low_res_map
        )
      )
      googleMap.uiSettings.isMapToolbarEnabled = false
      // Removes markers left by an earlier onMapReady on this map, so pins do not pile up.
      googleMap.clear()

      val mapIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_map_pin)?.run {
        // Scales the pin by 1.8. For example, a 20 by 30 px drawable becomes a 36 by 54 px bitmap.
        val multiplier = 1.8
        val pinWidth = (intrinsicWidth * multiplier).toInt()
        val pinHeight = (intrinsicHeight * multiplier).toInt()
        val drawableBitmap = Bitmap.createBitmap(
          pinWidth,
          pinHeight,
          Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(drawableBitmap)
        // The bounds match the bitmap, so the drawable stretches to fill the scaled size.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        drawableBitmap
      }

      // The marker is added only when both the pin bitmap and a bound item exist.
      mapIcon?.let { mapItem?.let { googleMap.addMarker(MarkerOptions().position(it.location).icon(
        BitmapDescriptorFactory.fromBitmap(mapIcon)
      )) } }

      mapItem?.let {
        // The camera jumps to zoom 15 without animation, so the map appears already centred.
        googleMap.moveCamera(
          CameraUpdateFactory.newCameraPosition(
            CameraPosition
              .Builder()
              .target(it.location)
              .zoom(15f)
              .build()
          )
        )
      }
      googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
    }
  }
}
