/*
 * ActionBarActivity subclass that declares nothing of its own.
 */
package com.digits.sdk.android;

import androidx.appcompat.app.ActionBarActivity;

public class InviteActionBarActivity extends ActionBarActivity {
}
