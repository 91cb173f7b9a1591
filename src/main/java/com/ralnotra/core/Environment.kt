/*
 * Five fixed environments; DEV and STAGE each also have a _NODIF variant.
 */
package com.ralnotra.core

enum class Environment {
    DEV,
    DEV_NODIF,
    STAGE,
    STAGE_NODIF,
    PROD
}
