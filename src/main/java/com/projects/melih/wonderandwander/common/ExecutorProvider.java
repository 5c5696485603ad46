/*
 * Holds three executors created once per instance: one for disk work, a pool for network work, and
 * one that runs tasks on the Android main thread.
 */
package com.projects.melih.wonderandwander.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This class provides required {@link Executor}s.
 */
public class ExecutorProvider {

    private final Executor diskIoExecutor;
    private final Executor networkExecutor;
    private final Executor mainExecutor;

    public ExecutorProvider() {
        // Each instance starts its own threads. The single-thread disk executor runs disk tasks
        // one at a time in submission order, and the network pool runs up to three tasks at once.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    private ExecutorProvider(Executor diskIoExecutor, Executor networkExecutor, Executor mainExecutor) {
        this.diskIoExecutor = diskIoExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    public Executor getDiskIoExecutor() {
        return diskIoExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    private static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so commands run on the UI thread in the order they were
         * posted, whatever thread calls execute.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
