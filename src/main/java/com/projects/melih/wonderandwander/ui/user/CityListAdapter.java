/*
 * Shows a list of Favorite entries as city rows, each with its favorite check box already ticked.
 * setCities swaps in a whole new list and redraws it. onCreateViewHolder inflates one binding per
 * row and hands it the shared listener, and onBindViewHolder passes the item at that position to
 * the holder. Tapping a row or its favorite area first briefly disables the tapped view, then
 * reports that Favorite through onCityClick.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.databinding.CityItemBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.ui.base.Callback;

import java.util.List;

class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {

    private final CityClickListener listener;
    /**
     * Held by reference, not copied, and null until setCities is first called.
     */
    private List<Favorite> cities;

    CityListAdapter(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(cities);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CityItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_city_list, parent, false);
        return new CityViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }

    /**
     * Replaces the list by reference and redraws every row, because notifyDataSetChanged carries
     * no finer change information.
     */
    void setCities(List<Favorite> list) {
        cities = list;
        notifyDataSetChanged();
    }

    /**
     * Adds onCityClick to the Callback contract, so an implementer also supplies Callback's own
     * method, as ProfileFragment does with accept; the rows here call only onCityClick.
     */
    interface CityClickListener extends Callback<Favorite> {
        void onCityClick(Favorite city);
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        private final CityItemBinding binding;
        private final CityClickListener listener;

        CityViewHolder(CityItemBinding binding, CityClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * A null item leaves the holder as it was, including data and click listeners from an
         * earlier bind of a recycled holder. Both listeners capture this favorite, so they are set
         * again on every bind.
         */
        void bind(final Favorite favorite) {
            if (favorite != null) {
                binding.setItem(favorite.toCity());
                // Every row in this list is a favorite, so the check is forced on rather than read
                // from the item.
                binding.favoriteCheck.setChecked(true);
                itemView.setOnClickListener(v -> {
                    AppUtils.disableViewTemporarily(v);
                    listener.onCityClick(favorite);
                });
                binding.favoriteArea.setOnClickListener(v -> {
                    AppUtils.disableViewTemporarily(v);
                    listener.onCityClick(favorite);
                });
            }
        }
    }
}
