// Stand-in for the chart library's horizontal bar chart (not served here): a plain view that
// draws one solid bar per value (out of 10) with its label beside it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's chart is a ViewGroup fed through setData; this stub is a plain View fed through
 * setValues, and draws each bar as its value over a fixed 10, clamped to 0–1, rather than against
 * a scaled axis.
 */
public class HorizontalBarChart extends View {
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels = new ArrayList<>();
    private List<Float> values = new ArrayList<>();

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar.setColor(Color.rgb(63, 81, 181));
        text.setColor(Color.DKGRAY);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setValues(List<String> labels, List<Float> values) {
        this.labels = new ArrayList<>(labels);
        this.values = new ArrayList<>(values);
        invalidate();
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public List<String> getLabels() {
        return new ArrayList<>(labels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = values.size();
        if (n == 0) return;
        float pad = text.getTextSize() / 2;
        float labelWidth = 0;
        for (String l : labels) labelWidth = Math.max(labelWidth, text.measureText(l));
        float row = Math.min((float) getHeight() / n, text.getTextSize() * 2.5f);
        float left = labelWidth + 2 * pad;
        float room = Math.max(0, getWidth() - left - pad);
        for (int i = 0; i < n; i++) {
            float top = i * row;
            Float v = values.get(i);
            float frac = v == null ? 0 : Math.max(0, Math.min(1, v / 10f));
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), pad, top + row / 2 - (text.ascent() + text.descent()) / 2, text);
            }
            canvas.drawRect(left, top + row * 0.2f, left + room * frac, top + row * 0.8f, bar);
        }
    }
}
