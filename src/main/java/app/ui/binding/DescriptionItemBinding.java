/*
 * Keeps typed references to a description row's views, found once so binding needs no repeated
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import mods.minecraft.shaders.rtx.R;

/**
 * Views of description_recycler_item: the card and its text.
 */
public final class DescriptionItemBinding {

    public final MaterialCardView root;
    public final TextView descrText;

    private DescriptionItemBinding(MaterialCardView root, TextView descrText) {
        this.root = root;
        this.descrText = descrText;
    }

    /**
     * Wraps an inflated description_recycler_item.
     */
    public static DescriptionItemBinding inflate(View view) {
        // The inflated view itself must be the card, or the cast fails; descr_text is looked up
        // inside it.
        return new DescriptionItemBinding((MaterialCardView) view, view.findViewById(R.id.descr_text));
    }
}
