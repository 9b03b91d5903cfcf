package com.torberen;

import static org.junit.Assert.assertTrue;

import com.torberen.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {
    @Test
    public void startsOnHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(activity.findViewById(com.torberen.R.id.rg_main).isShown());
    }
}
