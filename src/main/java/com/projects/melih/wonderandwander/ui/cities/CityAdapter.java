/*
 * Shows the list handed to setCities as rows of the city item layout, each bound through data
 * binding. Every bind sets the row's favorite check from the city's own flag and attaches a click
 * handler. That handler first calls AppUtils.disableViewTemporarily, then passes the bound city to
 * the callback given at construction.
 */
package com.projects.melih.wonderandwander.ui.cities;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.databinding.CityItemBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.ui.base.Callback;

import java.util.List;

/**
 * Lists the last searched cities; a tap hands the city to the listener.
 */
class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private final Callback<City> listener;
    /**
     * Null until setCities is first called. Replaced as a whole, never edited in place.
     */
    private List<City> cities;

    CityAdapter(Callback<City> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(cities);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CityItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city_list, parent, false);
        return new CityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the index is in range of the
        // current list.
        City city = cities.get(position);
        holder.binding.setItem(city);
        // Uses the city's own isFavorited flag, not the user's favorites list that the search card
        // checks against.
        holder.binding.favoriteCheck.setChecked(city.isFavorited());
        // The listener is re-set on each bind, so a recycled holder always reports the city it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            AppUtils.disableViewTemporarily(v);
            listener.accept(city);
        });
    }

    void setCities(List<City> list) {
        cities = list;
        // Redraws every row, since a new list may differ in any position.
        notifyDataSetChanged();
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        private final CityItemBinding binding;

        CityViewHolder(CityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
