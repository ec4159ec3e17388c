/*
 * The passed view is the card itself; the text and the share button are found inside it.
 */
package mods.mine.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mods.minecraft.shaders.rtx.R;

/**
 * Views of description_card: the card, the description text and the share button.
 */
public final class DescriptionCardBinding {

    public final MaterialCardView root;
    public final TextView descrText;
    public final MaterialButton shareButton;

    private DescriptionCardBinding(MaterialCardView root, TextView descrText, MaterialButton shareButton) {
        this.root = root;
        this.descrText = descrText;
        this.shareButton = shareButton;
    }

    /**
     * Used for a standalone card and, through FragmentDescriptionBinding, for the card included as
     * main_card.
     */
    public static DescriptionCardBinding bind(View view) {
        return new DescriptionCardBinding((MaterialCardView) view,
                view.findViewById(R.id.descr_text),
                view.findViewById(R.id.share_button));
    }
}
