package mcdonalds.dataprovider.section.address.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Class DirectionsFeed. This object represents the response sent by the GoogleMaps Directions
 * api.
 */
public class DirectionsFeed {

    /**
     * The Class Route.
     */
    public static class Route {

        /** The copyrights. */
        public String copyrights;

        /** The warnings. */
        public List<String> warnings;

        /** The legs. */
        public List<Leg> legs;
    }

    /**
     * The Class LatLng.
     */
    public static class LatLng {

        /** The lat. */
        public String lat;

        /** The lng. */
        public String lng;

        /**
         * Gets the LatLng from the received Strings.
         * 
         * @return the latitude and longitude
         */
        public com.google.android.gms.maps.model.LatLng get() {
            // Coordinates arrive as JSON strings. A null lat or lng throws NullPointerException,
            // and non-numeric text throws NumberFormatException. The nested field names such as
            // start_location have no @SerializedName and must match the JSON keys exactly.
            return new com.google.android.gms.maps.model.LatLng(Double.parseDouble(lat),
                            Double.parseDouble(lng));
        }
    }

    /**
     * The Class Step.
     */
    public static class Step {

        /** The start location. */
        public LatLng start_location;

        /** The end location. */
        public LatLng end_location;
    }

    /**
     * The Class Leg.
     */
    public static class Leg {

        /** The steps. */
        public List<Step> steps;
    }

    /** The status. */
    @SerializedName("status")
    public String status;

    /** The routes. */
    @SerializedName("routes")
    public List<Route> routes;
}
