/*
 * Request that sends a list of activities to the /activities path and requires authentication. A
 * static converter, built once with a custom adapter for ActivityType, turns a Payload wrapping
 * the list into the body each time getBody is called.
 */
package co.braviria.sdk.activity.network;

import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityType;

import com.ContentTypes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class ActivitiesSendRequest extends ContentTypes<Void> {

    private static final Gson GSON_CONVERTER;
    static {
        final GsonBuilder gb = new GsonBuilder();
        // Activity types are serialized by their code only
        gb.b(
                ActivityType.class,
                new TypeAdapter<ActivityType>(){

                    @Override
                    public final void write(JsonWriter out, ActivityType value) throws IOException {
                        out.value(value.getCode());
                    }

                    @Override
                    public final ActivityType read(JsonReader in) throws IOException {
                        return null;
                    }
                }.nullSafe()
        );
        GSON_CONVERTER = gb.create();
    }

    /**
     * The list reference is kept, so entries added before getBody runs are included in the body.
     */
    private final List<Activity> activities;

    public ActivitiesSendRequest(final List<Activity> activities) {
        super(1, ContentType.ACTIVITY, "/activities");

        this.activities = activities;
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }

    @Override
    public byte[] getBody() {
        // Rebuilds and stores the body on every call, then returns what the superclass holds.
        setBody(GSON_CONVERTER.j(new Payload(activities)));
        return super.getBody();
    }

    @SuppressWarnings("unused")
    public static class Payload {

        /**
         * Puts the list under the activities key of the body's top-level object.
         */
        @SerializedName("activities")
        private final List<Activity> mActivities;

        public Payload(final List<Activity> activities) {
            mActivities = activities;
        }
    }
}
