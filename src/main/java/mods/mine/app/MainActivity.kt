/*
 * Hosts the mod list and a fragment container. Each mod screen replaces the container's content
 * and goes onto the back stack, so Back steps back toward the list. A mod's id travels as the
 * string argument "id", equal to its list position plus one.
 */
package mods.mine.app

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.install.DescriptionFragment
import app.ui.install.InstallFragment
import app.ui.install.InstructionsFragment
import mods.mine.app.adapters.CommonAdapter
import mods.mine.app.list.ListItem
import mods.minecraft.shaders.rtx.R

/**
 * Lists the mods as post cards; a mod opens its description, then its instructions, then its
 * install screen, each on the back stack above the list.
 */
class MainActivity : AppCompatActivity(), InstallClickListener, InstallFromInstructionsClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val list = findViewById<RecyclerView>(R.id.main_recycler)
        val titles = resources.getStringArray(R.array.titles)
        // Only post clicks are handled; the other three callbacks are null, so description, file
        // and install clicks do nothing here.
        val adapter = CommonAdapter({ open(DescriptionFragment(), (it as ListItem.Post).id) }, null, null, null)
        // One post per description, with ids from "1". titles needs at least as many entries as
        // descriptions, or this throws.
        adapter.items = resources.getStringArray(R.array.descriptions).indices.map { ListItem.Post("${it + 1}", titles[it]) }
        list.adapter = adapter
        // The list shows only while no mod's screen is open.
        supportFragmentManager.addOnBackStackChangedListener {
            list.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onInstallClick(id: String) = open(InstructionsFragment(), id)

    override fun onInstallFromInstructionsClick(id: String) = open(InstallFragment(), id)

    private fun open(fragment: Fragment, id: String) {
        fragment.arguments = Bundle().apply { putString("id", id) }
        // The unnamed back-stack entry lets Back undo this replace. commit runs asynchronously, so
        // the fragment exists only after the main looper runs.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }
}
