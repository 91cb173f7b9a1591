package com.ralnotra.isolate.liveactivity

/**
 * Общий интерфейс для "Живой Активности".
 */
interface LiveActivity {

    /**
     * Обновить/Передать токен для Live Activity.
     *
     * @param orderId ид заказа.
     * @param token токен для Live Activity.
     */
    suspend fun updateTokenForLiveActivity(orderId: String, token: String)

}
