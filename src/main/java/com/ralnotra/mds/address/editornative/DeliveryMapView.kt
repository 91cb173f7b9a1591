/*
 * A Google MapView that reports to onUserTouchCallback when a finger goes down (true) or up
 * (false), and still passes every touch on to the map.
 */
package com.ralnotra.mds.address.editornative

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.maps.MapView

internal class DeliveryMapView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : MapView(context, attrs), LifecycleObserver {

  /**
   * The default does nothing, so touches are safe before a listener is set.
   */
  var onUserTouchCallback: (Boolean) -> Unit = { _ -> Unit }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Moves, cancels and a null event match no branch and fire no callback.
    when (ev?.action) {
      MotionEvent.ACTION_DOWN -> onUserTouchCallback.invoke(true)
      MotionEvent.ACTION_UP -> onUserTouchCallback.invoke(false)
    }

    return super.dispatchTouchEvent(ev)
  }
}
