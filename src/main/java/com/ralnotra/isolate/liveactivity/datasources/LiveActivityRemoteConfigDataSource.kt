package com.ralnotra.isolate.liveactivity.datasources

/**
 * Общий дата сорс для работы с Remote Config сервером.
 */
interface LiveActivityRemoteConfigDataSource {

    /**
     * Получить последние полученные конфиги из кеша.
     *
     * @return значение true/false в зависимости удачи конфигов.
     */
    suspend fun fetchAndActivate(): Boolean

    /**
     * Получить конфиг по значению ключа.
     * Возвращает `null` если ключ не найден.
     *
     * @return значение конфига.
     */
    fun getLiveActivitiesBaseUrl(): String?
}
