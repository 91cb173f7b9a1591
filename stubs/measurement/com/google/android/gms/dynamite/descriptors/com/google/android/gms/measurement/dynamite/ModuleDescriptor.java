// Stand-in for the measurement service's module descriptor (play-services-measurement-sdk, whose service
// can't run on a JVM; see AppMeasurementDynamiteService): names the module the app itself holds.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    public static final int MODULE_VERSION = 216;
}
