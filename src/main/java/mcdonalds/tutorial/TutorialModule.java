/*
 * Registers the tutorial and onboarding navigation actions under their scheme-prefixed paths when
 * the module is constructed. Each action receives this module, and the context it was created with
 * can be read back through the static accessor.
 */
package mcdonalds.tutorial;

import android.content.Context;

import com.OnBoardNavigationAction;
import com.TutorialNavigationAction;

import mcdonalds.dataprovider.QuavaZaURLHandler;
import mcdonalds.dataprovider.general.module.ModuleBase;

public class TutorialModule extends ModuleBase {
    private Context mContext;

    public TutorialModule(Context context) {
        super(context);
        // Kept separately from the context passed to super so that getModuleContext can return it
        // to the registered actions.
        mContext = context;
        registerNavigation(
                QuavaZaURLHandler.Companion.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH),
                new TutorialNavigationAction(this));
        registerNavigation(
                QuavaZaURLHandler.Companion.getPathWithScheme(QuavaZaURLHandler.McDPath.ON_BOARD_PATH),
                new OnBoardNavigationAction(this));
    }

    /**
     * Returns the context the module was created with.
     */
    public static Context getModuleContext(TutorialModule module) {
        return module.mContext;
    }
}
