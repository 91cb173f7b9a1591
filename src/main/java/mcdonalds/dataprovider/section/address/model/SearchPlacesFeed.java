package mcdonalds.dataprovider.section.address.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mcdonalds.dataprovider.restaurant.model.google.Place;

/**
 * The class SearchPlacesFeed.
 */
public class SearchPlacesFeed {

    /**
     * List of results (places) from the search.
     */
    @SerializedName("results")
    private ArrayList<Place> results;

    /**
     * Gets the results.
     * 
     * @return The results property of a response feed
     */
    public ArrayList<Place> getResults() {
        // Null when the response JSON has no "results" array. An empty array gives an empty list.
        return results;
    }

    /**
     * Prints the list through each Place's own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchPlacesFeed [results=");
        sb.append(results);
        sb.append(']');
        return sb.toString();
    }

}
