/*
 * Holds typed references to the views of a screen with a collapsing toolbar, a horizontal bar
 * chart, a compare button and a progress bar, plus the binding of an included backdrop image
 * layout. The static tables tell mapBindings which slot of an 11-entry array each view or include
 * fills, and the constructor casts those slots into the public fields. No variables are bound
 * here. The dirty-flag methods keep this binding and the backdrop binding refreshing together:
 * invalidateAll, hasPendingBindings and executeBindings each also reach the backdrop.
 */
package com.projects.melih.wonderandwander.databinding;

import android.view.View;

public class BarChartBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same 11 slots that mapBindings fills. setIncludes says
        // the layout_backdrop include sits inside slot 1, the collapsing toolbar, and that its
        // binding object lands in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            1,
            new String[]{"layout_backdrop"},
            new int[]{2},
            new int[]{com.projects.melih.wonderandwander.free.R.layout.layout_backdrop});
        // Each entry maps a view ID to its slot. Slots 0 to 2 are absent because they are reached
        // through binding tags or the include rather than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.toolbar, 4);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.back, 5);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.nested_scroll_view, 6);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.map_layout, 7);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.bar_chart, 8);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.compare, 9);
        sViewsWithIds.put(com.projects.melih.wonderandwander.free.R.id.progress, 10);
    }

    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.ImageButton backButton;
    public final com.projects.melih.wonderandwander.databinding.ImageBinding backdrop;
    public final com.github.mikephil.charting.charts.HorizontalBarChart barChart;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.design.widget.FloatingActionButton compareButton;
    public final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.widget.FrameLayout mapLayout;
    public final android.support.v4.widget.ContentLoadingProgressBar progress;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Starts with every bit set, so the binding counts as pending until its first pass; the
     * constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public BarChartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument tells the base class how many observable local fields to track.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.backButton = (android.widget.ImageButton) bindings[5];
        this.backdrop = (com.projects.melih.wonderandwander.databinding.ImageBinding) bindings[2];
        // Registers the included binding as a child of this one, so its rebinds are coordinated
        // through this binding.
        setContainedBinding(this.backdrop);
        this.barChart = (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[8];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        // Slots 0 and 1 were found by their binding tags, and clearing those tags after mapping
        // keeps the tag values off the live views.
        this.collapsingToolbar.setTag(null);
        this.compareButton = (android.support.design.widget.FloatingActionButton) bindings[9];
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.mapLayout = (android.widget.FrameLayout) bindings[7];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.progress = (android.support.v4.widget.ContentLoadingProgressBar) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the backdrop also counts, so a caller asking whether anything needs
        // binding sees the included layout too.
        if (backdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change made during the pass sets
            // fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the backdrop's own pending bindings as part of this pass.
        executeBindingsOn(backdrop);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flag rather than ORing it in.
            mDirtyFlags = 2;
        }
        backdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        // No variable id is handled, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
