/*
 * Supplies a coordinator file on demand. The variant decides whether coordinator.e or
 * coordinator.d is passed to fileWithSuffix. The file is then created if it does not exist yet,
 * before it is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.MultiProcessCoordinator
import java.io.File

class CoordinatorFileProvider(val coordinator: MultiProcessCoordinator, val variant: Int) : Function0<File> {

    override fun invoke(): File {
        if (variant == 0) {
            val fileWithSuffix = coordinator.fileWithSuffix(coordinator.e)
            coordinator.createIfNotExists(fileWithSuffix)
            return fileWithSuffix
        } else {
            val fileWithSuffix2 = coordinator.fileWithSuffix(coordinator.d)
            coordinator.createIfNotExists(fileWithSuffix2)
            return fileWithSuffix2
        }
    }
}
