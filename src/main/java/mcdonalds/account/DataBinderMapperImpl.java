/*
 * Creates data-binding objects for five account layouts. A static table maps each layout resource
 * id to a local number from 1 to 5. The single-view getDataBinder uses that number to pick the
 * binding class after checking the root view's tag. collectDependencies returns two further
 * mappers, one from the base adapters library and one from a core package, for lookups outside
 * this table.
 */
package mcdonalds.account;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.AccountLoginRequireBinding;
import com.ralnotra.quavaza.R;
import com.AccountUpdateRequireFieldBinding;
import com.DataBinderMapper;
import com.DataBindingComponent;
import com.FragmentAccountRegisterCompleteBinding;
import com.LayoutAccountMigrationBinding;
import com.LayoutUpdateRequiredFieldBinding;

import java.util.ArrayList;
import java.util.List;

 public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for missing keys, which is why callers treat only values above
     * 0 as known layouts.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        LAYOUT_IDS.put(R.layout.account_login_require, 1);
        LAYOUT_IDS.put(R.layout.account_update_require_field, 2);
        LAYOUT_IDS.put(R.layout.fragment_account_register_complete, 3);
        LAYOUT_IDS.put(R.layout.layout_account_migration, 4);
        LAYOUT_IDS.put(R.layout.layout_update_required_field, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new quavaza.core.DataBinderMapperImpl());
        return dependencies;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Unknown layout ids fall through to null without touching the view.
        int localLayoutId = LAYOUT_IDS.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout needs a tag. Each expected tag is the layout name with a layout/
            // prefix and an _0 suffix, and any other tag throws IllegalArgumentException naming
            // the layout and the tag received.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localLayoutId == 1) {
                if ("layout/account_login_require_0".equals(tag)) {
                    return new AccountLoginRequireBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for account_login_require is invalid. Received: " + tag);
            } else if (localLayoutId == 2) {
                if ("layout/account_update_require_field_0".equals(tag)) {
                    return new AccountUpdateRequireFieldBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for account_update_require_field is invalid. Received: " + tag);
            } else if (localLayoutId == 3) {
                if ("layout/fragment_account_register_complete_0".equals(tag)) {
                    return new FragmentAccountRegisterCompleteBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_register_complete is invalid. Received: " + tag);
            } else if (localLayoutId == 4) {
                if ("layout/layout_account_migration_0".equals(tag)) {
                    return new LayoutAccountMigrationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_account_migration is invalid. Received: " + tag);
            } else if (localLayoutId == 5) {
                if ("layout/layout_update_required_field_0".equals(tag)) {
                    return new LayoutUpdateRequiredFieldBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_update_required_field is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout or a tagged first view. Only
        // an untagged first view of a known layout throws.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
