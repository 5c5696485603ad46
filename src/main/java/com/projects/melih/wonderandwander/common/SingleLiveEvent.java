package com.projects.melih.wonderandwander.common;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * This class is a type of {@link MutableLiveData} that sends a single event to subscribed observers only.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True from a set until the first delivery of that value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {

        // This only warns. A second observer is still registered and competes for the same pending
        // flag.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.");
        }

        // Deliver each set value at most once
        super.observe(owner, t -> {
            // Only the first call after each set gets through. Later calls, including on
            // re-subscription, find false.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be set before super.setValue so the dispatch triggered by it sees true.
        pending.set(true);
        super.setValue(value);
    }

}
