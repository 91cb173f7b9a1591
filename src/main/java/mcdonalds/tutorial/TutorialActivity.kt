/*
 * Picks one tutorial screen from intent extras when the activity is created and shows it. onCreate
 * maps the tutorial_name_extra string to a TutorialFragment subclass. showTutorialFragment then
 * attaches that fragment and gives it the whole intent extras bundle as its arguments. For
 * onboarding, the fragment is built by createOnBoardingFragment from a parcelled
 * OnBoardingWrapper. With no wrapper, onboarding data is requested from OnBoardingDataProvider
 * through an OnBoardingCallback, and this activity shows no fragment itself.
 */
package mcdonalds.tutorial

import android.os.Bundle
import android.os.Parcelable
import com.BaseActivity
import com.DealsTutorialFragment
import com.LoyaltyTutorialFragment
import com.OfferTutorialFragment
import com.OnBoardingCallback
import com.OnBoardingFragment
import com.ParcelUtils
import com.PunchTutorialFragment
import com.TutorialFragment
import com.TutorialInitializer
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.onboarding.OnBoardingDataProvider
import mcdonalds.dataprovider.onboarding.model.OnBoardingWrapper

class TutorialActivity : BaseActivity() {

    private var showSkipButton = false

    private var actionBarEnabled = false

    private val lazyDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TutorialInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false. Only the offer and loyalty fragments receive this flag; onboarding
        // takes its skip setting from the wrapper instead.
        showSkipButton = intent.getBooleanExtra("showSkipButton", false)
        var fragment: TutorialFragment? = null
        val tutorialName = getIntent().getStringExtra("tutorial_name_extra")
        // A missing (null) or unrecognised name falls to the else branch, which builds the same
        // skip-aware offer tutorial as offer_tutorial.
        when (tutorialName) {
            "offer_tutorial" -> {
                fragment = OfferTutorialFragment().apply {
                    this.showSkipButton = this@TutorialActivity.showSkipButton
                }
            }
            "deals_tutorial" -> {
                fragment = DealsTutorialFragment()
            }

            "onboarding" -> {
                val onBoardingWrapper = ParcelUtils.unwrap<OnBoardingWrapper>(
                    intent.getParcelableExtra<Parcelable>(
                        "bundle_on_board_data"
                    )
                )
                // With no parcelled wrapper the data is requested instead, so fragment stays null
                // and showTutorialFragment adds nothing in this call.
                if (onBoardingWrapper == null) {
                    DataProviders.get(OnBoardingDataProvider::class.java)
                        .getOnBoarding(OnBoardingCallback(this))
                } else {
                    fragment = createOnBoardingFragment(onBoardingWrapper)
                }
            }

            "punch_tutorial" -> {
                fragment = PunchTutorialFragment()
            }

            "loyalty_tutorial" -> {
                fragment = LoyaltyTutorialFragment().apply {
                    this.showSkipButton = this@TutorialActivity.showSkipButton
                }
            }

            else -> {
                fragment = OfferTutorialFragment().apply {
                    this.showSkipButton = this@TutorialActivity.showSkipButton
                }
            }
        }

        showTutorialFragment(fragment)
    }

    private fun showTutorialFragment(fragment: TutorialFragment?) {
        if (fragment != null) {
            // Passing the whole extras bundle lets each fragment read the same keys the activity
            // received, such as showSkipButton.
            fragment.arguments = getIntent().getExtras()
            getSupportFragmentManager().beginTransaction()
                .add(containerResource, fragment)
                .commit()
        }

    }

    protected override fun onStart() {
        super.onStart()
        if (actionBarEnabled) {
            getSupportActionBar()!!.show()
        }
    }

    override fun onStop() {
        super.onStop()
        if (actionBarEnabled) {
            getSupportActionBar()!!.hide()
        }
    }

    private fun createOnBoardingFragment(onBoardingWrapper: OnBoardingWrapper): OnBoardingFragment {
        val passedPage = intent.getIntExtra("deep_link_page", -1)
        val singlePage = intent.getBooleanExtra("single_page", false)
        val onBoardingFragment = OnBoardingFragment()
        onBoardingFragment.wrapper = onBoardingWrapper
        onBoardingFragment.showSkipButton = onBoardingWrapper.isSkipButtonEnabled
        // -1 marks an absent extra. With deep_link_page=3 the fragment gets deepLinkPage 3;
        // without it, the fragment keeps its own default.
        if (passedPage != -1) onBoardingFragment.deepLinkPage = passedPage
        onBoardingFragment.singlePage = singlePage
        return onBoardingFragment
    }

}
