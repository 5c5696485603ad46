/*
 * Holds references to a search screen: a scroll view with a search button, a progress bar and
 * dividers, a last-searches list with a clear-history button and an empty-state text, and an
 * included city card whose binding is exposed as cityItem. mapBindings fills a 13-slot array from
 * the include table and the ID table, and the constructor casts each slot to its field. This
 * binding declares no variables of its own. Its invalidation, pending check and binding pass each
 * also reach the included CityItemBinding, so the shown city can be set through cityItem.setItem.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class CitySearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The item_city_list include is nested in slot 1, the inner constraint layout, and its
        // binding object goes to slot 2 of the 13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1,
            new String[]{"item_city_list"},
            new int[]{2},
            new int[]{com.projects.melih.wonderandwander.free.R.layout.item_city_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs fill slots 3 to 12; slots 0 and 1 are the two root layouts, which are found by
        // binding tags.
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.scroll_view, 3);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.search, 4);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.current_search_divider, 5);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.progress, 6);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.barrier, 7);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.last_searches_divider, 8);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.last_searches, 9);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.clear_history, 10);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.last_searches_recycler_view, 11);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.empty_view_last_searches, 12);
    }

    // views
    public final android.support.constraint.Barrier barrier;
    public final android.widget.Button clearHistory;
    public final com.projects.melih.wonderandwander.databinding.CityItemBinding cityItem;
    private final android.widget.RelativeLayout relativeRoot;
    private final android.support.constraint.ConstraintLayout constraintRoot;
    public final android.view.View currentSearchDivider;
    public final android.support.v7.widget.AppCompatTextView emptyViewLastSearches;
    public final android.support.v7.widget.AppCompatTextView lastSearches;
    public final android.view.View lastSearchesDivider;
    public final com.projects.melih.wonderandwander.components.AutofitRecyclerView lastSearchesRecyclerView;
    public final android.support.v4.widget.ContentLoadingProgressBar progress;
    public final android.widget.ScrollView scrollView;
    public final android.support.v7.widget.AppCompatButton searchButton;

    /**
     * -1L marks everything as pending until invalidateAll sets the value to 2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.barrier = (android.support.constraint.Barrier) bindings[7];
        this.clearHistory = (android.widget.Button) bindings[10];
        this.cityItem = (com.projects.melih.wonderandwander.databinding.CityItemBinding) bindings[2];
        // Makes the included card binding a child of this one, so this binding coordinates it.
        this.setContainedBinding(this.cityItem);
        this.currentSearchDivider = (android.view.View) bindings[5];
        this.emptyViewLastSearches = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.lastSearches = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.lastSearchesDivider = (android.view.View) bindings[8];
        this.lastSearchesRecyclerView = (com.projects.melih.wonderandwander.components.AutofitRecyclerView) bindings[11];
        this.relativeRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the two root layouts, slots 0 and 1, once they have been
        // mapped.
        this.relativeRoot.setTag(null);
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.progress = (android.support.v4.widget.ContentLoadingProgressBar) bindings[6];
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.searchButton = (android.support.v7.widget.AppCompatButton) bindings[4];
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
        // Reports pending work even when only the city card has changed, for example after
        // cityItem.setItem.
        if (cityItem.hasPendingBindings()) {
            return true;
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
        // Runs the city card's pending bindings during this pass, so its image and name update
        // together with the parent.
        executeBindingsOn(cityItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the card as well, so one call here also refreshes the included image and
        // name.
        cityItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        // No variable ids exist on this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
