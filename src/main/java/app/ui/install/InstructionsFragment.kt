/*
 * Pages through instruction texts in a ViewPager and offers a button that starts the install. The
 * strings come from the instructions array, and the same list feeds both InstructionsAdapter and
 * InstructionsClickListener. InstructionsClickListener also receives the fragment itself for the
 * next button. The download button passes appId to the hosting activity.
 */
package app.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import mods.mine.app.InstallFromInstructionsClickListener
import mods.mine.app.adapters.InstructionsAdapter
import mods.minecraft.shaders.rtx.R

internal class InstructionsFragment : Fragment() {

    lateinit var downloadButton: TextView
    lateinit var buttonNext: TextView
    lateinit var screenPager: ViewPager
    lateinit var pagerAdapter: InstructionsAdapter

    var appId: String? = null

    /**
     * pageIndex and showEnd are not read in this class; they start at 0 and false.
     */
    var pageIndex: Int = 0

    var showEnd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appId = it.getString("id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.fragment_instruction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val texts = ArrayList<String>()
        for (s in resources.getStringArray(R.array.instructions)) {
            texts.add(s)
        }

        // In this layout the ViewPager carries the id descr_text.
        screenPager = view.findViewById(R.id.descr_text)
        pagerAdapter = InstructionsAdapter(requireContext(), texts)
        screenPager.adapter = pagerAdapter

        buttonNext = view.findViewById(R.id.next_card)
        downloadButton = view.findViewById(R.id.end_card)

        buttonNext.setOnClickListener(InstructionsClickListener(this, texts))

        downloadButton.setOnClickListener {
            appId?.let {
                // The activity must implement InstallFromInstructionsClickListener or this cast
                // throws ClassCastException; a null appId makes the tap do nothing.
                val listener = activity as InstallFromInstructionsClickListener
                listener.onInstallFromInstructionsClick(it)
            }
        }
    }
}
