@file:JvmName("MainApplicationKt")

package com.ralnotra.mobileapp

import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Google Play Install Referrer client, set in [MainApplication.onCreate].
 */
lateinit var installReferrerClient: InstallReferrerClient

/**
 * Fused location provider client, set in [MainApplication.onCreate].
 */
lateinit var fusedLocationClient: FusedLocationProviderClient
