/*
 * Exercises the rating dialog under Robolectric in three ways: through MainActivity's install
 * path, across activity recreation, and directly on RatingData and TextOrResource. The helpers
 * clear the shadow dialog record before each open and drain the main looper. This way, committed
 * fragments and shown dialogs already exist when the assertions run.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import mods.mine.app.MainActivity;
import mods.minecraft.shaders.rtx.R;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /** The install screen asks for a rating until a 4 or 5 is submitted. */
    @Test
    public void lowRatingIsNotKeptHighRatingOpensStoreAndIsKept() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = openInstall(activity);
        RatingBar stars = find(dialog.getWindow().getDecorView(), RatingBar.class);
        // Six stars starting at 5, unlike the bare RatingData default of 4, so the install screen
        // passes its own settings.
        assertEquals(6, stars.getNumStars());
        assertEquals(5f, stars.getRating(), 0f);
        stars.setRating(2f);
        // A rating of 2 selects the second note, so the search expects a text view holding that
        // label. contentEquals compares whatever CharSequence the view holds.
        assertNotNull(find(dialog.getWindow().getDecorView(),
                view -> view instanceof TextView && "Not good".contentEquals(((TextView) view).getText())));
        // Submitting a 2 must neither start an activity nor mark the rating as saved, so the next
        // open asks again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("save_rate", false));

        dialog = openInstall(activity);
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(5f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A 5 must start an intent toward the app's store page, checked by its data string, and
        // set save_rate.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=mods.minecraft.shaders.rtx", store.getDataString());
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("save_rate", false));

        // With the rating saved, reopening the install screen must create no dialog. The reset
        // guarantees that getLatestDialog could only return a new dialog.
        dialog.dismiss();
        ShadowDialog.reset();
        activity.onInstallFromInstructionsClick("1");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rotationKeepsOneRatingDialog() {
        // recreate destroys and rebuilds the activity, as rotation does. Exactly one RatingDialog
        // must exist afterward, not a restored one plus a newly shown one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openInstall(controller.get());
        MainActivity activity = controller.recreate().get();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(RatingDialog.class::isInstance).count());
    }

    @Test
    public void dataDefaultBitsAndEquality() {
        RatingData defaults = new RatingData();
        assertEquals(6, defaults.numberOfStars);
        assertEquals(4, defaults.defaultRating);
        assertTrue(defaults.commentInputEnabled);
        assertNotNull(defaults.hint);

        TextOrResource title = new TextOrResource();
        ArrayList<String> notes = new ArrayList<>(List.of("Bad"));
        // The full constructor must keep the passed title and notes list by reference, as
        // assertSame checks, and store the two cancel flags as given.
        RatingData given = new RatingData(5, 3, null, null, null, title, null, null, null, false,
                7, 0, 0, 0, 0, 0, 0, 0, notes, true, false, 0);
        assertSame(title, given.title);
        assertSame(notes, given.noteDescriptions);
        assertEquals(true, given.cancelable);
        assertEquals(false, given.canceledOnTouchOutside);
        assertEquals(5, given.numberOfStars);
        assertEquals(3, given.defaultRating);
        assertFalse(given.commentInputEnabled);
        assertEquals(7, given.starColorResId);

        // Identical arguments must give equal objects with equal hashes; changing only cancelable
        // must make both differ.
        RatingData one = new RatingData(5, 3, null, null, null, title, null, null, null, false,
                7, 0, 0, 0, 0, 0, 0, 0, notes, true, false, 0);
        assertEquals(given, one);
        assertEquals(given.hashCode(), one.hashCode());
        one.cancelable = false;
        assertNotEquals(given, one);
        assertNotEquals(given.hashCode(), one.hashCode());
    }

    @Test
    public void textOrResourceResolves() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // A fresh TextOrResource resolves to null and, once given an id, resolves that string. A
        // set text wins over the id until clearText(null) removes it.
        TextOrResource text = new TextOrResource();
        assertNull(text.resolve(resources));
        text.textResId = R.string.later;
        assertEquals("Later", text.resolve(resources));
        text.text = "Soon";
        assertEquals("Soon", text.resolve(resources));
        text.clearText(null);
        assertEquals("Later", text.resolve(resources));
    }

    /**
     * Returns the dialog the install screen showed, or null if it showed none; the cast expects
     * any such dialog to be an AlertDialog.
     */
    private static AlertDialog openInstall(MainActivity activity) {
        ShadowDialog.reset();
        activity.onInstallFromInstructionsClick("1");
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Runs every task queued on the main looper, including pending fragment commits and dialog
     * shows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /**
     * Depth-first search that tests each view before its children and returns the first match, or
     * null when nothing matches.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        return null;
    }
}
