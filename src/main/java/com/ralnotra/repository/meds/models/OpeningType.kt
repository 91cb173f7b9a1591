package com.ralnotra.repository.meds.models

/**
 * How the app was opened when a link arrived: the first open after install, a cold open, or a
 * link handled while the app was already open.
 */
enum class OpeningType {
    FirstOpen,
    AppOpen,
    AppAlreadyOpen
}
