/*
 * Supplies two app-wide objects: the application itself, handed out as its Context, and a new
 * ExecutorProvider on each call.
 */
package com.projects.melih.wonderandwander.di;

import android.content.Context;

import com.projects.melih.wonderandwander.WonderAndWanderApplication;
import com.projects.melih.wonderandwander.common.ExecutorProvider;

public class AppModule {

    Context provideContext(WonderAndWanderApplication application){
        return application;
    }

    ExecutorProvider provideUtility(){
        return new ExecutorProvider();
    }
}
