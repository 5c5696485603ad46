/*
 * Wraps a Provider of the map from ViewModel class to Provider as a Dagger Factory; each get
 * builds a new ViewModelFactory over the map that provider returns at that moment.
 */
package com.projects.melih.wonderandwander.di;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
	private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

	public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> 
    viewModelProviderMap) {
		this.viewModelProviderMap = viewModelProviderMap;
	}

	@Override
	public ViewModelFactory get() {
		// Nothing is cached here; the component wraps this factory in DoubleCheck to keep a single
		// instance.
		return new ViewModelFactory(viewModelProviderMap.get());
	}

	public static ViewModelFactoryFactory create(
			Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap) {
		return new ViewModelFactoryFactory(viewModelProviderMap);
	}
}
