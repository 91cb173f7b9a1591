package co.braviria.sdk.location.geofence.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents an geotile entity (grid cell) on which geofences can be assigned.
 * @hide
 */
public class GeoTile {

    //region Fields
    @SerializedName("id")
    private String mId;

    /**
     * Left null when the JSON has no "geofences" key, so callers must handle a null list as well
     * as an empty one.
     */
    @SerializedName("geofences")
    private List<VMobGeofence> mGeofences;
    //endregion

    //region Getter methods
    /**
     * Gets the list of tracked geofences located on this tile.
     * @return List of geofences assigned to the tile.
     */
    public List<VMobGeofence> getGeofences() {
        // Returns the stored list itself, so changes made by the caller show up on this tile.
        return mGeofences;
    }

    /**
     * Gets the GeoTile identifier.
     * @return Tile identifier.
     */
    public String getId() {
        return mId;
    }
    //endregion

    //region Setter methods
    /**
     * Sets the list of tracked geofences located on this tile.
     * @param geofences New geofence list of the tile.
     */
    public void setGeofences(List<VMobGeofence> geofences) {
        mGeofences = geofences;
    }

    /**
     * Assigns the new identifier.
     * @param id Tile identifier.
     */
    public void setId(String id) {
        mId = id;
    }
    //endregion

}
