package com.projects.melih.wonderandwander;

import a.a.a.d_2;

import android.content.Context;

import com.projects.melih.wonderandwander.di.ApplicationComponent;
import com.projects.melih.wonderandwander.di.DaggerApplicationComponent;

public class WonderAndWanderApplication extends d_2 {

    ApplicationComponent component;
    @Override
    protected a.a.b_2<? extends WonderAndWanderApplication> a() {
        // Supplies the Dagger builder that injects this application.
        return DaggerApplicationComponent.builder().b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize crash reporting
        b.a.a.a.c_2.a(this, new com.crashlytics.android.a_2());

        // When this check is true, the rest of onCreate is skipped, including the d.a.a_2 setup.
        if (com.c.a.a_2.a((Context) this)) {
            return;
        }
        com.c.a.a_2.a(this);

        d.a.a_2.a(new d.a.a_2.a_3());
    }
}
