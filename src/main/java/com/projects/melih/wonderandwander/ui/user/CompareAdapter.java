/*
 * Lists compare categories, one row per key of a map from category name to score strings, with the
 * first two scores shown beside the category name. setScores replaces the map and redraws.
 * onBindViewHolder walks the key set up to the row's position to find that row's category.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.projects.melih.wonderandwander.databinding.CategoryBinding;
import com.projects.melih.wonderandwander.free.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CompareAdapter extends RecyclerView.Adapter<CompareAdapter.CompareViewHolder> {

    /**
     * Taken from the parent on each inflation and passed to the holders, which use it to format
     * score strings.
     */
    private Context context;
    private Map<String, List<String>> scores;

    CompareAdapter() {
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    @Override
    public CompareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        CategoryBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_compare, parent, false);
        return new CompareViewHolder(binding, context);
    }

    @Override
    public void onBindViewHolder(CompareViewHolder holder, int position) {
        // A map has no index access, so the key at a position is found by stepping the iterator.
        // For position 2 it skips two keys and takes the third, so rows follow the map's iteration
        // order.
        Iterator<String> iterator = scores.keySet().iterator();
        int i = 0;
        while (iterator.hasNext() && i != position) {
            i++;
            iterator.next();
        }
        String category = iterator.next();
        holder.bind(scores.get(category), category);
    }

    void setScores(Map<String, List<String>> scores) {
        this.scores = scores;
        notifyDataSetChanged();
    }

    static class CompareViewHolder extends RecyclerView.ViewHolder {

        private final CategoryBinding binding;
        private final Context context;

        CompareViewHolder(CategoryBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        /**
         * Reads entries 0 and 1, one per compared city; CompareFragment pads every list to the
         * city count, which is at least two. Each score is placed into the score_out_of_10 string.
         * A null list leaves the old values on a recycled row, but the category is still set.
         */
        void bind(List<String> list, String category) {
            if (list != null) {
                binding.firstCategoryValue.setText(context.getString(R.string.score_out_of_10, list.get(0)));
                binding.secondCategoryValue.setText(context.getString(R.string.score_out_of_10, list.get(1)));
            }
            binding.category.setText(category);
        }
    }
}
