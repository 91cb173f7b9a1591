package mcdonalds.dataprovider

import android.app.Application
import io.reactivex.Completable

interface ProviderInitialisation {
    /**
     * Receives the Application and returns the Completable for this provider's setup.
     */
    fun init(application: Application): Completable
}
