/*
 * Always reports PROD as the Environment, whatever the build type.
 */
package com.ralnotra.mobileapp.util

import com.ralnotra.core.Environment

fun getEnvFromBuildType(): Environment {
    return Environment.PROD
}
