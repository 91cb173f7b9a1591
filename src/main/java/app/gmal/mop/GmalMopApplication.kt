/*
 * Keeps installed SDK modules in a key-indexed attribute map and runs their state lifecycle.
 * Install builds a module through its descriptor or takes a ready instance. It stores the module
 * under the descriptor key and also lists it as persistable or stateful when it implements either
 * interface. Accessors look modules up by key, and the save and clear calls fan out over those
 * lists in install order.
 */
package app.gmal.mop

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.javascript.Javascript
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.DeliveryImplementation
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier

class GmalMopApplication(internal val state: State, private val stateStore: StateStore): GmalMopApplicationInterface, Disposable {
    /**
     * Installed module instances, each stored under its descriptor's key.
     */
    private val attributes = Attributes()
    /**
     * Each entry is a module key name with its instance, kept in install order, and the save and
     * clear calls walk that order.
     */
    private val persistables = ArrayList<Pair<String, Persistable>>()
    private val statefuls = ArrayList<Pair<String, Stateful>>()

    // Javascript is installed for every application.
    init {
        // This runs after the three fields above are initialized; if this block were placed above
        // them, install would find them null.
        this.install(Javascript)
    }

    // region Modules

    fun <TModule: Any, TConfig : Any> install(
        module: Module<TModule, TConfig>,
        configure: TConfig.() -> Unit = {}
    ): TModule {


        // A taken key ends install early: the stored value is returned when it equals the given
        // descriptor, otherwise error throws IllegalStateException naming the key.
        attributes.getOrNull(module.key)?.let { existingModule ->
            if (existingModule == module) {
                return existingModule
            } else error("Conflicting application module is already installed with the same key ${module.key.name}")
        }

        // If create throws, nothing is stored or listed for this key.
        val instance = module.create(this, configure)
        attributes.put(module.key, instance)

        (instance as? Persistable)?.let {
            persistables.add(module.key.name to it)
        }
        (instance as? Stateful)?.let {
            statefuls.add(module.key.name to it)
        }

        return instance
    }

    /**
     * Registers a ready instance without calling create, under the same key check and listing
     * rules.
     */
    fun <TModule: Any, TConfig : Any> install(
        module: Module<TModule, TConfig>,
        moduleImpl: TModule
    ): TModule {
        attributes.getOrNull(module.key)?.let { existingModule ->
            if (existingModule == module) {
                return existingModule
            } else error("Conflicting application module is already installed with the same key ${module.key.name}")
        }

        attributes.put(module.key, moduleImpl)

        (moduleImpl as? Persistable)?.let {
            persistables.add(module.key.name to it)
        }
        (moduleImpl as? Stateful)?.let {
            statefuls.add(module.key.name to it)
        }

        return moduleImpl
    }


    internal fun <TModule : Any, TConfig : Any> moduleOrNull(
        module: Module<TModule, TConfig>
    ): TModule? {
        return attributes.getOrNull(module.key)
    }

    internal fun <TModule : Any, TConfig : Any> module(module: Module<TModule, TConfig>): TModule {
        return moduleOrNull(module) ?: error("Application module ${module.key.name} is not installed")
    }
    // endregion

    companion object {
        internal fun defaultState(stateStore: StateStore) : State {
            val state = State()
            // runCatching catches any Throwable from load, logs it as a warning and still returns
            // the new State.
            stateStore.runCatching {
                load(state)
            }.onFailure {
                Napier.w(it) { "Could not load state from state store into new default state objects" }
            }
            return state
        }
    }

    override fun clearAllState() {
        // An exception from one module ends the loop, leaving modules installed after it
        // uncleared.
        statefuls.forEach { it.second.clearAllState() }
    }

    override fun clearPersistedState() {
        persistables.forEach { it.second.clearSavedState() }
    }

    @Throws(GmalMopException::class)
    override fun clearStateIfExpired() {
        // A GmalMopException from one module propagates at once and skips the modules installed
        // after it.
        statefuls.forEach { it.second.clearAllStateIfExpired() }
    }

    override fun commonSaveState(): List<Pair<String, Throwable>> {
        val exceptions = ArrayList<Pair<String, Throwable>>()

        // The shared state is saved first, and its failure is recorded under the name
        // GmalMopApplication.
        try {
            stateStore.save(state)
        } catch (throwable: Throwable) {
            exceptions.add("GmalMopApplication" to throwable)
        }

        for (persistable in persistables) {
            val (moduleName, module) = persistable
            // Each failure is caught and recorded, so one failing save never blocks the rest; with
            // two persistables where only the second throws, the result holds one pair with that
            // module's key name.
            runCatching {
                module.save()
            }.onFailure {
                exceptions.add(moduleName to it)
            }
        }

        return exceptions
    }

    override fun delivery(): Delivery {
        // init installs only Javascript, so this accessor throws unless its module was installed
        // earlier.
        return module(DeliveryImplementation.Module)
    }

    override fun dispose() {
        state.dispose()
        attributes.dispose()
    }

    override fun order(): Order {
        return module(OrderImplementation.Module)
    }

    override fun restaurantCatalog(): RestaurantCatalog {
        return module(RestaurantCatalogImplementation.Module)
    }

    /**
     * The delivery opening-hour overrides the delivery module holds, or null without that module
     * or before any were fetched.
     */
    internal fun deliveryOptionsOverrides(): DeliveryOptionsOverridesResponse? =
        moduleOrNull(DeliveryImplementation.Module)?.deliveryOptionOverrides
}
