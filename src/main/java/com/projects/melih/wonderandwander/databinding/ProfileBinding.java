/*
 * Binds a User to a profile screen whose only data-driven view is the display-name text. The
 * profile image, greeting, logout button, favourites bottom sheet, recycler view and empty-state
 * text are only referenced. setUser stores the user, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. On the next pass, executeBindings reads the display
 * name when either bit is set, giving null for a null user, and writes it to the displayName view.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class ProfileBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs fill slots 2 to 8. Slot 0, the root, and slot 1, the display-name text, are found by
        // binding tags, which is why the constructor clears the tags on both.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.name_area, 2);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.image_profile, 3);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.hi, 4);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.logout, 5);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.bottom_sheet, 6);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.recycler_view, 7);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.empty_view_favorites, 8);
    }

    // views
    public final android.widget.LinearLayout bottomSheet;
    public final android.support.v7.widget.AppCompatTextView emptyViewFavorites;
    public final android.support.v7.widget.AppCompatTextView hi;
    public final android.support.v7.widget.AppCompatImageView imageProfile;
    public final android.support.v7.widget.AppCompatButton logout;
    public final android.support.v7.widget.AppCompatTextView displayName;
    private final android.support.design.widget.CoordinatorLayout rootCoordinator;
    public final android.view.View nameArea;
    public final com.projects.melih.wonderandwander.components.AutofitRecyclerView recyclerView;
    // variables
    private com.projects.melih.wonderandwander.model.User mUser;

    /**
     * Bit 0x1 marks a new user and bit 0x2 a full invalidation; -1L sets both until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomSheet = (android.widget.LinearLayout) bindings[6];
        this.emptyViewFavorites = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.hi = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.imageProfile = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.logout = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.nameArea = (android.view.View) bindings[2];
        this.recyclerView = (com.projects.melih.wonderandwander.components.AutofitRecyclerView) bindings[7];
        this.displayName = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.displayName.setTag(null);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setUser that races with this pass is either
        // picked up now or leaves 0x1 set for the next one.
        com.projects.melih.wonderandwander.model.User user = mUser;
        String userDisplayName = null;

        // Either bit triggers the read: setUser gives 1 & 3 = 1 and invalidateAll gives 2 & 3 = 2,
        // and both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // read user.displayName
            userDisplayName = user != null ? user.getDisplayName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, userDisplayName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears any pending 0x1 bit, which has no effect on the outcome because
            // the 0x3 mask treats both bits the same.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setUser(com.projects.melih.wonderandwander.model.User User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // field id of the user property
        notifyPropertyChanged(2);
        // Queues the binding pass rather than writing the text immediately.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // An object that is not a User makes this cast throw ClassCastException.
            setUser((com.projects.melih.wonderandwander.model.User) variable);
        } else {
            variableSet = false;
        }
        // False for every id other than 2.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
