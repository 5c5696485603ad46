package android.databinding;

import android.view.View;

import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.databinding.BarChartBinding;
import com.projects.melih.wonderandwander.databinding.CategoryBinding;
import com.projects.melih.wonderandwander.databinding.CityItemBinding;
import com.projects.melih.wonderandwander.databinding.CitySearchBinding;
import com.projects.melih.wonderandwander.databinding.CompareBinding;
import com.projects.melih.wonderandwander.databinding.ContainerBinding;
import com.projects.melih.wonderandwander.databinding.ImageBinding;
import com.projects.melih.wonderandwander.databinding.LoginBinding;
import com.projects.melih.wonderandwander.databinding.MainBinding;
import com.projects.melih.wonderandwander.databinding.ProfileBinding;
import com.projects.melih.wonderandwander.databinding.TabsBinding;

/**
 * Data binding 1.3.1 ships no DataBinderMapper: DataBindingUtil does `new DataBinderMapper()` in its
 * static initializer and ViewDataBinding reads TARGET_MIN_SDK in its static initializer. Written the
 * way the data binding compiler would write it, for the app's layouts.
 */
class DataBinderMapper {
    /** ViewDataBinding: USE_TAG_ID = TARGET_MIN_SDK >= 14 (the binding is kept under R.id.dataBinding). */
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /** layoutId -> binding for a layout inflated as one root view. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_city_detail) {
            return new BarChartBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_main) {
            return new MainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_city_search) {
            return new CitySearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_compare) {
            return new CompareBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_login) {
            return new LoginBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_profile) {
            return new ProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_user) {
            return new TabsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_user_tab) {
            return new ContainerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_city_list) {
            return new CityItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_compare) {
            return new CategoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_backdrop) {
            return new ImageBinding(bindingComponent, view);
        }
        return null;
    }

    /** No layout of the app has a merge root. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** Root view tag ("layout/<layout file name>_0") -> layout id, used by DataBindingUtil.bind(View). */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_city_detail_0": return R.layout.activity_city_detail;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/fragment_city_search_0": return R.layout.fragment_city_search;
            case "layout/fragment_compare_0": return R.layout.fragment_compare;
            case "layout/fragment_login_0": return R.layout.fragment_login;
            case "layout/fragment_profile_0": return R.layout.fragment_profile;
            case "layout/fragment_user_0": return R.layout.fragment_user;
            case "layout/fragment_user_tab_0": return R.layout.fragment_user_tab;
            case "layout/item_city_list_0": return R.layout.item_city_list;
            case "layout/item_compare_0": return R.layout.item_compare;
            case "layout/layout_backdrop_0": return R.layout.layout_backdrop;
            default: return 0;
        }
    }

    /** BR id -> name (0 = _all, 1 = item, 2 = user), used by DataBindingUtil.convertBrIdToString. */
    String convertBrIdToString(int id) {
        String[] keys = {"_all", "item", "user"};
        return id >= 0 && id < keys.length ? keys[id] : null;
    }
}
