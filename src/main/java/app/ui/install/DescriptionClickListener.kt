/*
 * Handles the two buttons of the description screen, chosen by kind: 0 sends a plain-text share
 * message through the system chooser, 1 hands the fragment's appId to the hosting activity to
 * start an install. DescriptionFragment creates one instance for each button in onViewCreated.
 */
package app.ui.install

import android.content.Intent
import android.view.View
import mods.mine.app.InstallClickListener
import mods.minecraft.shaders.rtx.R

internal class DescriptionClickListener(
    private val kind: Int,
    private val owner: DescriptionFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(this.kind) {
            0 -> {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    owner.resources.getString(
                        R.string.share_content, owner.getString(R.string.app_name),
                        "http://play.google.com/store/apps/details?id=" + owner.activity?.packageName
                    )
                )
                sharingIntent.type = "text/plain"
                // A null chooser title leaves the system's default heading.
                owner.startActivity(Intent.createChooser(sharingIntent, null))
            }
            1 -> {
                owner.appId?.let {
                    // The hosting activity must implement InstallClickListener or this cast throws
                    // ClassCastException; when appId is null the tap does nothing.
                    val listener = owner.activity as InstallClickListener
                    listener.onInstallClick(it)
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
