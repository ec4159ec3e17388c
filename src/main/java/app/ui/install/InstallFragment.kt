/*
 * Lists the installable items for one app id and runs a rating prompt and a storage permission
 * request around them. onCreate reads the "id" argument. If no rating flag is saved in the
 * activity's preferences, it shows RatingDialog, which calls back into onPositiveClick,
 * onNegativeClick or onSubmit; otherwise it requests storage permissions directly. onViewCreated
 * installs a CommonAdapter and asks InstallHelper to load the items, which arrive through
 * setItems. Tapping an item rechecks permissions and opens a dialog whose views are stored in
 * lineBar, downloadButton and alertComplete.
 */
package app.ui.install

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.rating.Preconditions
import app.rating.RatingData
import app.rating.RatingDialog
import app.rating.listener.RatingListener
import mods.mine.app.InstallHelper
import mods.mine.app.InstallView
import mods.mine.app.MainActivity
import mods.mine.app.adapters.CommonAdapter
import mods.mine.app.databinding.AlertDialogBinding
import mods.mine.app.databinding.FragmentInstallBinding
import mods.mine.app.list.ListItem
import mods.minecraft.shaders.rtx.R

internal class InstallFragment : Fragment(), InstallView, RatingListener {

    /**
     * Lazy, so the layout is inflated once per instance and onCreateView returns the same root
     * each time it runs.
     */
    private val binding: FragmentInstallBinding by lazy { FragmentInstallBinding.bind(layoutInflater.inflate(R.layout.fragment_install, null, false)) }

    private var appId: String? = null

    private var alertDialog: AlertDialog? = null

    /**
     * Assigned only when an item's dialog is built; reading lineBar or downloadButton before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lineBar: ProgressBar
    lateinit var downloadButton: Button
    var alertComplete: TextView? = null

    /**
     * Created with the fragment itself at construction, before any view exists.
     */
    private val installHelper = InstallHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appId = it.getString("id")
        }
        // The rating dialog keeps appearing until onSubmit() saves the flag; once saved, go straight to
        // the permission check.
        if(!requireActivity().getPreferences(Context.MODE_PRIVATE).getBoolean(getString(R.string.save_rate), false)) {
            val data = RatingData()
            data.positiveButtonText.textResId = R.string.submit
            data.positiveButtonText.clearText(null)
            data.negativeButtonText.textResId = R.string.cancel
            data.negativeButtonText.clearText(null)
            data.neutralButtonText.textResId = R.string.later
            data.neutralButtonText.clearText(null)
            // Five labels, one per star value, checked below against the limit of one to six
            // entries.
            val noteDescriptions = listOf(
                getString(R.string.very_bad),
                getString(R.string.not_good),
                getString(R.string.q_ok),
                getString(R.string.very_good),
                getString(R.string.excellent)
            )
            Preconditions.checkNotNull(noteDescriptions, "list cannot be null")
            Preconditions.checkArgument(noteDescriptions.isNotEmpty(), "list cannot be empty")
            Preconditions.checkArgument(noteDescriptions.size <= 6, "size of the list can be maximally 6")
            data.noteDescriptions = ArrayList(noteDescriptions)
            data.starColorResId = R.color.yellow
            data.hintTextColorResId = R.color.grey
            // Default rating 5 must not exceed numberOfStars.
            Preconditions.checkArgument(5 <= data.numberOfStars, "default rating value should be between 0 and " + data.numberOfStars)
            data.defaultRating = 5
            data.title.textResId = R.string.rate_title
            data.title.clearText(null)
            data.description.textResId = R.string.rate_descr
            data.description.clearText(null)
            data.commentInputEnabled = true
            data.defaultComment.textResId = R.string.rate_def
            data.defaultComment.clearText(null)
            data.hint.textResId = R.string.rate_hint
            data.hint.clearText(null)
            // Both flags are off, so the dialog is asked to stay open until one of its buttons is
            // chosen.
            data.cancelable = false
            data.canceledOnTouchOutside = false
            val activity = requireActivity()
            Preconditions.checkNotNull(activity, "FragmentActivity cannot be null")
            val dialog = RatingDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            dialog.arguments = bundle
            // Target fragment routes the dialog's callbacks (onNegativeClick, onSubmit, onPositiveClick) back here; 123 is the
            // request code.
            dialog.setTargetFragment(this, 123)
            // After a rotation the fragment manager restores the dialog that was open.
            if (savedInstanceState == null) dialog.show(activity.supportFragmentManager, "")
        } else {
            checkStoragePermission()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Replaces the whole list and redraws every row; the cast needs the CommonAdapter that
     * onViewCreated installs, so a call before that throws.
     */
    override fun setItems(data: List<ListItem>) {
        val adapter = binding.installRecycler.adapter as CommonAdapter
        adapter.items = data
        adapter.notifyDataSetChanged()
    }

    private fun checkStoragePermission() {
        val context = requireContext()
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // If either permission is missing, both are requested together; the result goes to the
        // activity with request code 321, not to this fragment.
        if(!permissions.all { permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(requireActivity(), permissions, 321)
        }
    }

    /**
     * Like onPositiveClick(), only re-runs the storage permission check.
     */
    override fun onNegativeClick() {
        checkStoragePermission()
    }

    /**
     * Only a rating of 4 or 5 opens the store page and saves the flag; a rating of 3 does neither,
     * so onCreate shows the dialog again next time.
     */
    override fun onSubmit(rating: Int, comment: String) {
        if(rating >= 4) {
            try {
                // The market scheme targets an installed store app; when no activity handles it,
                // startActivity throws ActivityNotFoundException and the web page opens instead.
                val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireActivity().packageName}"))
                startActivity(playStoreIntent)
            } catch (anfe: ActivityNotFoundException) {
                val playStoreWebIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}"))
                startActivity(playStoreWebIntent)
            }
            // Written after either launch succeeds, so the flag is saved whether the app or the
            // web page opened.
            val sPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
            val sPrefEditor = sPref.edit()
            sPrefEditor.putBoolean(getString(R.string.save_rate), true)
            sPrefEditor.apply()
        }
    }

    override fun onPositiveClick() {
        checkStoragePermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        activity.supportActionBar?.show()
        // Inside this lambda, this still refers to the fragment, which DownloadClickListener
        // receives together with the tapped item.
        binding.installRecycler.adapter = CommonAdapter(NoOpItemClickHandler, null, null) {
            checkStoragePermission()
            // Each tap builds a new dialog and new views, replacing the references held in the
            // fields and in alertDialog.
            val builder = AlertDialog.Builder(requireContext())
            val layout = layoutInflater.inflate(R.layout.alert_dialog, null)
            val binding = AlertDialogBinding.bind(layout)
            lineBar = binding.alertProgress
            downloadButton = binding.alertButton
            alertComplete = binding.alertComplete

            downloadButton.setOnClickListener(DownloadClickListener(this, it))

            builder.setView(layout)
            alertDialog = builder.create()
            alertDialog?.show()
        }
        // Without an id argument nothing is loaded and the list stays empty.
        appId?.let {
            val context = requireContext()
            installHelper.loadItems(it, context)
        }
    }
}
