/*
 * Stacks the dialog's content vertically and exposes the chosen star count and the comment text
 * for the dialog to read. A change listener keeps the label under the stars in step with the bar
 * by mapping each rating onto noteDescriptions. A colour tint is applied only when its resource id
 * is non-zero.
 */
package app.rating;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The rating dialog's view: the description, the stars, the current rating's label and the
 * comment field, all set from RatingData.
 */
public final class RatingForm extends LinearLayout {

    private final RatingBar ratingBar;
    private final EditText comment;

    public RatingForm(Context context, RatingData data) {
        super(context);
        setOrientation(VERTICAL);
        Resources resources = getResources();
        // 16 dp in pixels: at density 2.0 this is 32 px, on every side but the bottom.
        int padding = (int) (16 * resources.getDisplayMetrics().density);
        setPadding(padding, padding, padding, 0);

        TextView description = new TextView(context);
        description.setText(data.description.resolve(resources));
        addView(description);

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(data.numberOfStars);
        // A step of 1 keeps every rating the bar produces whole, so the int cast in note drops no
        // fraction.
        ratingBar.setStepSize(1f);
        ratingBar.setRating(data.defaultRating);
        if (data.starColorResId != 0)
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, data.starColorResId)));
        // Wrap content, so that the bar shows exactly numberOfStars stars.
        addView(ratingBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView note = new TextView(context);
        // Set once here for the starting rating, because the listener is attached after setRating
        // and only fires on later changes.
        note.setText(note(data.noteDescriptions, data.defaultRating));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> note.setText(note(data.noteDescriptions, rating)));
        addView(note);

        comment = new EditText(context);
        comment.setText(data.defaultComment.resolve(resources));
        comment.setHint(data.hint.resolve(resources));
        if (data.hintTextColorResId != 0)
            comment.setHintTextColor(ContextCompat.getColor(context, data.hintTextColorResId));
        // GONE frees the field's space when comments are off; getComment still returns its default
        // text.
        comment.setVisibility(data.commentInputEnabled ? VISIBLE : GONE);
        addView(comment);
    }

    /**
     * The label of a rating: entry rating - 1 of the notes, or none past their end.
     */
    private static String note(List<String> notes, float rating) {
        // Ratings count from 1 and the list from 0, so a rating of 3 reads notes[2]. A rating of 0
        // gives index -1 and an empty label, as does a null list or a rating past its size.
        int index = (int) rating - 1;
        return notes != null && index >= 0 && index < notes.size() ? notes.get(index) : "";
    }

    public float getRateNumber() {
        return ratingBar.getRating();
    }

    public String getComment() {
        return comment.getText().toString();
    }
}
