/*
 * Each instance captures one item at the moment a row is bound. CommonAdapter makes a new one on
 * every bind, so a recycled row's click always reports the item it currently shows.
 */
package app.ui.holder;

import android.view.View;

import mods.mine.app.list.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that reports the bound item, not an adapter position, to the callback.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final Function1<ListItem, Unit> listener;
    public final ListItem item;

    public ItemClickListener(Function1<ListItem, Unit> listener, ListItem item) {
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
