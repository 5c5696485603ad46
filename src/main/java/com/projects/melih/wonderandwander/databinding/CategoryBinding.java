/*
 * Holds references to a constraint-layout row with a category label and two value text views,
 * which mapBindings finds in a four-slot array. No variables or observable fields are bound, so
 * the dirty flags only track whether a pass has run since construction or the last invalidateAll.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class CategoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the three view IDs to slots 1 to 3; slot 0 is the root, which is located by its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.category, 1);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.first_category_value, 2);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.second_category_value, 3);
    }

    // views
    public final android.support.v7.widget.AppCompatTextView category;
    public final android.support.v7.widget.AppCompatTextView firstCategoryValue;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView secondCategoryValue;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 1, so
     * hasPendingBindings is true from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.category = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.firstCategoryValue = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);
        this.secondCategoryValue = (android.support.v7.widget.AppCompatTextView) bindings[3];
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
            // Reading and clearing under the same lock means a concurrent invalidateAll is not
            // lost, because it leaves 1 set for the next pass.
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
        // Returns false for every id, because the layout declares no variables.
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
