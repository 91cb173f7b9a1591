/*
 * Adapts an SDK Consumer to the AccountModelWrapper interface. Profile getters read straight from
 * the wrapped Consumer, while consent flags and tags are held in this wrapper's own map and list
 * rather than on the Consumer. setUpChanges copies the set fields of a RegisterUserModel onto the
 * Consumer and merges its consents and tag add/remove lists into that local state, and addTags
 * replaces the tag list outright. Static helpers map the gender enum and turn a JSON array of
 * terms entries into a map, which getAcceptedTncMap uses on the Consumer's extended-data JSON.
 */
package mcdonalds.dataprovider.vmob.account.model;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.consumer.model.Gender;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.MigrationTypes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mcdonalds.dataprovider.account.model.AccountModelWrapper;
import mcdonalds.dataprovider.account.model.RegisterUserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This wrapper wraps a VMob {@link Consumer} as an {@link AccountModelWrapper}.
 *
 */
public class VMobAccountWrapper implements AccountModelWrapper {
	/**
	 * Starts empty; addTags swaps in a new list and setUpChanges edits it in place, while isTagged
	 * and isEmailVerified only read it.
	 */
	private List<String> mTags = new ArrayList<>();

	private final Consumer wrapper;

	/**
	 * Never null, because the constructor substitutes an empty map; a map passed in is kept by
	 * reference, so later setUpChanges writes also show in the caller's map.
	 */
	private final HashMap<String, Boolean> mConsents;

	public static final String PHONE_NUMBER = "phoneNumber";

	public static final String EMAIL_CONSENT_DATE = "emailConsentAcceptedDate";

	public static final String EMAIL_CONSENT = "email_consent";

	public static final String SMS_CONSENT = "sms_consent";

	public static final String CONSENT_TAGS = "confirmedTags";

	public static final String TNC_ACCEPTED_DATE = "tncMobile";

	public static final String TAG_EMAIL_CONSENT = "EMAIL_CONSENT_ACCEPTED";
	private static final String DATE_FORMAT_VMOB = "yyyy-MM-dd HH:mm:ss Z";

	public VMobAccountWrapper(Consumer wrapper, HashMap<String, Boolean> consents) {
		this.wrapper = wrapper;

		if (null != consents) {
			mConsents = consents;
		} else {
			mConsents = new HashMap<>();
		}
	}

	/**
	 * Null and any value other than MALE or FEMALE map to UNKNOWN.
	 */
	public static Gender getVmobGender(RegisterUserModel.Gender gender) {
		if (null != gender) {
			switch (gender) {
				case MALE:
					return Gender.MALE;
				case FEMALE:
					return Gender.FEMALE;
			}
		}

		return Gender.UNKNOWN;
	}

