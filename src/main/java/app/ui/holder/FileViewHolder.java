/*
 * View holder for a file row. It inflates file_recycler_item against the parent but unattached,
 * since RecyclerView attaches rows itself, then checks for the install button, image and text
 * children. It keeps them in a FileItemBinding whose root becomes the item view, and throws
 * NullPointerException when a child is absent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mods.minecraft.shaders.rtx.R;

import app.ui.binding.FileItemBinding;

public final class FileViewHolder extends BaseViewHolder {

    public final FileItemBinding binding;

    public FileViewHolder(ViewGroup parent) {
        this(inflate(parent));
    }

    private FileViewHolder(FileItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    private static FileItemBinding inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.file_recycler_item, parent, false);

        // Look up each required child; the id of the first missing one is reported
        int missingId = R.id.item_button_install;
        MaterialButton button = view.findViewById(R.id.item_button_install);
        if (button != null) {
            missingId = R.id.item_image;
            ImageView image = view.findViewById(R.id.item_image);
            if (image != null) {
                missingId = R.id.item_text;
                TextView text = view.findViewById(R.id.item_text);
                if (text != null) {
                    // The layout root is cast to MaterialCardView, so any other root type fails
                    // here with ClassCastException.
                    return new FileItemBinding((MaterialCardView) view, button, image, text);
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id held in missingId, so
        // the message names the exact child that was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
