/*
 * Gson model of the server configuration, mapping each JSON key through @SerializedName to a
 * private field that has a getter and no setter. The fields are filled only by deserialization, so
 * a key missing from the response leaves its getter returning null.
 */
package co.braviria.sdk.configuration.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of the configuration returned from the server.
 */
public class ServerConfiguration {
    @SerializedName("configurationApiUrl") private String mConfigurationApiUrl;
    @SerializedName("activityApiUrl") private String mActivityApiUrl;
    @SerializedName("offerApiUrl") private String mOfferApiUrl;
    @SerializedName("advertisementApiUrl") private String mAdvertisementApiUrl;
    @SerializedName("consumerApiUrl") private String mConsumerApiUrl;
    @SerializedName("locationApiUrl") private String mLocationApiUrl;
    /**
     * Boxed Double, so an absent geoTileSizeInDegrees stays null rather than 0.0 and callers that
     * unbox must check it.
     */
    @SerializedName("geoTileSizeInDegrees") private Double mGeoTileSize;
    /**
     * Read through getImageUrlPrefix; ConfigurationUtils copies it into its imageUrlPrefix after
     * each successful fetch.
     */
    @SerializedName("offerImagePrefix") private String mOfferImagePrefix;
    /**
     * Kept as a raw string; any parsing is left to callers.
     */
    @SerializedName("beaconRegions") private String mBeaconRegions;
    /**
     * Filled from the JSON key extendedParameters and handed on by ExtendedDataCallback through
     * getExtendedData.
     */
    @SerializedName("extendedParameters") private String mExtendedData;

    public Double getGeoTileSize() {
        return mGeoTileSize;
    }

    public String getImageUrlPrefix() {
        return mOfferImagePrefix;
    }

    public String getActivityApiUrl() {
        return mActivityApiUrl;
    }

    public String getAdvertisementApiUrl() {
        return mAdvertisementApiUrl;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getBeaconRegions() {
        return mBeaconRegions;
    }

    public String getConfigurationApiUrl() {
        return mConfigurationApiUrl;
    }

    public String getConsumerApiUrl() {
        return mConsumerApiUrl;
    }

    public String getLocationApiUrl() {
        return mLocationApiUrl;
    }

    public String getOfferApiUrl() {
        return mOfferApiUrl;
    }
}
