package com.projects.melih.wonderandwander;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.repository.RepositoryModule;
import com.projects.melih.wonderandwander.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teleport.TeleportStandIn;

/**
 * The README's start command (not part of the test suite): starts the Teleport stand-in, then the
 * app's own Application and MainActivity pointed at it, and prints the texts the screen shows. With
 * -Dsearch=NAME it also searches that city through the search dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TeleportStandIn standIn = TeleportStandIn.start("stubs/teleport/cities.json");
        System.setProperty(RepositoryModule.BASE_URL_PROPERTY, standIn.baseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            print("Started", activity.getWindow().getDecorView());
            String search = System.getProperty("search");
            if (search != null) {
                TestSupport.search(activity.findViewById(R.id.search), search);
                TestSupport.waitFor(() -> activity.findViewById(R.id.last_searches_recycler_view).isShown());
                print("Searched " + search, activity.getWindow().getDecorView());
            }
        } finally {
            standIn.stop();
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
