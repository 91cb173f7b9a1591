package com.kochava.core.module.internal;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Object to define a list of hosts that the module talks to and which Uri from that list is known to be valid.
 */
@AnyThread
public final class ModuleDetailsUrl implements ModuleDetailsUrlApi
{
	// Public Constructors

	/**
	 * Build with a single id, url, and value key.
	 *
	 * @param id         The id or value to map to the url that came first.
	 * @param url        The first url.
	 * @param privacyProfile Optional privacy profile to reference in the object.
	 * @return New instance as ModuleDetailsUrlApi.
	 */
	@NonNull
	@Contract("_, _, _ -> new")
	public static ModuleDetailsUrlApi build(@NonNull final String id,
											@NonNull final Uri url,
											@Nullable final String privacyProfile) {
		return new ModuleDetailsUrl(
				id,
				null,
				url,
				null,
				privacyProfile
		);
	}

	/**
	 * Build with a list of ids and a single url.
	 *
	 * @param ids        A list of ids or values which all apply to the first url.
	 * @param url        The first url.
	 * @param privacyProfile Optional privacy profile to reference in the object.
	 * @return New instance as ModuleDetailsUrlApi.
	 */
	@NonNull
	@Contract("_, _, _ -> new")
	public static ModuleDetailsUrlApi build(@NonNull final List<String> ids,
											@NonNull final Uri url,
											@Nullable final String privacyProfile) {
		return new ModuleDetailsUrl(
				null,
				ids,
				url,
				null,
				privacyProfile
		);
	}

	/**
	 * Build with a single id and list of urls.
	 *
	 * @param id         The id or value to map to the urls.
	 * @param urls       A list of urls.
	 * @param privacyProfile Optional privacy profile to reference in the object.
	 * @return New instance as ModuleDetailsUrlApi.
	 */
	@NonNull
	@Contract("_, _, _ -> new")
	public static ModuleDetailsUrlApi build(@NonNull final String id,
											@NonNull final List<Uri> urls,
											@Nullable final String privacyProfile) {
		return new ModuleDetailsUrl(
				id,
				null,
				null,
				urls,
				privacyProfile
		);
	}

	/**
	 * Build with a list of ids and a list of urls.
	 *
	 * @param ids        A list of ids or values.
	 * @param urls       A list of urls.
	 * @param privacyProfile Optional privacy profile to reference in the object.
	 * @return New instance as ModuleDetailsUrlApi.
	 */
	@NonNull
	@Contract("_, _, _ -> new")
	public static ModuleDetailsUrlApi build(@NonNull final List<String> ids,
											@NonNull final List<Uri> urls,
											@Nullable final String privacyProfile) {
		return new ModuleDetailsUrl(
				null,
				ids,
				null,
				urls,
				privacyProfile
		);
	}

	// Public Implementation

	/**
	 * Build with json.
	 *
	 * @param jsonObject Value to build with.
	 * @return New instance as ModuleDetailsUrlApi.
	 */
	@NonNull
	@Contract("_ -> new")
	public static ModuleDetailsUrlApi buildWithJson(@NonNull final JsonObjectApi jsonObject) {
		// Every key is optional and a missing one leaves its field null. Nothing is validated
		// here, so callers should check isValid() before use.
		final String id = jsonObject.getString("id", null);
		final JsonArrayApi idsJsonArray = jsonObject.getJsonArray("ids", false);
		final List<String> ids = idsJsonArray != null ? ObjectUtil.jsonArrayToStringList(idsJsonArray) : null;
		final Uri url = ObjectUtil.optUri(jsonObject.getString("url", null));
		final JsonArrayApi urlsJsonArray = jsonObject.getJsonArray("urls", false);
		final List<Uri> urls = urlsJsonArray != null ? ObjectUtil.jsonArrayToUriList(urlsJsonArray) : null;
		final String privacyProfile = jsonObject.getString("privacy_profile", null);
		return new ModuleDetailsUrl(
				id,
				ids,
				url,
				urls,
				privacyProfile
		);
	}

	/**
	 * Converts a list to a JsonArray.
	 *
	 * @param thisList The list to convert.
	 * @return A new JsonArray to represent the list.
	 * If the list was empty the array will be empty.
	 */
	@AnyThread
	@NonNull
	@Contract("_ -> new")
	public static JsonArrayApi listToJsonArray(@NonNull final List<ModuleDetailsUrlApi> thisList) {
		final JsonArrayApi retval = JsonArray.build();
		// Null entries are skipped, so the array can be shorter than the list.
		for (final ModuleDetailsUrlApi item : thisList) {
			if (item == null) {
				continue;
			}
			retval.addJsonObject(item.toJson(), true);
		}
		return retval;
	}

