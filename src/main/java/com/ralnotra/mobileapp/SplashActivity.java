/*
 * Launch trampoline: after injection it starts MainActivity, sets the app-name title and finishes
 * itself, so it does not remain on the back stack.
 */
package com.ralnotra.mobileapp;

import android.content.Intent;
import android.os.Bundle;

import com.ActivityInjector;
import com.BaseFinishActivity;

public final class SplashActivity extends BaseFinishActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        setTitle(R.string.gmal_app_name);
        finish();
    }
}
