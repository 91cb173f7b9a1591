/*
 * Holds one-argument callbacks selected by caseIndex. Some mark a semantics receiver as a heading
 * or as invisible to the user. Some return false, some only cast the argument to Marker or String
 * and return Unit, and case 26 creates a MarkerState.
 */
package com

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerState

class SemanticsLambda2(private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 are identical: heading() changes the receiver's semantics, and its Unit
        // result is returned.
        0 -> {
            (o as SemanticsPropertyReceiver).heading()
        }

        1 -> {
            (o as SemanticsPropertyReceiver).heading()
        }

        2 -> {
            // Cases 2, 3, 7, 12, 16 and 22 ignore o and return false, so they accept any argument,
            // null included.
            false
        }

        3 -> {
            false
        }

        4 -> {
            // The Marker cases only cast. Any argument that is not a Marker, null included,
            // throws; otherwise Unit is returned.
            o as Marker
            Unit
        }

        5 -> {
            o as Marker
            Unit
        }

        6 -> {
            o as Marker
            Unit
        }

        7 -> {
            false
        }

        8 -> {
            o as Marker
            Unit
        }

        9 -> {
            o as Marker
            Unit
        }

        10 -> {
            o as Marker
            Unit
        }

        11 -> {
            o as Marker
            Unit
        }

        12 -> {
            false
        }

        13 -> {
            o as Marker
            Unit
        }

        14 -> {
            o as Marker
            Unit
        }

        15 -> {
            o as Marker
            Unit
        }

        16 -> {
            false
        }

        17 -> {
            o as Marker
            Unit
        }

        18 -> {
            o as Marker
            Unit
        }

        19 -> {
            o as Marker
            Unit
        }

        20 -> {
            o as Marker
            Unit
        }

        21 -> {
            o as Marker
            Unit
        }

        22 -> {
            false
        }

        23 -> {
            o as Marker
            Unit
        }

        24 -> {
            o as Marker
            Unit
        }

        25 -> {
            o as Marker
            Unit
        }

        26 -> {
            // Returns a new MarkerState whose starting position is the given LatLng; o must be a
            // non-null LatLng.
            MarkerState(
                o as LatLng
            )
        }

        27 -> {
            (o as SemanticsPropertyReceiver).invisibleToUser()
        }

        28 -> {
            (o as SemanticsPropertyReceiver).invisibleToUser()
        }

        else -> {
            // Index 29 and any unlisted index only require o to be a String.
            o as String
            Unit
        }
    }
}
