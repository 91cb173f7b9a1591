/*
 * Creates a Google Maps marker from a full set of captured marker properties and wraps it in a
 * MarkerNode for a Compose map. invoke builds MarkerOptions, adds the marker to the applier's map,
 * tags it, then hands the node the composition context, state and callbacks. A missing applier,
 * map or marker ends in an IllegalStateException, never a null result.
 */
package com;

import androidx.compose.runtime.CompositionContext;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.MarkerNode;
import com.google.maps.android.compose.MarkerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AddMarkerAction implements Function0 {
    /**
     * anchor and infoWindowAnchor each pack an x and a y float into one long; every other field is
     * copied into the options or the node unchanged.
     */
    public final Function3 infoWindowContent; public final MapApplier mapApplier; public final Object tag; public final CompositionContext compositionContext; public final MarkerState markerState; public final Function1 onMarkerClick; public final Function1 onInfoWindowClick; public final Function1 onInfoWindowClose; public final Function1 onMarkerDrag; public final Function3 markerContent; public final String contentDescription; public final float alpha; public final long anchor; public final boolean draggable; public final boolean flat; public final BitmapDescriptor icon; public final long infoWindowAnchor; public final float rotation; public final String snippet; public final String title; public final boolean visible; public final float zIndex;

    public AddMarkerAction(MapApplier mapApplier, Object tag, CompositionContext compositionContext, MarkerState markerState, Function1 onMarkerClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onMarkerDrag, Function3 markerContent, Function3 infoWindowContent, String contentDescription, float alpha, long anchor, boolean draggable, boolean flat, BitmapDescriptor icon, long infoWindowAnchor, float rotation, String snippet, String title, boolean visible, float zIndex) {
        this.mapApplier = mapApplier;
        this.tag = tag;
        this.compositionContext = compositionContext;
        this.markerState = markerState;
        this.onMarkerClick = onMarkerClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowClose = onInfoWindowClose;
        this.onMarkerDrag = onMarkerDrag;
        this.markerContent = markerContent;
        this.infoWindowContent = infoWindowContent;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.anchor = anchor;
        this.draggable = draggable;
        this.flat = flat;
        this.icon = icon;
        this.infoWindowAnchor = infoWindowAnchor;
        this.rotation = rotation;
        this.snippet = snippet;
        this.title = title;
        this.visible = visible;
        this.zIndex = zIndex;
    }

    @Override
    public final Object invoke() {
        MapApplier mapApplier = this.mapApplier;
        // A null applier, or an applier whose map is not yet available, skips straight to the
        // exception at the end.
        if (mapApplier != null) {
            GoogleMap map = mapApplier.getMap();
            if (map != null) {
                MarkerOptions options = new MarkerOptions();
                options.contentDescription(this.contentDescription);
                options.alpha(this.alpha);
                // Anchors are packed as two floats: x in the high 32 bits, y in the low 32 bits
                long anchor = this.anchor;
                // Example: an anchor of x 0.5 and y 1.0 is stored as 0x3F0000003F800000; shifting
                // right by 32 and narrowing gives 0x3F000000, which intBitsToFloat turns back into
                // 0.5, and masking the low half gives 0x3F800000, or 1.0.
                options.anchor(Float.intBitsToFloat((int) (anchor >> 32)), Float.intBitsToFloat((int) (anchor & 0xffffffffL)));
                options.draggable(this.draggable);
                options.flat(this.flat);
                options.icon(this.icon);
                long infoWindowAnchor = this.infoWindowAnchor;
                // The info-window anchor is unpacked the same way, high half x and low half y.
                options.infoWindowAnchor(Float.intBitsToFloat((int) (infoWindowAnchor >> 32)), Float.intBitsToFloat((int) (infoWindowAnchor & 0xffffffffL)));
                MarkerState markerState = this.markerState;
                // The position is read from the marker state once, when the marker is created.
                options.position(markerState.getPosition());
                options.rotation(this.rotation);
                options.snippet(this.snippet);
                options.title(this.title);
                options.visible(this.visible);
                options.zIndex(this.zIndex);
                // A null marker from addMarker is handled like a missing map.
                Marker marker = map.addMarker(options);
                if (marker != null) {
                    marker.setTag(this.tag);
                    // The node gets the same MarkerState whose position was just read, along with
                    // the click, info-window, drag and content callbacks.
                    return new MarkerNode(this.compositionContext, marker, markerState, this.onMarkerClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onMarkerDrag, this.markerContent, this.infoWindowContent);
                }
            }
        }
        throw new IllegalStateException("Error adding marker");
    }
}