	/**
	 * Converts a JsonArray to a list.
	 *
	 * @param thisJsonArray The json array to convert.
	 * @return A new list to represent the json array.
	 * If the array was empty or invalid the list will be empty.
	 */
	@AnyThread
	@NonNull
	@Contract("_ -> new")
	public static List<ModuleDetailsUrlApi> jsonArrayToList(@NonNull final JsonArrayApi thisJsonArray) {
		final List<ModuleDetailsUrlApi> retval = new ArrayList<>();
		for (int i = 0; i < thisJsonArray.length(); i++) {
			// Entries that are not objects are skipped. Objects are built without validation, so
			// invalid entries still reach the list.
			final JsonObjectApi jsonObject = thisJsonArray.getJsonObject(i, false);
			if (jsonObject == null) {
				continue;
			}
			retval.add(buildWithJson(jsonObject));
		}
		return retval;
	}

	// Members

	public final String singleId;

	public final List<String> ids;

	public final Uri url;

	public final List<Uri> urls;

	public final String privacyProfile;

	// Constructors

	public ModuleDetailsUrl(final String id,
							 final List<String> ids,
							 final Uri url,
							 final List<Uri> urls,
							 final String privacyProfile) {
		// Both the single and the list forms are stored as given, and the getters decide which one
		// wins. Lists are kept by reference, not copied, so later changes by the caller show
		// through.
		this.singleId = id;
		this.ids = ids;
		this.url = url;
		this.urls = urls;

		this.privacyProfile = privacyProfile;
	}

	// Public Overridden Implementation

	@Override
	@NonNull
	public List<String> getIds() {
		// A list with at least one non-blank id takes precedence over singleId, and blank entries
		// are dropped. Example: ids ["x", " "] gives ["x"]; ids ["", " "] with singleId "a" gives
		// ["a"]; nothing usable gives an empty list.
		List<String> localListIds = null;
		if (ids != null && !ids.isEmpty()) {
			localListIds = new ArrayList<>();
			for (final String item : ids) {
				if (TextUtil.isNullOrBlank(item)) {
					continue;
				}
				localListIds.add(item);
			}
			if (localListIds.isEmpty()) {
				localListIds = null;
			}
		}
		if (localListIds != null) {
			return localListIds;
		}

		if (!TextUtil.isNullOrBlank(singleId)) {
			// The result may be immutable, so callers must not modify it.
			return Collections.singletonList(singleId);
		}
		return Collections.emptyList();
	}

	@Nullable
	@Override
	public String getPrivacyProfile() {
		return privacyProfile;
	}

	@NonNull
	@Override
	public List<Uri> getUrls() {
		// Same precedence as getIds: urls wins if at least one entry passes isUriValid, otherwise
		// url is used if it is valid.
		List<Uri> localListUrls = null;
		if (urls != null && !urls.isEmpty()) {
			localListUrls = new ArrayList<>();
			for (final Uri item : urls) {
				if (!ObjectUtil.isUriValid(item)) {
					continue;
				}
				localListUrls.add(item);
			}
			if (localListUrls.isEmpty()) {
				localListUrls = null;
			}
		}
		if (localListUrls != null) {
			return localListUrls;
		}

		if (ObjectUtil.isUriValid(url)) {
			return Collections.singletonList(url);
		}
		return Collections.emptyList();
	}

	@Override
	public boolean isValid() {
		// Requires at least one usable id and one valid url after the getters' filtering.
		return !getIds().isEmpty() && !getUrls().isEmpty();
	}

	@Override
	@NonNull
	public JsonObjectApi toJson() {
		// Writes the stored fields, not the filtered getter results: ids and urls go whole to the
		// converters, bypassing the getters' filters. Keys match buildWithJson, so a round trip
		// keeps both forms and the same precedence.
		final JsonObjectApi jsonObject = JsonObject.build();
		if (!TextUtil.isNullOrBlank(singleId)) {
			jsonObject.setString("id", singleId);
		}
		if (ids != null && !ids.isEmpty()) {
			jsonObject.setJsonArray("ids", ObjectUtil.stringListToJsonArray(ids));
		}
		if (ObjectUtil.isUriValid(url)) {
			jsonObject.setString("url", url.toString());
		}
		if (urls != null && !urls.isEmpty()) {
			jsonObject.setJsonArray("urls", ObjectUtil.uriListToJsonArray(urls));
		}
		if (!TextUtil.isNullOrBlank(privacyProfile)) {
			jsonObject.setString("privacy_profile", privacyProfile);
		}
		return jsonObject;
	}
}
