/*
 * Moves the instructions pager forward, keeping the fragment's pageIndex and the pager's current
 * item in step.
 */
package app.ui.install

import android.view.View

/**
 * Next: moves the pager one page on; on the last page the end button shows.
 */
internal class InstructionsClickListener(
    private val fragment: InstructionsFragment,
    private val texts: List<String>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.pageIndex < texts.size - 1) {
            fragment.pageIndex++
            fragment.screenPager.currentItem = fragment.pageIndex
        }
        // Checked after the increment, so the click that lands on the last page also reveals the
        // end. With 3 texts, the second click moves from 1 to 2 and shows it.
        if (fragment.pageIndex == texts.size - 1) {
            fragment.showEnd = true
            fragment.downloadButton.visibility = View.VISIBLE
        }
    }
}
