/*
 * Routes lifecycle events to FirebaseDatabaseManager: ON_START calls start and ON_STOP calls stop.
 * Every other event, and any call flagged onAny, does nothing.
 */
package com.projects.melih.wonderandwander.ui;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Generated code, do not modify.
 */
public class FirebaseDatabaseManager_LifecycleAdapter implements GeneratedAdapter {

    final FirebaseDatabaseManager mReceiver;

    FirebaseDatabaseManager_LifecycleAdapter(FirebaseDatabaseManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a MethodCallsLogger is passed, the method runs only if the logger approves it,
            // which stops the same method from running twice for one event; without a logger the
            // call is made directly.
            if (!hasLogger || logger.approveCall("start", 1)) {
                mReceiver.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                mReceiver.stop();
            }
            return;
        }
    }
}
