/*
 * Provider that builds a new DataCollectionConfigStorage on every get call, combining the captured
 * context, the Firebase app's persistence key and the app's Publisher component.
 */
package com;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class FirebaseDataCollectionProvider implements Provider {
    public final FirebaseApp app;
    public final Context context;


    public FirebaseDataCollectionProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        String defaultAppName = FirebaseApp.DEFAULT_APP_NAME;
        String persistenceKey = this.app.getPersistenceKey();
        // The Publisher is looked up by class on every get, so each storage receives whatever the
        // app holds at that moment.
        Publisher publisher = this.app.d.get(Publisher.class);
        Context context = this.context;
        return new DataCollectionConfigStorage(context, persistenceKey, publisher);
    }
}
