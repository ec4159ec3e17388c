/*
 * A pair of callbacks, each taking the activity concerned.
 */
package com.yandex.metrica.p;

import android.app.Activity;

/**
 * Watches an activity's fragments: b starts, a stops.
 */
public interface b {

    void b(Activity activity);

    void a(Activity activity);
}
