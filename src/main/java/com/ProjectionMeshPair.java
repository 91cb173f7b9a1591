/*
 * Holds two projection meshes and a stereo layout value, none of which can change.
 */
package com;

import androidx.media3.exoplayer.video.spherical.Projection$Mesh;

public final class ProjectionMeshPair {
    public final Projection$Mesh leftMesh;
    public final Projection$Mesh rightMesh;
    public final int stereoLayout;
    public final boolean sameMesh;

    public ProjectionMeshPair(Projection$Mesh leftMesh, Projection$Mesh rightMesh, int stereoLayout) {
        this.leftMesh = leftMesh;
        this.rightMesh = rightMesh;
        this.stereoLayout = stereoLayout;
        // Compares references, so this is true only when one object was passed for both, not when
        // two separate meshes are equal.
        this.sameMesh = leftMesh == rightMesh;
    }
}
