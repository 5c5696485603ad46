/*
 * Holds references to a comparison screen: an empty-state text, a compare section with two city
 * labels, a recycler view and a delete button, which mapBindings finds in a seven-slot array. No
 * data is bound. The dirty flags only record that a pass is due after construction or
 * invalidateAll, and setVariable and onFieldChange accept nothing.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class CompareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Six IDs fill slots 1 to 6; slot 0 is the root constraint layout, which is found by its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.empty_view, 1);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.compare_view, 2);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.first_city, 3);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.second_city, 4);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.recycler_view, 5);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.delete, 6);
    }

    // views
    public final android.support.constraint.ConstraintLayout compareView;
    public final android.support.design.widget.FloatingActionButton deleteButton;
    public final android.support.v7.widget.AppCompatTextView emptyView;
    public final android.support.v7.widget.AppCompatTextView firstCity;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.AppCompatTextView secondCity;

    /**
     * Every bit is set at first. The constructor's invalidateAll narrows the value to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public CompareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.compareView = (android.support.constraint.ConstraintLayout) bindings[2];
        this.deleteButton = (android.support.design.widget.FloatingActionButton) bindings[6];
        this.emptyView = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.firstCity = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.secondCity = (android.support.v7.widget.AppCompatTextView) bindings[4];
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
            // Swapping the flags to 0 under the lock makes hasPendingBindings report false after
            // this pass, until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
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
        // No localFieldId is matched, so no field change triggers a rebind.
        return false;
    }
}
