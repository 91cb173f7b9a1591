/*
 * Two logo variants, Rewards and Base, visible only inside this module.
 */
package com.ralnotra.presentation.consent.models

internal enum class ConsentMyMLogo { Rewards, Base }
