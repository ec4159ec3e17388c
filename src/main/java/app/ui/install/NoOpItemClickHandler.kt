/*
 * Item click callback that ignores every item; InstallFragment's adapter uses it.
 */
package app.ui.install

import mods.mine.app.list.ListItem

internal object NoOpItemClickHandler : (ListItem) -> Unit {

    override fun invoke(item: ListItem) {
        // Do nothing.
    }
}
