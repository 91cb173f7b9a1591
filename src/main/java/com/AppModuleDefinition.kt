/*
 * Runs one of many unrelated one-argument bodies, chosen by `$id`, after casting the argument to
 * the type that body expects, so an argument of the wrong type throws ClassCastException. The
 * bodies build paging state, register Koin definitions, configure Ktor content negotiation and
 * auth, run SQLite statements, set Compose ruler values and sum bag quantities. Bodies that only
 * act return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.BackdropValue
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import coil.compose.AsyncImagePainter
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.ralnotra.core.json.API_JSON_HANDLER
import com.patloew.colocation.CoLocation
import dev.mokkery.internal.utils.bestName
import dev.mokkery.matcher.ArgMatcher
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.auth.b
import io.ktor.client.plugins.auth.d
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import io.ktor.util.collections.ConcurrentMap
import io.ktor.util.reflect.typeInfo
import io.reactivex.Observable
import kotlin.reflect.KClass
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.mcm.products
import mcdonalds.core.theme.MarketThemer
import mcdonalds.dataprovider.MarketConfigurationManager
import mcdonalds.dataprovider.UserPrefManager
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Several single-argument lambdas sharing one class; `$id` selects the body.
class AppModuleDefinition(val `$id`: Int) : (Any?) -> Any? {
  /**
   * The id is fixed at construction, so an instance always runs the same branch; any id outside 0
   * to 28, negatives included, reaches the else branch.
   */
  override fun invoke(p: Any?): Any? = when (`$id`) {
      0 -> {
              // Needs at least two Number elements, or indexing throws; toInt truncates, so 3.7
              // becomes 3.
              val list = p as List<*>
              PagingState()
                  .apply {
                    totalItemCount = (list[0] as Number).toInt()
                    visibleItemCount = (list[1] as Number).toInt()
                  }
            }
      1 -> {
              val module = p as Module
              // factory builds a new adapter on every lookup, while each single definition below
              // is shared once per Koin container.
              module.factory(definition = AppInstanceDefinition(9) as Definition<McdDelegatesAdapter>)
              module.single(definition = AppInstanceDefinition(10) as Definition<MarketConfigurationManager>)
              module.single(definition = AppInstanceDefinition(11) as Definition<MarketThemer>)
              module.single(definition = AppInstanceDefinition(12) as Definition<UserPrefManager>)
              module.single(definition = AppInstanceDefinition(13) as Definition<CoLocation>)
              Unit
            }
      2 -> {
              p as HttpClientConfig<*>
              Unit
            }
      // Adds a JSON converter backed by API_JSON_HANDLER for text/javascript, so bodies with that
      // content type go through it.
      3 -> {
              (p as ContentNegotiationConfig).json(API_JSON_HANDLER,
                  ContentType.Text.JavaScript)
              Unit
            }
      // Ids 4 to 8 cast to Int? and pass the value on, so a non-integer argument throws before the
      // call.
      4 -> ArgMatcher.Comparing.Type.d(p as Int?)
      5 -> ArgMatcher.Comparing.Type.e(p as Int?)
      6 -> ArgMatcher.Comparing.Type.c(p as Int?)
      7 -> ArgMatcher.Comparing.Type.a(p as Int?)
      8 -> ArgMatcher.Comparing.Type.b(p as Int?)
      9 -> (p as CharSequence).length
      // Appends the literal ={...} to the name bestName gives for the class.
      10 -> "${(p as KClass<*>).bestName()}={...}"
      11 -> {
              p as Placeable.PlacementScope?
              Unit
            }
      12 -> p as AsyncImagePainter.State?
      13 -> {
              val builder = p as ClientPluginBuilder<*>
              // toList copies the providers at install time, so providers added to the config
              // later reach neither hook.
              val providers = (builder.pluginConfig as AuthConfig).providers.toList()

              builder.client.attributes.put(d, providers)
              // Created once per install and handed to both hooks, so the request hook and the
              // Send handler share the same per-provider versions.
              val versionCounterAtomic = ConcurrentMap<AuthProvider, Int>()
              val versionAttributeKey = AttributeKey<MutableMap<AuthProvider, Int>>(
                  "ProviderVersionAttributeKey",
                  typeInfo<MutableMap<AuthProvider, Int>>()
              )

              builder.onRequest(
                  b(
                      providers,
                      versionCounterAtomic,
                      versionAttributeKey,
                      null
                  ) as suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit
              )
              builder.on(
                  Send,
                  AuthSendHandler(
                      builder,
                      providers,
                      versionCounterAtomic,
                      versionAttributeKey,
                      null
                  ) as suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall
              )
              Unit
            }
      14 -> {
              p as SupportSQLiteDatabase
              null
            }
      // Ids 15 to 18 return the statement's result: a Long or String from the first row and
      // column, the count of changed rows, or the inserted row id.
      15 -> (p as SupportSQLiteStatement).simpleQueryForLong()
      16 -> (p as SupportSQLiteStatement).simpleQueryForString()
      17 -> (p as SupportSQLiteStatement).executeUpdateDelete()
      18 -> (p as SupportSQLiteStatement).executeInsert()
      19 -> {
              (p as SupportSQLiteStatement).execute()
              Unit
            }
      20 -> {
              // Ids 20 and 21 return true for every value, null included.
              p as BackdropValue?
              true
            }
      21 -> {
              p as BackdropValue?
              true
            }
      22 -> {
              with (p as RulerScope) {
                // Publishes the node's width in pixels as a float under f, and zero under e.
                f provides coordinates.size.width.toFloat()
                e provides 0f
              }
              Unit
            }
      23 -> {
              p as Throwable?
              Unit
            }
      24 -> {
              // Sums into an Int: quantities 2 and 3 emit 5, an empty list emits 0, and a very
              // large total wraps.
              var total = 0
              for (product in p as List<BagProduct>) {
                total += product.quantity
              }
              Observable.just(total)
            }
      25 -> {
              val count = p as Int
              // True only for 1 through 5, so both 0 and 6 give false.
              1 <= count && count < 6
            }
      26 -> (p as List<Nothing>).products()
      27 -> (p as List<Nothing>).products()
      28 -> (p as Int) <= 0
      else -> BannerJavascriptInterface.g(p as Double?)
    }
}
