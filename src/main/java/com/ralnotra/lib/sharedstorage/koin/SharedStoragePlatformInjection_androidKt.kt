/*
 * Android Koin module that supplies the single StorageProvider: an EncryptedProviderImpl over
 * SharedPreferencesSettings wrapping EncryptedSharedPreferences in the file named by
 * DATA_STORE_FILE_NAME. Both the master key and the preferences ask the graph for a Context, so
 * one must be declared before this singleton is first resolved.
 */
@file:JvmName("SharedStoragePlatformInjection_androidKt")

package com.ralnotra.lib.sharedstorage.koin

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.ralnotra.lib.sharedstorage.Constants.DATA_STORE_FILE_NAME
import com.ralnotra.lib.sharedstorage.providers.EncryptedProviderImpl
import com.ralnotra.lib.sharedstorage.providers.StorageProvider
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val platformModule: Module = module {
    single<StorageProvider> {
        // Key names use the deterministic AES256_SIV scheme, so the same name always maps to the
        // same stored entry, while values and the master key use AES256_GCM.
        EncryptedProviderImpl(
            SharedPreferencesSettings(
                EncryptedSharedPreferences.create(
                    get<Context>(),
                    DATA_STORE_FILE_NAME,
                    MasterKey.Builder(get<Context>())
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            )
        )
    } bind StorageProvider::class
}

public val sharedStoragePlatformInjection:Module get() = platformModule
