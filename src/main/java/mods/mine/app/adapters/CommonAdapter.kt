/*
 * Maps each ListItem subtype to a view type, creates the matching holder, and fills that holder's
 * binding on bind. Setting items triggers no notify call, so MainActivity assigns the list before
 * attaching the adapter.
 */
package mods.mine.app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.BaseViewHolder
import app.ui.holder.DescriptionViewHolder
import app.ui.holder.FileViewHolder
import app.ui.holder.ItemClickListener
import app.ui.holder.PostViewHolder
import mods.mine.app.list.ListItem
import mods.minecraft.shaders.rtx.R

/**
 * Shows descriptions, files and posts, each in its own holder. A post's card goes to
 * [onPostClick], a description's card to [onDescriptionClick], a file's card to [onFileClick]
 * and a file's install button to [onInstallClick]; a null callback ignores the click.
 */
class CommonAdapter(
    private val onPostClick: ((ListItem) -> Unit)?,
    private val onDescriptionClick: ((ListItem) -> Unit)?,
    private val onFileClick: ((ListItem) -> Unit)?,
    private val onInstallClick: ((ListItem) -> Unit)?
) : RecyclerView.Adapter<BaseViewHolder>() {

    var items: List<ListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The when covers every subtype of the sealed ListItem, so adding a new subtype won't compile
     * until it gets a type number here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ListItem.Description -> 0
        is ListItem.File -> 1
        is ListItem.Post -> 2
    }

    /**
     * Type 2 and any other number fall through to PostViewHolder; the numbers must match
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        0 -> DescriptionViewHolder(parent)
        1 -> FileViewHolder(parent)
        else -> PostViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder for this item's type: a
        // File is type 1 and so gets a FileViewHolder.
        when (val item = items[position]) {
            is ListItem.Description -> with((holder as DescriptionViewHolder).binding) {
                descrText.text = item.text
                // The listener is replaced on every bind, so a recycled holder never reports the
                // item it showed before.
                root.setOnClickListener(ItemClickListener(onDescriptionClick, item))
            }
            is ListItem.File -> with((holder as FileViewHolder).binding) {
                itemText.text = item.name
                itemImage.setImageResource(R.drawable.file_icon)
                root.setOnClickListener(ItemClickListener(onFileClick, item))
                itemButtonInstall.setOnClickListener(ItemClickListener(onInstallClick, item))
            }
            is ListItem.Post -> with((holder as PostViewHolder).binding) {
                postTitle.text = item.title
                postImage.setImageResource(R.drawable.post_placeholder)
                postCard.setOnClickListener(ItemClickListener(onPostClick, item))
            }
        }
    }
}
