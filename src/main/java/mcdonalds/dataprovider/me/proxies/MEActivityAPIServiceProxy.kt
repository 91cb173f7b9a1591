/*
 * Forwards activity uploads to the object returned by the inherited proxy(), cast to
 * MEActivityAPI, and returns its result unchanged.
 */
package mcdonalds.dataprovider.me.proxies

import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.api.MEActivityAPI
import mcdonalds.dataprovider.me.feed.ActivityBody

/** API Service proxy */
class MEActivityAPIServiceProxy(factory: ServiceFactory) : ServiceProxy(factory), MEActivityAPI {
    override fun sendActivity(activities: ActivityBody) = (proxy() as MEActivityAPI).sendActivity(activities)
}
