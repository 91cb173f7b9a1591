/*
 * Calling this object installs a new NonHierarchicalDistanceBasedAlgorithm on the cluster manager;
 * a null manager makes it do nothing.
 */
package com

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm

class ClusterAlgorithmSetter<T : ClusterItem>(val manager: ClusterManager<T>?) {
    suspend operator fun invoke() {
        manager?.setAlgorithm(NonHierarchicalDistanceBasedAlgorithm<T>())
    }
}
