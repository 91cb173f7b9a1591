/*
 * Gson factory that wraps the adapter Gson would otherwise use for each type in a
 * PostProcessingTypeAdapter; it also declares the PostProcessor callback that models implement.
 */
package com.digits.sdk.android.internal;

import com.PostProcessingTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class PostProcessingTypeAdapterFactory implements TypeAdapterFactory {
    public static interface PostProcessor {
        public void process();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // getDelegateAdapter skips this factory, so building the inner adapter does not recurse
        // back here.
        final TypeAdapter<T> typeAdapter = gson.getDelegateAdapter(this, typeToken);
        return new PostProcessingTypeAdapter(this, typeAdapter);
    }
}
