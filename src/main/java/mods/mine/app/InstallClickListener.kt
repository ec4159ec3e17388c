/*
 * Called with a mod's id; MainActivity opens that mod's instructions in response.
 */
package mods.mine.app

interface InstallClickListener {
    fun onInstallClick(id: String)
}
