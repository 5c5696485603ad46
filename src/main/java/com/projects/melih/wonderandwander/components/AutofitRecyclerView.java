package com.projects.melih.wonderandwander.components;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A grid list that lays its items out itself, in as many columns of COLUMN_WIDTH_DP as its width
 * holds, and at least one.
 */
public class AutofitRecyclerView extends RecyclerView {

    private static final int COLUMN_WIDTH_DP = 160;
    private final GridLayoutManager layoutManager;
    private final int columnWidth;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnWidth = (int) (COLUMN_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        layoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        layoutManager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
    }
}
