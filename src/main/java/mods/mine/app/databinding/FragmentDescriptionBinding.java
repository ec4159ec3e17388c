/*
 * Binds the description screen by nesting bindings. The card included as main_card gets its own
 * DescriptionCardBinding, and the install button is looked up beside it under the LinearLayout
 * root.
 */
package mods.mine.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import mods.minecraft.shaders.rtx.R;

/**
 * Views of fragment_description: the included description card and the install button.
 */
public final class FragmentDescriptionBinding {

    public final LinearLayout root;
    public final DescriptionCardBinding mainCard;
    public final MaterialButton descriptionInstallButton;

    private FragmentDescriptionBinding(LinearLayout root, DescriptionCardBinding mainCard, MaterialButton descriptionInstallButton) {
        this.root = root;
        this.mainCard = mainCard;
        this.descriptionInstallButton = descriptionInstallButton;
    }

    public static FragmentDescriptionBinding bind(View view) {
        // main_card must be present and be a card, or DescriptionCardBinding.bind fails on it.
        return new FragmentDescriptionBinding((LinearLayout) view,
                DescriptionCardBinding.bind(view.findViewById(R.id.main_card)),
                view.findViewById(R.id.description_install_button));
    }
}
