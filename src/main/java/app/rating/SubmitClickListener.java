/*
 * Dialog button handler that reads the rate number (cast to int) and the comment from the
 * RatingForm, then passes both to onSubmit of the listener from RatingDialog.getListener. Both
 * values are read even when that listener is null and nothing is called.
 */
package app.rating;

import android.content.DialogInterface;

import app.rating.listener.RatingListener;

public final class SubmitClickListener implements DialogInterface.OnClickListener {

    public final RatingDialog dialog;
    public final RatingForm form;

    public SubmitClickListener(RatingDialog dialog, RatingForm form) {
        this.dialog = dialog;
        this.form = form;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int rating = (int) form.getRateNumber();
        String comment = form.getComment();
        RatingListener listener = RatingDialog.getListener(dialog);
        if (listener != null)
            listener.onSubmit(rating, comment);
    }
}