	/**
	 * Each element is read as a string and passed to MigrationTypes.addTncEntry, which fills the
	 * map; an element whose getString fails is logged and skipped so the rest still go in, and a
	 * null array gives an empty map.
	 */
	public static Map<String, String> toTnCMap(JSONArray v1Array) {
		if (v1Array != null) {
			final Map<String, String> v2Map = new HashMap<>();

			for (int i = 0; i < v1Array.length(); ++i) {
				try {
					MigrationTypes.addTncEntry(v1Array.getString(i), v2Map);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			return v2Map;
		}

		return new HashMap<>();
	}

	@Override
	public Date getBirthDay() {
		return wrapper.getDateOfBirth();
	}

	@Override
	public Date getBirthMonthYear() {
		return wrapper.getDateOfBirth();
	}

	@Override
	public HashMap<String, Boolean> getConsents() {
		return mConsents;
	}

	@Override
	public String getEmail() {
		return wrapper.getEmailAddress();
	}

	@Override
	public String getFirstName() {
		return wrapper.getFirstName();
	}

	@Override
	public RegisterUserModel.Gender getGender() {
		switch (wrapper.getGender()) {
			case MALE:
				return RegisterUserModel.Gender.MALE;
			case FEMALE:
				return RegisterUserModel.Gender.FEMALE;
			case UNKNOWN:
			default:
				return RegisterUserModel.Gender.UNKNOWN;
		}
	}

	@Override
	public String getId() {
		return CrossReferencesManager.b;
	}

	@Override
	public String getLastName() {
		return wrapper.getLastName();
	}

	@Override
	public String getPhone() {
		return wrapper.getMobileNumber();
	}

	@Override
	public String getPostCode() {
		return wrapper.getPostcode();
	}

	/**
	 * Get the wrapped VMob {@link Consumer}.
	 *
	 * @return The VMob {@link Consumer}
	 */
	public Consumer getWrapper() {
		return wrapper;
	}

	@Override
	public boolean isConsentChecked(String name) {
		// A name with no entry yields false instead of unboxing null, e.g. an empty map gives
		// false for any name.
		return null == mConsents.get(name) ? false : mConsents.get(name);
	}

	@Override
	public boolean isEmailVerified() {
		// Verification is known only through this tag, so it stays false until addTags or
		// setUpChanges supplies it.
		return mTags.contains("email_verified");
	}

	@Override
	public boolean isTagged(String tag) {
		return mTags.contains(tag);
	}

	/**
	 * model.consents must be non-null, since it is iterated without a check; a null field leaves
	 * the Consumer's value as it was, except the date of birth.
	 */
	public void setUpChanges(RegisterUserModel model) {
		if (null != model.firstName) {
			wrapper.setFirstName(model.firstName);
		}

		if (null != model.lastName) {
			wrapper.setLastName(model.lastName);
		}

		if (null != model.email) {
			// The email is written as both the user name and the email address.
			wrapper.setUserName(model.email);
			wrapper.setEmailAddress(model.email);
		}

		// Always overwritten: birthMonthYear wins over birthDate, and if both are null the stored
		// date is cleared.
		wrapper.setDateOfBirth(null != model.birthMonthYear ? model.birthMonthYear : model.birthDate);

		if (null != model.gender) {
			wrapper.setGender(getVmobGender(model.gender));
		}

		/*
		 * CONSENTS
		 */
		for (HashMap.Entry<String, Boolean> entry : model.consents.entrySet()) {
			// Incoming flags overwrite entries of the same name, and other entries are kept.
			mConsents.put(entry.getKey(), entry.getValue());
		}

		if (null != model.postcode) {
			wrapper.setPostcode(model.postcode);
		}

		if (null != model.phone) {
			wrapper.setMobileNumber(model.phone);
		}

		if (null != model.addList && !model.addList.isEmpty()) {
			mTags.addAll(model.addList);
		}

		// Runs after the adds, so a tag in both lists ends up absent, because removeAll drops
		// every occurrence.
		if (null != model.removeList && !model.removeList.isEmpty()) {
			mTags.removeAll(model.removeList);
		}
	}

	public void addTags(List<String> tags) {
		// Stores the given list itself rather than a copy, so later setUpChanges edits change the
		// caller's list.
		mTags = tags;
	}

	/**
	 * If the "tncMobile" value is an array, it goes through toTnCMap; otherwise org.json's
	 * optString returns "" for a missing key, so an absent value gives {"oldDate": ""}, and
	 * malformed JSON is logged and gives an empty map.
	 */
	public Map<String, String> getAcceptedTncMap() {
		final String extendedData = wrapper.getExtendedData();

		if (null != extendedData) {
			try {
				final JSONObject extendedDataJson = new JSONObject(extendedData);
				final JSONArray v1TncMobile = extendedDataJson.optJSONArray(TNC_ACCEPTED_DATE);

				if (v1TncMobile != null) {
					return toTnCMap(extendedDataJson.optJSONArray(TNC_ACCEPTED_DATE));
				} else {
					// A plain string value is kept under "oldDate"
					final Map<String, String> v2legacyMap = new HashMap<>();
					final String oldDate = extendedDataJson.optString(TNC_ACCEPTED_DATE);
					if (null != oldDate) {
						v2legacyMap.put("oldDate", oldDate);
					}
					return v2legacyMap;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return new HashMap<>();
	}

	@Override
	public boolean isConsentChecked(List<String> consent) {
		return false;
	}

	@Override
	public boolean isEmailConsentAccepted() {
		// Reads the "email_consent" flag from the local consent map.
		return isConsentChecked(EMAIL_CONSENT);
	}

	@Override
	public boolean isTagged(List<String> tags) {
		return false;
	}

	@Override
	public String getExternalId() {
		return null;
	}

	@Override
	public String getPassword() {
		return "1234";
	}
}
