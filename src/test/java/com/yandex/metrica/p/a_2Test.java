/*
 * Checks, with a callback that collects activities, when the watcher reports an activity between
 * calls to b and a.
 */
package com.yandex.metrica.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {

    @Test
    public void reportsFragmentsBetweenStartAndStop() {
        List<Activity> reported = new ArrayList<>();
        // The callback appends each activity it gets, so reported counts the reports.
        a_2 watcher = new a_2(reported::add);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // b is called twice, yet one added fragment must give exactly one report, so repeating b
        // must not double the reports.
        watcher.b(activity);
        watcher.b(activity);
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "one").commitNow();
        assertEquals(1, reported.size());
        assertEquals(activity, reported.get(0));

        // After a, adding another fragment must leave the count at 1.
        watcher.a(activity);
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "two").commitNow();
        assertEquals(1, reported.size());
    }

    @Test
    public void leavesOtherActivitiesAlone() {
        a_2 watcher = new a_2(activity -> { });
        // With a plain Activity rather than a FragmentActivity, the test expects the watcher's
        // field b to stay null.
        watcher.b(Robolectric.buildActivity(Activity.class).setup().get());
        assertNull(watcher.b);
    }
}
