/*
 * Binds a City item to a card that shows its image and name; a bottom bar and a favourite checkbox
 * are only referenced. setItem stores the city, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. On the next pass, executeBindings reads the city's image URL
 * and name whenever either bit is set, giving null for both when the city is null, and pushes them
 * into the image view and the name text view.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class CityItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 (card root, image and name) are missing here because they are found by
        // binding tags; only the views located by plain ID appear.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.layout, 3);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.bottom_bar, 4);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.favorite_area, 5);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.favorite_check, 6);
    }

    // views
    public final android.view.View bottomBar;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.RelativeLayout favoriteArea;
    public final android.support.v7.widget.AppCompatCheckBox favoriteCheck;
    public final android.widget.ImageView image;
    public final android.support.constraint.ConstraintLayout layout;
    public final android.widget.TextView name;
    // variables
    private com.projects.melih.wonderandwander.model.City mItem;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation; the initial -1L has
     * both set.
     */
    private long mDirtyFlags = -1L;

    public CityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomBar = (android.view.View) bindings[4];
        this.favoriteArea = (android.widget.RelativeLayout) bindings[5];
        this.favoriteCheck = (android.support.v7.widget.AppCompatCheckBox) bindings[6];
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.layout = (android.support.constraint.ConstraintLayout) bindings[3];
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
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
        // The item field is read once, after the flags are cleared. A concurrent setItem is
        // therefore either seen now or has set 0x1 again for the next pass.
        com.projects.melih.wonderandwander.model.City item = mItem;
        String itemImageUrl = null;
        String itemName = null;

        // The 0x3 mask covers both bits. After setItem the flags are 1 and 1 & 3 = 1, so the
        // values are read; after invalidateAll they are 2 and 2 & 3 = 2, with the same result; a
        // value of 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

            // read item != null
            final boolean itemNotNull = item != null;
            // read item != null ? item.getImageUrl() : null
            itemImageUrl = itemNotNull ? item.getImageUrl() : null;
            // read item != null ? item.getName() : null
            itemName = itemNotNull ? item.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null URL to loadImage and null text to setText.
            com.projects.melih.wonderandwander.common.ImageLoader.loadImage(this.image, itemImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending 0x1 bit, which has no effect on the outcome because
            // both bits trigger the same binding work.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setItem(com.projects.melih.wonderandwander.model.City Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // field id of the item property
        notifyPropertyChanged(1);
        // Queues executeBindings rather than running it at once, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // An object of another type makes this cast throw ClassCastException.
            setItem((com.projects.melih.wonderandwander.model.City) variable);
        } else {
            variableSet = false;
        }
        // True only for id 1; any other id is ignored and reports false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
