package mcdonalds.dataprovider.restaurant.model.google;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * The class Directions is an encapsulation of the Directions returned by Google's Directions call.
 */
public class Directions {

    /**
     * List of locations to form the route.
     */
    public List<LatLng> route;

    /**
     * Copyright text to be displayed.
     */
    public String copyrightText;

    /**
     * Any warning that should be displayed.
     */
    public String warningText;
}
