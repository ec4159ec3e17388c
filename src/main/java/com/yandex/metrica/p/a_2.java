/*
 * Registers a fragment lifecycle callback on activities that are FragmentActivity and removes it
 * again. b(Activity) builds the callback on first use from the stored a_3, then unregisters and
 * re-registers it so repeated calls never add it twice. a(Activity) unregisters it, and does
 * nothing for other activity types or before b has created it.
 */
package com.yandex.metrica.p;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

public class a_2 implements b {

    public FragmentManager.FragmentLifecycleCallbacks b;
    public final a_3 a;

    public interface a_3 {
        void a(Activity activity);
    }

    public a_2(a_3 callback) {
        a = callback;
    }

    @Override
    public void b(Activity activity) {
        if (activity instanceof FragmentActivity) {
            if (b == null) {
                // Built once with the first FragmentActivity seen; later activities reuse this
                // same object.
                b = new FragmentLifecycleCallback(a, activity);
            }
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(b);
            // true makes the callback also receive events for fragments nested inside other
            // fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(b, true);
        }
    }

    @Override
    public void a(Activity activity) {
        if ((activity instanceof FragmentActivity) && b != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(b);
        }
    }
}
