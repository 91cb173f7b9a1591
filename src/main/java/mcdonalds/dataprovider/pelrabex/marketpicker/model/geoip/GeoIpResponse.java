/*
 * Holds a geo-IP lookup result in public fields: a location with latitude and longitude kept as
 * strings, and a country with code and name.
 */
package mcdonalds.dataprovider.pelrabex.marketpicker.model.geoip;

import androidx.annotation.Keep;

@Keep
public class GeoIpResponse {

    public Location location;
    public Country country;

    @Keep
    public class Location {
        public String latitude;
        public String longitude;
    }

    @Keep
    public class Country {
        public String code;
        public String name;
    }
}
