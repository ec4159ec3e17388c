/*
 * Implemented by whatever screen loadItems hands its finished rows to.
 */
package mods.mine.app

import mods.mine.app.list.ListItem

/**
 * A screen that shows a mod's rows.
 */
interface InstallView {
    fun setItems(data: List<ListItem>)
}
