/*
 * Holds references to a login screen made of a FrameLayout and a sign-in button, mapped into a
 * two-slot array. No variables are bound, so the dirty flags only record that a pass is due after
 * construction or invalidateAll, and any setVariable call returns false.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class LoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by ID into slot 1; the root FrameLayout in slot 0 is found by its
        // binding tag.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.login, 1);
    }

    // views
    public final com.google.android.gms.common.SignInButton loginButton;
    private final android.widget.FrameLayout rootFrame;

    /**
     * Starts with all bits set, becomes 1 in the constructor, and becomes 0 after the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loginButton = (com.google.android.gms.common.SignInButton) bindings[1];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Removes the root's binding tag after mapping.
        this.rootFrame.setTag(null);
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
            // Clearing under the lock pairs with hasPendingBindings, which reads the same field
            // under the same lock.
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
