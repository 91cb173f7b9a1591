/*
 * Defers one of two static bo.app.y1 calls until invoke runs, passing each the stored timestamp
 * and data source. Kind 0 selects the first call, and any other kind selects the second.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final int kind;
    public final bo.app.y1 dataSource;
    public final long timestamp;

    /**
     * Takes the timestamp first, then the source, then the kind, which differs from the field
     * order.
     */
    public ModelSupplier(long timestamp, bo.app.y1 dataSource, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.dataSource = dataSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bo.app.y1.a(this.timestamp, this.dataSource);
            default:
                return bo.app.y1.b(this.timestamp, this.dataSource);
        }
    }
}
