/*
 * View holder for one description row. It inflates description_recycler_item against the parent
 * without attaching it, hands that view to DescriptionItemBinding.inflate, and uses the binding's
 * root as the RecyclerView item view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import mods.minecraft.shaders.rtx.R;

import app.ui.binding.DescriptionItemBinding;

public final class DescriptionViewHolder extends BaseViewHolder {

    public final DescriptionItemBinding binding;

    public DescriptionViewHolder(ViewGroup parent) {
        this(inflate(parent));
    }

    private DescriptionViewHolder(DescriptionItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    private static DescriptionItemBinding inflate(ViewGroup parent) {
        return DescriptionItemBinding.inflate(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.description_recycler_item, parent, false)
        );
    }
}
