/*
 * Shows the description text for one item and wires its share and install buttons to
 * DescriptionClickListener. onCreate reads the item id from the "id" argument into appId, and
 * onViewCreated uses it to pick the text. The click listener reads appId back from this fragment
 * when install is pressed.
 */
package app.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mods.mine.app.InstallView
import mods.mine.app.MainActivity
import mods.mine.app.databinding.FragmentDescriptionBinding
import mods.mine.app.list.ListItem
import mods.minecraft.shaders.rtx.R

internal class DescriptionFragment : Fragment(), InstallView {

    /**
     * Lazy, so the layout is inflated once per fragment instance and every onCreateView call
     * returns the same root view.
     */
    private val binding by lazy { FragmentDescriptionBinding.bind(layoutInflater.inflate(R.layout.fragment_description, null, false)) }

    var appId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appId = it.getString("id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun setItems(data: List<ListItem>) {
        // Nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        activity.supportActionBar?.show()

        appId?.let {
            // The id is 1-based: "3" selects index 2 of the descriptions array, and a non-numeric
            // id throws NumberFormatException.
            binding.mainCard.descrText.text = resources.getStringArray(R.array.descriptions)[it.toInt() - 1]
        }
        binding.mainCard.shareButton.setOnClickListener(DescriptionClickListener(0, this))
        binding.descriptionInstallButton.setOnClickListener(DescriptionClickListener(1, this))
    }
}
