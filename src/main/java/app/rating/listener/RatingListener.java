/*
 * Callbacks the rating dialog's buttons deliver to its target fragment or host activity.
 */
package app.rating.listener;

/**
 * Receives the rating dialog's buttons: negative, neutral (positive click) and submit.
 */
public interface RatingListener {

    void onNegativeClick();

    void onPositiveClick();

    void onSubmit(int rating, String comment);
}
