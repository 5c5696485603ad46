package com.projects.melih.wonderandwander.common;

import android.arch.lifecycle.i;
import android.arch.lifecycle.o;
import android.arch.lifecycle.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is a type of {@link o} that sends a single event to subscribed observers only.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends o<T> {

    /**
     * True from a set until the first delivery of that value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(i owner, final p<T> observer) {

        // This only warns. A second observer is still registered and competes for the same pending
        // flag.
        if (e()) {
            d.a.a_2.c("Multiple observers registered but only one will be notified of changes.");
        }

        // Deliver each set value at most once
        super.a(owner, t -> {
            // Only the first call after each set gets through. Later calls, including on
            // re-subscription, find false.
            if (pending.compareAndSet(true, false)) {
                observer.a(t);
            }
        });
    }

    @Override
    public void b(T value) {
        // The flag must be set before super.b so the dispatch triggered by it sees true.
        pending.set(true);
        super.b(value);
    }

}
