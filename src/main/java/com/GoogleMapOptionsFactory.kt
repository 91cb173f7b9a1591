/*
 * Builds a new GoogleMapOptions with the stored background color on every call, so no instance is
 * shared.
 */
package com

import com.google.android.gms.maps.GoogleMapOptions

class GoogleMapOptionsFactory(@JvmField val backgroundColor: Int) : () -> GoogleMapOptions
{
    public override operator fun invoke(): GoogleMapOptions
    {
        return GoogleMapOptions().backgroundColor(backgroundColor)
    }
}
