/*
 * Adapts a ParcelableCompatCreatorCallbacks object to the platform Parcelable.ClassLoaderCreator
 * interface, forwarding each call to the callbacks unchanged.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

public final class CompatParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final ParcelableCompatCreatorCallbacks callbacks;

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The one-argument form passes null as the class loader, so the callbacks see the same
        // two-argument call either way.
        return this.callbacks.createFromParcel(parcel, null);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return this.callbacks.createFromParcel(parcel, classLoader);
    }

    public CompatParcelableCreator(ParcelableCompatCreatorCallbacks parcelableCompatCreatorCallbacks) {
        this.callbacks = parcelableCompatCreatorCallbacks;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return this.callbacks.newArray(size);
    }
}
