/*
 * Holds references to a main screen: a custom view pager above a bottom navigation view, inside a
 * constraint layout, which mapBindings finds in a three-slot array. Nothing is bound to data. The
 * flag methods only track whether a binding pass is owed, and setVariable and onFieldChange accept
 * nothing.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class MainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager goes to slot 1 and the navigation view to slot 2; slot 0 is the root, which is
        // found by its binding tag.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.viewPager, 1);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.bottom_navigation, 2);
    }

    // views
    public final android.support.design.widget.BottomNavigationView bottomNavigation;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final com.projects.melih.wonderandwander.components.CustomViewPager viewPager;

    /**
     * -1L means pending until the constructor's invalidateAll sets 1 and a pass resets the value
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomNavigation = (android.support.design.widget.BottomNavigationView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        this.viewPager = (com.projects.melih.wonderandwander.components.CustomViewPager) bindings[1];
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flag value with 1 instead of ORing.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
