/*
 * Finds the copy dialog's views once under the layout's root and keeps them as typed fields; the
 * root must be a LinearLayout.
 */
package mods.mine.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import mods.minecraft.shaders.rtx.R;

/**
 * Views of alert_dialog: the copy's progress, its button and the completion text.
 */
public final class AlertDialogBinding {

    public final LinearLayout root;
    public final ProgressBar alertProgress;
    public final Button alertButton;
    public final TextView alertComplete;

    private AlertDialogBinding(LinearLayout root, ProgressBar alertProgress, Button alertButton, TextView alertComplete) {
        this.root = root;
        this.alertProgress = alertProgress;
        this.alertButton = alertButton;
        this.alertComplete = alertComplete;
    }

    public static AlertDialogBinding bind(View view) {
        // The cast applies only to the root. findViewById returns null for an id the layout lacks,
        // so any of the other fields can be null.
        return new AlertDialogBinding((LinearLayout) view,
                view.findViewById(R.id.alert_progress),
                view.findViewById(R.id.alert_button),
                view.findViewById(R.id.alert_complete));
    }
}
