/*
 * Lists a view and all its descendants in breadth-first order, root first.
 */
package app.sensor;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewTraversal {

    public static List<View> getAllChildren(View v) {
        ArrayList<View> allViews = new ArrayList();

        LinkedList<View> queue = new LinkedList<View>();
        queue.add(v);
        while (!queue.isEmpty()) {
            // Children are queued after their parent, so each level of the tree is listed before
            // the next.
            v = queue.remove();
            allViews.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    queue.add(viewGroup.getChildAt(i));
                }
            }
        }
        return allViews;
    }
}
