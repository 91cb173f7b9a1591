/*
 * Toolbar-hosted screen that shows RewardSelectionFragment, with the intent's extras as its
 * arguments. It sets the reward title each time it resumes.
 */
package mcdonalds.loyaltycard.reward;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.Kh;
import com.LoyaltyStrings;
import com.RewardSelectionFragment;
import com.ToolbarContainerActivity;
import com.lh;
import com.ye;

public class RewardSelectionActivity extends ToolbarContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ye.c(this);
        Kh ft = getSupportFragmentManager().a();
        Fragment rewardSelectionFragment = new RewardSelectionFragment();
        rewardSelectionFragment.setArguments(getIntent().getExtras());
        ((lh) ft).a(getContainerResource(), rewardSelectionFragment, null);
        ft.a();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate, so the title is applied again whenever the screen
        // returns to the foreground.
        setTitle(getString(LoyaltyStrings.gmal_loyalty_reward_view_title));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request or result code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
