/*
 * Registers the news screen under the navigation path for its key, so each matching navigation
 * request gets a fresh news fragment. Registration happens once, in the constructor, and the
 * callback ignores the matched path string.
 */
package mcdonalds.news;

import android.content.Context;

import com.NavigationPaths;
import com.NewsFragment;

import mcdonalds.dataprovider.general.module.Module;
import mcdonalds.dataprovider.general.module.ModuleBase;
import mcdonalds.dataprovider.general.module.NavPoint;

public class NewsModule extends ModuleBase {

    public class NewsNavigationCallback implements Module.NavigationMatchCallback {

        @Override
        public NavPoint onMatch(String navPoint) {
            NewsFragment fragment = NewsFragment.newInstance();
            return new NavPoint(fragment);
        }
    }

    public NewsModule(Context context) {
        super(context);
        registerNavigation(NavigationPaths.Companion.pathFor(NavigationPaths.Key.NEWS_PATH), new NewsNavigationCallback());
    }
}
