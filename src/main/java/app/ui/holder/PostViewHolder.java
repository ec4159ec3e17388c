/*
 * View holder for a post row. It inflates post_recycler_item unattached, requires its post_image
 * and post_title children, and builds a PostItemBinding from them. If either child is absent it
 * throws NullPointerException naming it.
 */
package app.ui.holder;

import app.ui.binding.PostItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import mods.minecraft.shaders.rtx.R;

public final class PostViewHolder extends BaseViewHolder {

    public final PostItemBinding binding;

    public PostViewHolder(ViewGroup parent) {
        this(inflate(parent));
    }

    private PostViewHolder(PostItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    private static PostItemBinding inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_recycler_item, parent, false);

        // Look up each required child; the id of the first missing one is reported
        int missingId = R.id.post_image;
        ImageView image = view.findViewById(R.id.post_image);
        if (image != null) {
            missingId = R.id.post_title;
            MaterialTextView title = view.findViewById(R.id.post_title);
            if (title != null) {
                // The layout root must be a MaterialCardView; the same card is passed as both the
                // first and the last argument of PostItemBinding.
                MaterialCardView card = (MaterialCardView) view;
                return new PostItemBinding(card, image, title, card);
            }
        }
        // Lookups stop early, so when the image is absent the title is never searched for.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
