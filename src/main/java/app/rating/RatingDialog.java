/*
 * Builds the rating dialog from a serialized RatingData. Each text setting is resolved against the
 * current resources, and a RatingForm supplies the content view. Each of the three buttons gets
 * its own click listener that holds this fragment. getListener finds whoever handles the result,
 * and it tries the target fragment before the activity.
 */
package app.rating;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.rating.listener.RatingListener;

/**
 * Asks for a rating and a comment, with the settings of the RatingData in the argument "data".
 * Its buttons report to the target fragment, else to the host activity, if that is a
 * RatingListener.
 */
public final class RatingDialog extends DialogFragment {

    /**
     * Returns null when neither the target fragment nor the activity implements RatingListener, so
     * callers must handle having no receiver.
     */
    public static RatingListener getListener(RatingDialog dialog) {
        Fragment target = dialog.getTargetFragment();
        if (target instanceof RatingListener)
            return (RatingListener) target;
        if (dialog.getActivity() instanceof RatingListener)
            return (RatingListener) dialog.getActivity();
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires an arguments bundle with the RatingData under "data". requireArguments throws
        // without a bundle. A missing entry leaves data null, which fails at the first resolve
        // below.
        RatingData data = (RatingData) requireArguments().getSerializable("data");
        Resources resources = getResources();
        RatingForm form = new RatingForm(requireContext(), data);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(data.title.resolve(resources))
                .setView(form)
                .setPositiveButton(data.positiveButtonText.resolve(resources), new SubmitClickListener(this, form))
                .setNegativeButton(data.negativeButtonText.resolve(resources), new NegativeClickListener(this))
                .setNeutralButton(data.neutralButtonText.resolve(resources), new PositiveClickListener(this))
                .create();
        // A null flag means unset and leaves the default in place. Cancelable goes through the
        // fragment, which manages its dialog's cancelable state itself.
        if (data.cancelable != null)
            setCancelable(data.cancelable);
        if (data.canceledOnTouchOutside != null)
            dialog.setCanceledOnTouchOutside(data.canceledOnTouchOutside);
        return dialog;
    }
}
