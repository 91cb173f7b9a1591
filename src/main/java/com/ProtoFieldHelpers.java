/*
 * Groups small static helpers for size sums, reading a binder wrapper from a Parcel, building
 * Firebase field descriptors, and writing one map entry through a Sentry ObjectWriter. Each
 * descriptor helper makes a new property object of one of two classes, sets its tag, attaches it
 * to the given builder and builds. The named variants then return a new builder for the given
 * name, so successive fields can be defined call after call.
 */
package com;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzct;
import com.google.firebase.encoders.FieldDescriptor;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.Map;

public abstract class ProtoFieldHelpers {

    /**
     * The result is zzdn.zzA(tag) plus tagBytes plus extra. For example, if zzA gave 1,
     * computeSizeSum(t, 2, 5) would return 8.
     */
    public static int computeSizeSum(int tag, int tagBytes, int extra) {
        int base = zzdn.zzA(tag) + tagBytes;
        return base + extra;
    }

    public static int sumFive(int first, int second, int third, int fourth, int fifth) {
        return first + second + third + fourth + fifth;
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return wrapper;
    }

    public static FieldDescriptor.Builder withNamedProperty(int tag, FieldDescriptor.Builder builder, String name) {
        zzct property = new zzct();
        property.zza(tag);
        // The built descriptor is discarded, and the returned builder is a new one for name, not
        // the builder passed in.
        builder.withProperty(property.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    /**
     * Same steps as addPropertyAlt, but the built descriptor is returned instead of dropped.
     */
    public static FieldDescriptor buildProperty(int tag, FieldDescriptor.Builder builder) {
        zzfa property = new zzfa();
        property.zza(tag);
        return builder.withProperty(property.zzb()).build();
    }

    public static void addProperty(int tag, FieldDescriptor.Builder builder) {
        zzct property = new zzct();
        property.zza(tag);
        builder.withProperty(property.zzb()).build();
    }

    public static void writeMapValue(Map baggage, String key, ObjectWriter writer, String name, ILogger logger) throws IOException {
        // If the key is absent, a standard map returns null, and that null is still written under
        // name.
        Object value = baggage.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    public static FieldDescriptor.Builder withNamedPropertyAlt(int tag, FieldDescriptor.Builder builder, String name) {
        zzfa property = new zzfa();
        property.zza(tag);
        builder.withProperty(property.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    public static void addPropertyAlt(int tag, FieldDescriptor.Builder builder) {
        zzfa property = new zzfa();
        property.zza(tag);
        builder.withProperty(property.zzb()).build();
    }


}
