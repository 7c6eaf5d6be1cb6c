package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertFalse;

import com.privilin.etherealsoundelderly.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {
    @Test
    public void homeTabFillsFromTheServer() {
        notFirstRun();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home", () -> texts(activity.getWindow().getDecorView()).size() > 5);
        System.out.println("HOME: " + texts(activity.getWindow().getDecorView()));
        assertFalse(activity.isFinishing());
    }
}
