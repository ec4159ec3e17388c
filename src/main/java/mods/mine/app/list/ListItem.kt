/*
 * A closed set of row types that CommonAdapter switches on exhaustively. Each subtype carries only
 * what its row displays or its click needs.
 */
package mods.mine.app.list

/**
 * A row of the app's lists: a mod's description, one of its files, or a mod's post in the main list.
 */
sealed class ListItem {

    class Description(val text: String) : ListItem()

    /** A file that the app ships in its assets, under the folder of mod [appId]. */
    class File(val appId: String, val name: String) : ListItem()

    /**
     * id is the mod's 1-based number as text, passed on as a screen's "id" argument.
     */
    class Post(val id: String, val title: String) : ListItem()
}
