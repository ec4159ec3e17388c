/*
 * Holds a post row's views as passed in. root and postCard are separate fields, and CommonAdapter
 * attaches the post's click to postCard, not to root.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of post_recycler_item: the card (root and post_card), the post's image and title.
 */
public final class PostItemBinding {

    public final MaterialCardView root;
    public final ImageView postImage;
    public final MaterialTextView postTitle;
    public final MaterialCardView postCard;

    public PostItemBinding(MaterialCardView root, ImageView postImage, MaterialTextView postTitle, MaterialCardView postCard) {
        this.root = root;
        this.postImage = postImage;
        this.postTitle = postTitle;
        this.postCard = postCard;
    }
}
