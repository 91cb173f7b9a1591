/*
 * Stand-in for the Places SDK's entry point (the served SDK's client talks to Google's server, which can't be had
 * here): the called members only. Its client answers autocomplete and place details from a small gazetteer of
 * addresses, built with the served SDK's own model classes. The build leaves the served Places class out.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesStatusCodes;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class Places {
    // id; latitude; longitude; street number; route; town; postcode; country code; country
    private static final String[] GAZETTEER = {
        "gb-strand-1;51.5075;-0.1272;1;Strand;London;WC2N 5HR;GB;United Kingdom",
        "gb-euston-road-3;51.5312;-0.1241;3;Euston Road;London;N1C 4QP;GB;United Kingdom",
        "gb-pancras-square-10;51.5341;-0.1256;10;Pancras Square;London;N1C 4AG;GB;United Kingdom",
        "gb-piccadilly-gardens-1;53.4810;-2.2370;1;Piccadilly Gardens;Manchester;M1 1RG;GB;United Kingdom",
    };
    private static String apiKey;

    public static void initializeWithNewPlacesApiEnabled(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void deinitialize() {
        apiKey = null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[]{PlacesClient.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "findAutocompletePredictions": return Tasks.forResult(predictions((FindAutocompletePredictionsRequest) args[0]));
                    case "fetchPlace": return fetchPlace(((FetchPlaceRequest) args[0]).getPlaceId());
                    case "toString": return "PlacesClient stand-in";
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    private static String secondary(String[] entry) {
        return entry[5] + " " + entry[6] + ", " + (entry[7].equals("GB") ? "UK" : entry[8]);
    }

    // Every word typed begins a word of the address (the last one may be partial), in the countries asked for.
    private static FindAutocompletePredictionsResponse predictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String[] typed = words(request.getQuery());
        for (String line : GAZETTEER) {
            String[] entry = line.split(";");
            if (!request.getCountries().isEmpty() && !request.getCountries().contains(entry[7])) continue;
            List<String> address = Arrays.asList(words(String.join(" ", entry[3], entry[4], entry[5], entry[6], entry[8])));
            if (typed.length == 0 || !Arrays.stream(typed).allMatch(w -> address.stream().anyMatch(a -> a.startsWith(w)))) continue;
            found.add(AutocompletePrediction.builder(entry[0]).setPrimaryText(entry[3] + " " + entry[4]).setSecondaryText(secondary(entry))
                .setFullText(entry[3] + " " + entry[4] + ", " + secondary(entry)).setTypes(List.of("street_address")).build());
        }
        return FindAutocompletePredictionsResponse.newInstance(found);
    }

    private static String[] words(String text) {
        String plain = text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return plain.isEmpty() ? new String[0] : plain.split(" ");
    }

    private static Object fetchPlace(String placeId) {
        for (String line : GAZETTEER) {
            String[] entry = line.split(";");
            if (!entry[0].equals(placeId)) continue;
            AddressComponents components = AddressComponents.newInstance(List.of(
                AddressComponent.builder(entry[3], List.of("street_number")).build(),
                AddressComponent.builder(entry[4], List.of("route")).build(),
                AddressComponent.builder(entry[5], List.of("postal_town", "locality")).build(),
                AddressComponent.builder(entry[6], List.of("postal_code")).build(),
                AddressComponent.builder(entry[8], List.of("country", "political")).setShortName(entry[7]).build()));
            return Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder().setId(entry[0]).setDisplayName(entry[3] + " " + entry[4])
                .setLocation(new LatLng(Double.parseDouble(entry[1]), Double.parseDouble(entry[2])))
                .setFormattedAddress(entry[3] + " " + entry[4] + ", " + secondary(entry)).setAddressComponents(components).build()));
        }
        return Tasks.forException(new ApiException(new Status(PlacesStatusCodes.NOT_FOUND, "No place with id " + placeId)));
    }
}
