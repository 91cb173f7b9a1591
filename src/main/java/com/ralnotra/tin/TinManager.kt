package com.ralnotra.tin

import android.content.Context
import android.content.SharedPreferences

import app.gmal.mop.mcd.order.internalmodels.createTinValidator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.TaxIdentificationNumberManager

class TinManager(private val context: Context) : TaxIdentificationNumberManager {
    override fun get(): List<TaxIdentificationNumberManager.Tin> = loadTins()

    /**
     * A missing market id becomes an empty string. The validator is rebuilt on each call, so
     * market config changes take effect immediately.
     */
    override fun isValid(number: String): Boolean {
        val marketName = ConfigurationManager.getInstance()
            .getStringForKey("order.sharedlibSettings.marketId") ?: ""
        return createTinValidator(marketName).isValid(number)
    }

    /**
     * Linear scan returning the first uuid match or null. Each call reloads from preferences.
     */
    override fun get(uuid: String): TaxIdentificationNumberManager.Tin? {
        for (tin in loadTins()) {
            if (tin.uuid == uuid) return tin
        }
        return null
    }

    override fun isValid(tin: TaxIdentificationNumberManager.Tin): Boolean {
        val marketName = ConfigurationManager.getInstance().getStringForKey("order.sharedlibSettings.marketId")
                ?: ""
        val validator = createTinValidator(marketName)
        return validator.isValid(tin.number)
    }

    private fun getPreferencesEditor(): SharedPreferences.Editor =
        context.getSharedPreferences(
            "USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY", Context.MODE_PRIVATE
        ).edit()

    private fun loadTins(): ArrayList<TaxIdentificationNumberManager.Tin> {
        val prefs = context.getSharedPreferences(
            "USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY", Context.MODE_PRIVATE
        )
        // A missing key reads as an empty string. Gson returns null for that, which the elvis
        // below turns into an empty list.
        val tinJson = prefs.getString("PREFERENCE_KEY_TAX_IDENTIFICATION_DATA", "")!!
        val type = object : TypeToken<List<TaxIdentificationNumberManager.Tin>>() {}.type
        val tinList = ArrayList<TaxIdentificationNumberManager.Tin>()
        tinList.addAll(
            Gson().fromJson<List<TaxIdentificationNumberManager.Tin>>(tinJson, type)
                ?: emptyList<TaxIdentificationNumberManager.Tin>()
        )
        // Entries stored without a UUID are dropped from the persisted list.
        if (tinList.isNotEmpty() && tinList.any { it.uuid == null }) {
            val filteredTins = ArrayList<TaxIdentificationNumberManager.Tin>()
            for (tin in tinList) {
                if (tin.uuid != null) {
                    filteredTins.add(tin)
                }
            }
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the next load already sees the change.
            getPreferencesEditor().putString(
                "PREFERENCE_KEY_TAX_IDENTIFICATION_DATA", Gson().toJson(filteredTins)
            ).apply()
            tinList.removeAll { it.uuid == null }
        }
        // Sorts ascending by timestamp. compareValues places null timestamps first, and the sort
        // is stable, so equal timestamps keep their stored order.
        if (tinList.size > 1) {
            tinList.sortWith(object : Comparator<TaxIdentificationNumberManager.Tin> {
                override fun compare(a: TaxIdentificationNumberManager.Tin, b: TaxIdentificationNumberManager.Tin): Int =
                    compareValues(a.timestamp, b.timestamp)
            })
        }
        // Returns a new mutable list, which delete and save modify before writing it back.
        return tinList
    }

    /**
     * Clears the whole preference file, including the current selection.
     */
    override fun clear() {
        getPreferencesEditor().clear().apply()
    }

    override fun delete(tin: TaxIdentificationNumberManager.Tin) {
        getPreferencesEditor().putString(
            "PREFERENCE_KEY_TAX_IDENTIFICATION_DATA",
            Gson().toJson(loadTins().run {
                // Relies on Tin equality and removes only the first equal entry.
                remove(tin)
                this
            })
        ).apply()
    }

    override fun getSelected(): TaxIdentificationNumberManager.Tin? {
        val selectedUUID = context.getSharedPreferences(
            "USER_TAX_IDENTIFICATION_DATA_PREFERENCE_KEY", Context.MODE_PRIVATE
        ).getString("PREFERENCE_KEY_TAX_IDENTIFICATION_CURRENTLY_SELECTED", "")!!
        val tinList = loadTins()
        for (tin in tinList) {
            if (tin.uuid == selectedUUID) return tin
        }
        return null
    }

    override fun save(tin: TaxIdentificationNumberManager.Tin) {
        getPreferencesEditor().putString(
            "PREFERENCE_KEY_TAX_IDENTIFICATION_DATA",
            Gson().toJson(loadTins().run {
                // Removing equal entries before appending keeps a re-saved TIN from being
                // duplicated.
                removeAll { it == tin }
                add(tin)
                this
            })
        ).apply()
    }

    /**
     * Stores only the uuid. If that TIN is later deleted, getSelected returns null.
     */
    override fun setSelected(tin: TaxIdentificationNumberManager.Tin) {
        getPreferencesEditor().putString(
            "PREFERENCE_KEY_TAX_IDENTIFICATION_CURRENTLY_SELECTED",
            tin.uuid
        ).apply()
    }

    /**
     * Every visibility flag is read from configuration on each call, not cached.
     */
    override fun shouldHideCity(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideCity")

    override fun shouldHideFirstName(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideFirstName")

    override fun shouldHideLastName(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideLastName")

    override fun shouldHideNumber(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideNumber")

    override fun shouldHideState(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideState")

    override fun shouldHideStreet(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideStreet")

    override fun shouldHideZipCode(): Boolean =
        ConfigurationManager.getInstance().getBooleanForKey("account.taxIdentificationNumberSettings.fields.hideZipCode")

    /**
     * Drops only the selection. Stored TINs are kept.
     */
    override fun unselectSelected() {
        getPreferencesEditor().remove("PREFERENCE_KEY_TAX_IDENTIFICATION_CURRENTLY_SELECTED").apply()
    }
}
