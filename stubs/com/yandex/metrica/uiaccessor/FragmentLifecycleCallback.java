/*
 * Stand-in for the analytics SDK's FragmentLifecycleCallback, which no registry here serves:
 * a small working replacement written from its one caller, com.yandex.metrica.p.a_2.
 */
package com.yandex.metrica.uiaccessor;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.metrica.p.a_2;

/**
 * Reports its activity to the listener each time a fragment is attached to it or detached.
 */
public class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {

    private final a_2.a_3 listener;
    private final Activity activity;

    public FragmentLifecycleCallback(a_2.a_3 listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        listener.a(activity);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        listener.a(activity);
    }
}
