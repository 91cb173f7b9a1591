/*
 * Turns a JSON array of account-field settings into a ConfigAccountFieldsModel with one typed
 * Field per entry. getListOfFieldsFromJsonString registers FieldDeserializer and asks Gson for a
 * List<Field<*>>. Gson then calls the deserializer once per element and keeps the array's order.
 * The deserializer switches on each element's type string and reads the properties that kind of
 * field needs. Any unrecognised type becomes an UnknownField.
 */
package com.ralnotra.account.model

import com.dd4
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zl1
import java.lang.reflect.Type
import mcdonalds.dataprovider.account.model.AccountModel

/**
 * fields follows the configuration's order and may contain UnknownField entries for types not
 * matched below.
 */
class ConfigAccountFieldsModel(val fields: List<Field<*>>) {

  companion object {

    class FieldDeserializer : JsonDeserializer<Field<*>> {
      /**
       * Each element must be a JSON object, since asJsonObject throws otherwise, and every known
       * type needs showInAccount and required, because asBoolean on a missing property throws.
       */
      override fun deserialize(json: JsonElement, type: Type,
          jsonDeserializationContext: JsonDeserializationContext): Field<*> {
        val jsonObject = json.asJsonObject
        // The type string also becomes name, and for the simple fields the key, so an entry with
        // type "email" yields name and key both "email". A missing type makes get return null and
        // the read throw.
        return when (jsonObject.get("type").asString) {
          "email" -> {
            EmailField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                ""
            )
          }
          "firstName" -> {
            FirstNameField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                ""
            )
          }
          "lastName" -> {
            LastNameField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                ""
            )
          }
          "phone" -> {
            PhoneNumberField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                ""
            )
          }
          "birthDay" -> {
            // minimumDate and startDate strings pass through dd4.T with zl1.h, and minimumAge is
            // read as a Long; all three must be present for this entry and for birthMonthYear.
            DateOfBirthField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                minimumDate = dd4.T(jsonObject.get("minimumDate").asString, zl1.h),
                startDate = dd4.T(jsonObject.get("startDate").asString, zl1.h),
                minimumAge = jsonObject.get("minimumAge").asLong,
                null
            )
          }
          "birthMonthYear" -> {
            YearAndMonthOfBirthField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                minimumDate = dd4.T(jsonObject.get("minimumDate").asString, zl1.h),
                startDate = dd4.T(jsonObject.get("startDate").asString, zl1.h),
                minimumAge = jsonObject.get("minimumAge").asLong,
                null
            )
          }
          "postcode" -> {
            PostcodeField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                ""
            )
          }
          "password" -> {
            // Password rules come from config as an Int minLength plus three flags, each of which
            // must be present.
            PasswordField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                minLength = jsonObject.get("minLength").asInt,
                containsDigit = jsonObject.get("containsDigit").asBoolean,
                containsUpperCase = jsonObject.get("containsUpperCase").asBoolean,
                containsLowerCase = jsonObject.get("containsLowerCase").asBoolean,
                ""
            )
          }
          "consentAPI" -> {
            // Keyed by consentName rather than the type, and initialStatus is read twice, once as
            // the live value and once as initialStatusCopy.
            ConsentApiField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("consentName").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                initialStatus = jsonObject.get("initialStatus").asBoolean,
                text = jsonObject.get("text").asString,
                consentName = jsonObject.get("consentName").asString,
                initialStatusCopy = jsonObject.get("initialStatus").asBoolean
            )
          }
          "tagSwitch" -> {
            // Same shape as the consent field, but keyed by tagName.
            TagSwitchField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("tagName").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                initialStatus = jsonObject.get("initialStatus").asBoolean,
                text = jsonObject.get("text").asString,
                tagName = jsonObject.get("tagName").asString,
                initialStatusCopy = jsonObject.get("initialStatus").asBoolean
            )
          }
          "consentAndTag" -> {
            // The key is the raw JSON text of consentNames, so ["a","b"] becomes that exact string
            // with brackets and quotes. consentNames is required, while tagNames, tagNamesWhenOff
            // and followUp default to empty lists when absent.
            ConsentAndTagsField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("consentNames").toString(),
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                initialStatus = jsonObject.get("initialStatus").asBoolean,
                text = jsonObject.get("text").asString,
                consentNames = jsonObject.get("consentNames").asJsonArray
                    .mapNotNull { it.asString },
                tagNames = jsonObject.get("tagNames")?.asJsonArray
                    ?.mapNotNull { it.asString } ?: emptyList(),
                initialStatusCopy = jsonObject.get("initialStatus").asBoolean,
                tagNamesWhenOff = jsonObject.get("tagNamesWhenOff")?.asJsonArray
                    ?.mapNotNull { it.asString } ?: emptyList(),
                followUps = jsonObject.get("followUp")?.asJsonArray
                    ?.map {
                      // Each followUp element must be an object holding title, description and
                      // image strings.
                      ExplicitConsent(
                          title = it.asJsonObject.get("title").asString,
                          description = it.asJsonObject.get("description").asString,
                          image = it.asJsonObject.get("image").asString
                      )
                    } ?: emptyList()
            )
          }
          "gender" -> {
            GenderField(
                name = jsonObject.get("type").asString,
                key = jsonObject.get("type").asString,
                showInAccount = jsonObject.get("showInAccount").asBoolean,
                required = jsonObject.get("required").asBoolean,
                genders = jsonObject.get("genders")
                    .asJsonArray
                    .map { it.asString }
                    .map {
                      // Only exact lowercase "male" and "female" match; any other value, such as
                      // "Male", becomes UNKNOWN rather than being dropped, so the list length
                      // matches the config array.
                      when (it) {
                        "male" -> AccountModel.Gender.MALE
                        "female" -> AccountModel.Gender.FEMALE
                        else -> AccountModel.Gender.UNKNOWN
                      }
                    },
                null
            )
          }
          else -> {
            // The placeholder is hidden from the account and not required, so entries of any other
            // type still parse.
            UnknownField(
                name = "unknown",
                key = "unknown",
                showInAccount = false,
                required = false,
                null
            )
          }
        }
      }
    }

    /**
     * Builds a new Gson on every call. json must be an array of field objects, and a missing
     * required property inside it surfaces as an exception from fromJson.
     */
    fun getListOfFieldsFromJsonString(json: String): ConfigAccountFieldsModel {
      val gsonBuilder = GsonBuilder()
          .registerTypeAdapter(Field::class.java, FieldDeserializer())
          .create()

      // The anonymous TypeToken subclass keeps the List<Field<*>> element type at runtime, which
      // makes Gson route each element through FieldDeserializer.
      val listType = object : TypeToken<List<Field<*>>>() {}.type

      val postModel = gsonBuilder.fromJson<List<Field<*>>>(json, listType)

      return ConfigAccountFieldsModel(postModel)
    }
  }
}
