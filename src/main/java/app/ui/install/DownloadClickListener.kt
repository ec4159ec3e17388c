/*
 * Runs the whole copy synchronously inside onClick. It opens the asset at "<appId>/<name>" and
 * streams it in 8192-byte chunks into a file of the same name in the public Download folder,
 * advancing lineBar by each chunk's size. Once both streams are closed, it disables the download
 * button and shows the completion text if there is one.
 */
package app.ui.install

import android.os.Environment
import android.view.View
import mods.mine.app.list.ListItem
import java.io.File
import java.io.FileOutputStream

/**
 * Copies a mod's file from the app's assets into the device's Download folder, moving the
 * fragment's lineBar as the bytes go, then shows the copy complete.
 */
internal class DownloadClickListener(
    private val fragment: InstallFragment,
    private val item: ListItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The item must be a File row; any other ListItem throws ClassCastException here.
        val file = item as ListItem.File
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        folder.mkdirs()
        fragment.requireContext().assets.open("${file.appId}/${file.name}").use { input ->
            fragment.lineBar.max = input.available()
            FileOutputStream(File(folder, file.name)).use { output ->
                val buffer = ByteArray(8192)
                var count = input.read(buffer)
                // read returns -1 at end of stream. A 20000-byte file reads as 8192, 8192, 3616,
                // then -1.
                while (count >= 0) {
                    output.write(buffer, 0, count)
                    fragment.lineBar.incrementProgressBy(count)
                    count = input.read(buffer)
                }
            }
        }
        fragment.downloadButton.isEnabled = false
        fragment.alertComplete?.visibility = View.VISIBLE
    }
}
