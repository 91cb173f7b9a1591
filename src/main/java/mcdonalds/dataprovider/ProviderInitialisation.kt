package mcdonalds.dataprovider

import android.app.Application
import com.InitTask

interface ProviderInitialisation {
    /**
     * Receives the Application and returns the InitTask for this provider's setup.
     */
    fun init(application: Application): InitTask
}
