/*
 * Holds references to a constraint layout that wraps one ImageView; this layout is also included
 * by other layouts, such as BarChartBinding's backdrop. With no variables, its dirty flags only
 * mark whether a pass is due. When it is contained, the parent calls its invalidateAll and runs
 * its pending bindings during the parent's own pass.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class ImageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by ID into slot 1; slot 0 is the root, which is found by its
        // binding tag.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.image, 1);
    }

    // views
    public final android.widget.ImageView image;
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * All bits stay set until invalidateAll in the constructor assigns 1.
     */
    private long mDirtyFlags = -1L;

    public ImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);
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
        // Schedules a binding pass; hasPendingBindings stays true until that pass runs.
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
