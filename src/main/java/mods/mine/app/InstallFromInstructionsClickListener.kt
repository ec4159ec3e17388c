/*
 * Called with a mod's id; MainActivity opens that mod's install screen in response.
 */
package mods.mine.app

interface InstallFromInstructionsClickListener {
    fun onInstallFromInstructionsClick(id: String)
}
