/*
 * Assigns the application component directly to the application's package-private field, which
 * requires this class to share its package.
 */
package com.projects.melih.wonderandwander;

import com.projects.melih.wonderandwander.di.ApplicationComponent;

@SuppressWarnings("WeakerAccess")
public final class WonderAndWanderApplication_MembersInjector {

    public static void injectComponent(WonderAndWanderApplication application, ApplicationComponent component) {
        application.component = component;
    }
}
