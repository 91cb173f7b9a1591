package com.kochava.measurement.base.deeplinks;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * Holds a destination string together with the raw JSON it came from. Every constructor writes the
 * destination back into raw under "destination", so the two never disagree.
 */
@AnyThread
public final class Deeplink
		implements DeeplinkApi
{
	@NonNull public final         JsonObjectApi raw;
	@NonNull public final         String        destination;

	/**
	 * Builds a new {@link DeeplinkApi}.
	 *
	 * @param root                  Either the full api schema, or the
	 *                              inner 'raw' object.
	 * @param destinationBackupPath The destination backup path.
	 * @return The result.
	 */
	@Contract("_, _ -> new")
	@NonNull
	public static DeeplinkApi build(
			@Nullable final JsonObjectApi root,
			@NonNull final String destinationBackupPath)
	{
		// A null root gives an empty raw object whose destination is the backup path.
		if (root != null) {
			return new Deeplink(root, destinationBackupPath);
		}

		// This is the dummy condition if there was some sort of parse error.
		return new Deeplink(com.kochava.core.json.internal.JsonObject.build(), destinationBackupPath);
	}

	/**
	 * Builds an empty instance of a {@link DeeplinkApi}.
	 *
	 * @return The result.
	 */
	@Contract(" -> new")
	@NonNull
	public static DeeplinkApi buildEmpty()
	{
		return new Deeplink();
	}

	/**
	 * Assumes the object is in the format that {@link DeeplinkApi#toJson}
	 * returns. Returns a new destination with the default values or
	 * those read from the object.
	 *
	 * @param root The root instance.
	 * @return The result.
	 */
	@Contract("_ -> new")
	@NonNull
	public static DeeplinkApi buildWithJson(@NonNull final JsonObjectApi root)
	{
		final String destination = root.getString("destination", "");
		// A "destination" inside raw wins over the outer one, because the constructor reads raw
		// first and uses the outer value only as the backup.
		final JsonObjectApi raw = root.getJsonObject("raw", true);
		return new Deeplink(raw, destination);
	}

	@Contract(pure = true)
	@Override
	@NonNull public String getDestination()
	{
		return destination;
	}

	@Contract(pure = true)
	@Override
	@NonNull public JSONObject getRaw()
	{
		// Hands out a copy, so callers cannot change this instance's raw object.
		return raw.copy().toJSONObject();
	}

	/**
	 * Creates a json object compatible with
	 * {@link #buildWithJson}.
	 *
	 * @return The result.
	 */
	@Override
	@NonNull public JSONObject toJson()
	{
		final JsonObjectApi root = com.kochava.core.json.internal.JsonObject.build();
		root.setString("destination", destination);
		root.setJsonObject("raw", raw);
		return root.toJSONObject();
	}

	/**
	 * Even the empty instance carries a "destination" key in raw, set to "".
	 */
	public Deeplink()
	{
		raw = com.kochava.core.json.internal.JsonObject.build();
		destination = "";

		raw.setString("destination", destination);
	}

	public Deeplink(
			@NonNull final JsonObjectApi raw,
			@NonNull final String destinationBackupPath)
	{
		// The backup path is used only when raw has no "destination". The passed-in raw is itself
		// modified here.
		destination = raw.getString("destination", destinationBackupPath);

		// This ensures that the destination is always present.
		raw.setString("destination", destination);

		// Intentionally not copied, internal use only.
		this.raw = raw;
	}
}
