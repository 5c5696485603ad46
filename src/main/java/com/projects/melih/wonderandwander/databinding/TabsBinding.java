/*
 * Holds references to a tab layout paired with a view pager inside a constraint-layout root, which
 * mapBindings finds in a three-slot array. No data is bound. The dirty flags only note whether a
 * binding pass is owed after construction or invalidateAll, and the variable and field-change
 * hooks accept nothing.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class TabsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager goes to slot 1 and the tab layout to slot 2; the root in slot 0 is located by
        // its binding tag.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.viewPager, 1);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.tabLayout, 2);
    }

    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * All bits stay set until invalidateAll in the constructor sets 1.
     */
    private long mDirtyFlags = -1L;

    public TabsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings returns false after this pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        // Any id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
