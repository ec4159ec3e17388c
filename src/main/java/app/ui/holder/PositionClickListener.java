package app.ui.holder;

import android.view.View;

import mods.mine.app.list.ListItem;

import kotlin.jvm.functions.Function1;

/**
 * Click handler that reports the bound item, not an adapter position, to the callback.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final Function1 listener;
    public final ListItem item;

    public PositionClickListener(Function1 listener, ListItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // With a null callback a click does nothing.
        if (listener != null) {
            listener.invoke(item);
        }
    }
}
