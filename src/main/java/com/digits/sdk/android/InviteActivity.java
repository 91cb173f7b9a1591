/*
 * Activity that shows the device contacts in a filterable list with invite controls, driven by a
 * FriendFinderPresenter. onCreate applies the requested theme and inflates the layout. It then
 * fills the presenter's fields one after another, each built from ones set before it. Next it
 * reports an impression to the event logger, the scribe client and every invite listener, requests
 * existing invites asynchronously when a session is active, and starts the contacts loader. Back
 * presses go to the presenter first.
 */
package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.ContactsDataSource;
import com.ContactsFields;
import com.ContactsFilterWatcher;
import com.Digits;
import com.DigitsClient;
import com.DigitsIds;
import com.DigitsLayouts;
import com.DigitsStrings;
import com.DigitsStyles;
import com.EventCategory;
import com.FriendFinderPresenter;
import com.ImpressionEvent;
import com.InviteAction;
import com.InviteListAdapter;
import com.InviteListener;
import com.InviteLoaderCallbacks;
import com.InviteManager;
import com.InvitePresenter;
import com.InviteScreen;
import com.KeyboardUtils;
import com.Logger;
import com.Logs;
import com.ThemeUtils;

/**
 * InviteActivity is the activity for showing contacts
 * shows the contacts in a filterable list together with
 * their invite status
 */
public class InviteActivity extends Activity {
    public InvitePresenter presenter;

    /**
     * The presenter handles back before the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        ((FriendFinderPresenter) presenter).handleBack();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so inflated views use it; without the extra,
        // the default Digits style applies.
        int themeResId =
                getIntent().getIntExtra("THEME_RESOURCE_ID", DigitsStyles.Digits_default);
        this.setTheme(themeResId);

        presenter = new FriendFinderPresenter(this, getIntent().getExtras());
        FriendFinderPresenter friendFinder = (FriendFinderPresenter) presenter;
        // Views are looked up only after the layout is inflated; calling findViewById earlier
        // would return null.
        friendFinder.activity.setContentView(DigitsLayouts.dgts__activity_friend_finder_discovery);
        friendFinder.listView = (ListView) friendFinder.activity.findViewById(DigitsIds.dgts__invites_list);
        friendFinder.filterEditText =
                (EditText) friendFinder.activity.findViewById(DigitsIds.dgts__contacts_filter_edit_text);
        int accentColor =
                ThemeUtils.getAccentColor(friendFinder.activity.getResources(), friendFinder.activity.getTheme());
        friendFinder.digits = Digits.getInstance();
        friendFinder.inviteManager = friendFinder.digits.inviteManager;
        Activity activity = friendFinder.activity;
        // The adapter takes accentColor and inviteManager, so both are set first; the app label
        // passed in comes from the package manager.
        friendFinder.adapter = new InviteListAdapter(activity, null, accentColor,
                activity.getApplicationInfo().loadLabel(friendFinder.activity.getPackageManager()).toString(),
                new ContactsDataSource(friendFinder.activity, friendFinder.contactsFilter, ContactsFields.ALL,
                        friendFinder.contactsOptions),
                friendFinder.new InviteClickListener(friendFinder), friendFinder.inviteManager,
                Digits.isFriendFinderEnabled());
        // Built after the adapter because it takes the adapter as an argument.
        friendFinder.loaderCallbacks = new InviteLoaderCallbacks(friendFinder.activity, friendFinder.adapter);
        friendFinder.loaderManager = friendFinder.activity.getLoaderManager();
        friendFinder.filterWatcher = new ContactsFilterWatcher(friendFinder);
        friendFinder.digitsClient = friendFinder.digits.getDigitsClient();
        friendFinder.sessionManager = Digits.getSessionManager();
        // Without an active session, only a warning is logged; the screen still opens, but the
        // invite request below is skipped.
        if (friendFinder.sessionManager.getActiveSession() == null) {
            Logger logger = Logs.get();
            friendFinder.activity.getString(DigitsStrings.dgts__invite_no_session_warning);
            logger.log("DigitsInviteFriends", 5);
        }
        friendFinder.listView.setAdapter(friendFinder.adapter);
        friendFinder.filterEditText.clearFocus();
        friendFinder.filterEditText.addTextChangedListener(friendFinder.filterWatcher);

        boolean friendFinderEnabled = Digits.isFriendFinderEnabled();
        InviteManager inviteManager = friendFinder.inviteManager;
        // One impression event is shared by the event logger, the scribe call (through its
        // attributes) and every registered listener.
        ImpressionEvent event = new ImpressionEvent(friendFinderEnabled);
        inviteManager.eventLogger.logImpression(event);
        inviteManager.scribeClient.scribeScreenEvent(EventCategory.INVITE, InviteScreen.EMPTY,
                InviteAction.IMPRESSION, event.attributes);
        for (InviteListener listener : inviteManager.listeners) {
            listener.onImpression(event);
        }

        KeyboardUtils.hideKeyboard(friendFinder.activity, friendFinder.filterEditText);
        // invites can only be fetched with an active session
        if (friendFinder.sessionManager.getActiveSession() != null) {
            DigitsClient digitsClient = friendFinder.digitsClient;
            // The callback is a presenter inner class bound to this activity; enqueue is
            // asynchronous, so results arrive after onCreate returns.
            FriendFinderPresenter.InvitesCallback callback = friendFinder.new InvitesCallback(friendFinder.activity);
            digitsClient.getApiService().getInvites(false, false).enqueue(callback);
        }
        // If no loader with id 0 exists yet, the loader manager passes this id and the empty
        // Bundle to the callbacks to create one.
        friendFinder.loaderManager.initLoader(0, new Bundle(), friendFinder.loaderCallbacks);
    }
}
