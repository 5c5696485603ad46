/*
 * Creates ViewModels for ViewModelProvider by looking up a Provider by ViewModel class in the map
 * it is given, and falls back to a registered subclass of the requested class.
 */
package com.projects.melih.wonderandwander.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory{

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

    ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> viewModelProvider = viewModelProviders.get(modelClass);
        //for subclasses
        if (viewModelProvider == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : viewModelProviders.entrySet()) {
                // For example, a request for ViewModel.class matches all three registered keys,
                // and the first one in the map's iteration order wins.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    viewModelProvider = entry.getValue();
                    break;
                }
            }
        }
        if (viewModelProvider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) viewModelProvider.get();
        } catch (Exception e) {
            // Any exception from the provider, checked or unchecked, is wrapped again in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
