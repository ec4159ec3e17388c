/*
 * Holds a file row's four views. It does no lookup of its own: the caller finds each view and
 * passes it in, and the constructor stores them exactly as given.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of file_recycler_item: the card, its install button, the file's image and name.
 */
public final class FileItemBinding {

    public final MaterialCardView root;
    public final MaterialButton itemButtonInstall;
    public final ImageView itemImage;
    public final TextView itemText;

    public FileItemBinding(MaterialCardView root, MaterialButton itemButtonInstall, ImageView itemImage, TextView itemText) {
        this.root = root;
        this.itemButtonInstall = itemButtonInstall;
        this.itemImage = itemImage;
        this.itemText = itemText;
    }
}
