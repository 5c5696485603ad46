/*
 * Wraps a layout made of a single FrameLayout, exposed as the public root field. With no include
 * or ID tables, mapBindings fills one slot from the root's binding tag. The dirty flags only track
 * whether the first pass, or a pass after invalidateAll, has run.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class ContainerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null because the only view is the root, which is found by its tag.
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout root;

    /**
     * All bits stay set until the constructor's invalidateAll assigns 1.
     */
    private long mDirtyFlags = -1L;

    public ContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The constructor parameter root shadows the field, so the field is reached through
        // this.root, while setRootTag below receives the parameter.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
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
