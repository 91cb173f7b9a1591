/*
 * Reports true only when the Play services availability check returns SUCCESS; any other status
 * counts as unavailable.
 */
package mcdonalds.core.extension

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGooglePlayServicesAvailable() =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
