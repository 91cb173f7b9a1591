/*
 * Filters a camera list in one of two ways, fixed by the type given at construction. Type 0 passes
 * the list to the stored CameraInfoInternal; any other type treats the stored object as a
 * CameraIdentifier array and keeps matching cameras in that array's order.
 */
package com;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CameraFilterDispatcher implements CameraFilter {
    public final int type;
    /**
     * Its runtime type depends on type: a CameraInfoInternal for 0, a CameraIdentifier array
     * otherwise.
     */
    public final Object isCameraBackCompatible;

    @Override
    public final List filter(List list) {
        switch (this.type) {
            case 0:
                return ((CameraInfoInternal) this.isCameraBackCompatible).a(list);
            default:
                ArrayList arrayList = new ArrayList();
                HashSet hashSet = new HashSet();
                // Output follows the array order, and each identifier adds at most its first
                // matching camera. Example: identifiers [B, A, B] over cameras [A, B] give [B, A];
                // the hash set drops the second B.
                for (CameraIdentifier cameraIdentifier : (CameraIdentifier[]) this.isCameraBackCompatible) {
                    int lensFacing = CameraSelector.LENS_FACING_UNKNOWN;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        CameraInfo cameraInfo = (CameraInfo) it.next();
                        if (Objects.equals(cameraInfo.getCameraIdentifier(), cameraIdentifier) && !hashSet.contains(cameraIdentifier)) {
                            arrayList.add(cameraInfo);
                            hashSet.add(cameraIdentifier);
                            break;
                        }
                    }
                }
                return arrayList;
        }
    }

    public CameraFilterDispatcher(Object obj, int i) {
        type = i;
        isCameraBackCompatible = obj;
    }
}
