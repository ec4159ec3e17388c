/*
 * Dialog button handler that looks up the rating dialog's listener through
 * RatingDialog.getListener at click time and calls onPositiveClick on it; a null listener makes
 * the click a no-op.
 */
package app.rating;

import android.content.DialogInterface;

import app.rating.listener.RatingListener;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final RatingDialog dialog;

    public PositiveClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RatingListener listener = RatingDialog.getListener(dialog);
        if (listener != null)
            listener.onPositiveClick();
    }
}
