/*
 * Walks the app's screens under Robolectric with native graphics, starting each test from a
 * freshly set-up MainActivity. After each click that navigates, the tests drain the main looper so
 * fragment transactions have run. The install tests first mark the rating as saved so no rating
 * dialog gets in the way.
 */
package mods.mine.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.install.DescriptionFragment;
import app.ui.install.InstallFragment;
import app.ui.install.InstructionsFragment;
import mods.minecraft.shaders.rtx.R;

/**
 * The app's screens as a user goes through them, from the launcher's MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Start: prints the screen's texts, saves a picture of it to target/start.png. */
    @Test
    public void listShowsACardPerMod() throws Exception {
        // Only visible text views are collected, so texts on hidden views don't count.
        List<String> texts = texts(activity.getWindow().getDecorView());
        System.out.println("Screen texts: " + texts);
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the decor having been
        // laid out; native graphics lets draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        assertEquals(2, list.getChildCount());
        assertTrue(texts.contains("Sunlit Shaders"));
        assertTrue(texts.contains("Water Reflections"));
    }

    @Test
    public void appNameById() {
        assertEquals("Shader Mods", activity.getString(com.calsario.assets.R.string.app_name));
    }

    @Test
    public void descriptionSharesAndInstalls() {
        // Position 1 is the second mod, id "2", so its description is descriptions[1].
        openMod(1);
        DescriptionFragment fragment = (DescriptionFragment) current();
        assertEquals(activity.getResources().getStringArray(R.array.descriptions)[1],
                ((TextView) fragment.requireView().findViewById(R.id.descr_text)).getText().toString());

        // Share must start a chooser wrapping a plain-text send that names the app and its store
        // page.
        fragment.requireView().findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Try Shader Mods: http://play.google.com/store/apps/details?id=mods.minecraft.shaders.rtx",
                send.getStringExtra(Intent.EXTRA_TEXT));

        fragment.requireView().findViewById(R.id.description_install_button).performClick();
        idle();
        assertTrue(current() instanceof InstructionsFragment);
        assertEquals("2", current().requireArguments().getString("id"));

        // The first Back pops the instructions and the second pops the description; with the back
        // stack empty, the listener shows the list again.
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_recycler).getVisibility());
    }

    @Test
    public void instructionsNextToEndOpensInstall() {
        openMod(0);
        activity.findViewById(R.id.description_install_button).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.descr_text);
        View end = activity.findViewById(R.id.end_card);
        int pages = pager.getAdapter().getCount();
        assertTrue(pages >= 3);
        // Starting on page 0, each Next click moves one page. The end card stays hidden until the
        // click that lands on the last page, so with 3 pages it appears after the second click.
        for (int page = 1; page < pages; page++) {
            assertEquals(View.GONE, end.getVisibility());
            activity.findViewById(R.id.next_card).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, end.getVisibility());
        // The end card must open the install screen for the same mod, id "1".
        end.performClick();
        idle();
        assertTrue(current() instanceof InstallFragment);
        assertEquals("1", current().requireArguments().getString("id"));
    }

    @Test
    public void installCopiesAFileWithProgress() throws Exception {
        // With the rating already saved, the install screen opens without a rating dialog, so the
        // latest dialog below is the copy dialog.
        rated();
        activity.onInstallFromInstructionsClick("2");
        idle();
        RecyclerView rows = activity.findViewById(R.id.install_recycler);
        // Mod 2's rows are its description plus two asset files sorted by name, so the checked
        // file sits at row 2.
        assertEquals(3, rows.getChildCount());
        assertEquals(activity.getResources().getStringArray(R.array.descriptions)[1],
                ((TextView) rows.getChildAt(0).findViewById(R.id.descr_text)).getText().toString());
        assertEquals("water_textures.json", ((TextView) rows.getChildAt(2).findViewById(R.id.item_text)).getText().toString());

        // There is no idle between the clicks and the checks: the copy must be complete when
        // performClick returns.
        rows.getChildAt(2).findViewById(R.id.item_button_install).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_button).performClick();

        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "water_textures.json");
        byte[] expected;
        // The expected bytes come from the same "<id>/<name>" asset path the copy reads.
        try (InputStream in = activity.getAssets().open("2/water_textures.json")) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(copy.toPath()));
        ProgressBar bar = dialog.findViewById(R.id.alert_progress);
        // Checked at both ends: the maximum equals the file's length, and the progress has reached
        // it, so every chunk was counted.
        assertEquals(expected.length, bar.getMax());
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alert_complete).getVisibility());
    }

    @Test
    public void installAsksForBothStoragePermissionsWhenOneIsMissing() {
        rated();
        // Granting read alone leaves write missing. The request is still expected to list both
        // permissions, write first, under code 321.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onInstallFromInstructionsClick("1");
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(321, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }

    private void rated() {
        // Sets the saved-rating flag in the activity's own preferences; commit writes it before
        // returning.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(activity.getString(R.string.save_rate), true).commit();
    }

    private void openMod(int position) {
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // Clicking the row opens the mod's description; after idle, the back-stack listener must
        // have hidden the list.
        list.getChildAt(position).performClick();
        idle();
        assertEquals(View.GONE, list.getVisibility());
    }

    private Fragment current() {
        // The fragment currently in the container, which is the top mod screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that isn't VISIBLE is skipped along with its whole subtree, so no text under a
        // GONE screen is ever collected.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
