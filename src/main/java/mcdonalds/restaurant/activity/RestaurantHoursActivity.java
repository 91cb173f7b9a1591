/*
 * Opens the restaurant-hours screen: it reads an open-hour type and a restaurant id from the
 * launching intent, packs them into a RestaurantHoursArguments, attaches that to a new
 * RestaurantHoursFragment and shows it through replaceFragment.
 */
package mcdonalds.restaurant.activity;

import android.content.Intent;
import android.os.Bundle;

import com.RestaurantHoursFragment;
import com.RestaurantHoursArguments;
import com.BaseActivity;

public class RestaurantHoursActivity extends BaseActivity {
    public String openHourType;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent restaurantIntent = getIntent();

        // getExtras() must not be null here, or both reads throw NullPointerException. A missing
        // type gives null, and a missing "restaurant_id" gives 0.
        this.openHourType = restaurantIntent.getExtras().getString("restaurant_open_hour_type");

        int restaurantId = restaurantIntent.getExtras().getInt("restaurant_id");

        String string = this.openHourType;
        RestaurantHoursArguments restaurantHoursArguments = new RestaurantHoursArguments();
        int id = restaurantId;
        restaurantHoursArguments.openHourType = string;
        restaurantHoursArguments.restaurantId = id;
        RestaurantHoursFragment restaurantHoursFragment = new RestaurantHoursFragment();
        restaurantHoursFragment.arguments = restaurantHoursArguments;
        replaceFragment(restaurantHoursFragment);
    }
}
