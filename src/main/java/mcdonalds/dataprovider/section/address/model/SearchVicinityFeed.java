package mcdonalds.dataprovider.section.address.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mcdonalds.dataprovider.restaurant.model.google.Vicinity;

/**
 * The class SearchVicinityFeed encapsulates a vicinity search response and lists its results.
 */

public class SearchVicinityFeed {

    /**
     * List of results (Vicinity(es)) from the search.
     */
    @SerializedName("results")
    private ArrayList<Vicinity> results;

    /**
     * Gets the results.
     * 
     * @return The results property of a response feed
     */
    public ArrayList<Vicinity> getResults() {
        // Null when the response JSON has no "results" array. An empty array gives an empty list.
        return results;
    }

    /**
     * Prints the list through each Vicinity's toString, vicinity first.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchVicinityFeed [results=");
        sb.append(results);
        sb.append(']');
        return sb.toString();
    }

}
