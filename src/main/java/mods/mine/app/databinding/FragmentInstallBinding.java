/*
 * The layout's root is itself the RecyclerView, so root and installRecycler refer to the same
 * object.
 */
package mods.mine.app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_install, whose root is the list of the mod's rows.
 */
public final class FragmentInstallBinding {

    public final RecyclerView root;
    public final RecyclerView installRecycler;

    private FragmentInstallBinding(RecyclerView root) {
        this.root = root;
        this.installRecycler = root;
    }

    /**
     * The passed view must be that RecyclerView; no child lookup takes place.
     */
    public static FragmentInstallBinding bind(View view) {
        return new FragmentInstallBinding((RecyclerView) view);
    }
}
