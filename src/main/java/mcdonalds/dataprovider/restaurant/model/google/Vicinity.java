package mcdonalds.dataprovider.restaurant.model.google;

import com.google.gson.annotations.SerializedName;

/**
 * The class Vicinity represents a Google place result holding its geometry and vicinity.
 */
public class Vicinity {

    /**
     * Location of the place.
     */
    @SerializedName("geometry")
    private Geometry geometry;

    /**
     * Vicinity of the place.
     */
    @SerializedName("vicinity")
    private String vicinity;

    /**
     * Gets the location of the place.
     *
     * @return  place geometry
     */
    public Geometry getGeometry() {
        // Null when the place JSON has no "geometry" object, because Gson leaves absent fields
        // unset.
        return geometry;
    }

    /**
     * Gets the vicinity of the place.
     *
     * @return  place vicinity
     */
    public String getVicinity() {
        return vicinity;
    }

    /**
     * Prints vicinity before geometry, the reverse of field order. A missing field prints as
     * "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Vicinity [vicinity=");
        sb.append(vicinity);
        sb.append(", geometry=");
        sb.append(geometry);
        sb.append(']');
        return sb.toString();
    }

}
