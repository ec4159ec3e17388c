/*
 * Gives a ViewPager one text page per string. Each page view is both the view added to the
 * container and the key object returned, which is why isViewFromObject compares by identity and
 * destroyItem removes the object itself.
 */
package mods.mine.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import mods.minecraft.shaders.rtx.R

/**
 * A page per instruction text.
 */
class InstructionsAdapter(private val context: Context, private val texts: List<String>) : PagerAdapter() {

    override fun getCount(): Int = texts.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout's root must be a TextView. attachToRoot is false because the page is added to
        // the container explicitly on the next lines.
        val page = LayoutInflater.from(context).inflate(R.layout.instruction_page, container, false) as TextView
        page.text = texts[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
