/*
 * Builds the install screen's rows and hands them all to the InstallView in a single call.
 */
package mods.mine.app

import android.content.Context
import mods.mine.app.list.ListItem
import mods.minecraft.shaders.rtx.R

/**
 * Loads a mod's rows: its description, then a row per file in the assets folder named by its id.
 */
class InstallHelper(private val view: InstallView) {

    fun loadItems(id: String, context: Context) {
        val items = ArrayList<ListItem>()
        // The id is a 1-based number, so "2" reads descriptions[1]. A non-numeric id throws
        // NumberFormatException.
        items.add(ListItem.Description(context.resources.getStringArray(R.array.descriptions)[id.toInt() - 1]))
        // Sorting keeps the file order stable; a null listing adds no file rows.
        context.assets.list(id)?.sorted()?.forEach { items.add(ListItem.File(id, it)) }
        view.setItems(items)
    }
}
