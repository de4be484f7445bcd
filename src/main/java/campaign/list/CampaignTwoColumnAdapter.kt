/*
 * Lays out a list of campaigns as a two-column grid in a RecyclerView, where each adapter row is
 * one cell pair inflated from CampaignListTwoItemCellBinding. onBindViewHolder turns a row number
 * into two indexes into items and passes them to bindLeftItem and bindRightItem. Those methods
 * size the image, load it or a placeholder, and show or hide the entry, raffle, except and bubble
 * views from the Campaign flags. getItemCount rounds half the campaign count up, so an odd count
 * leaves the last right cell without a campaign, and bindRightItem shows a blank spacer there
 * instead of reading past the list.
 */
package campaign.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidcontext.loadImage
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemClickListener
import campaign.Campaign
import campaign.CampaignImageSize
import jp.co.valvilio.kc.rakutencardapp.android.R
import app.databinding.CampaignListTwoItemCellBinding
import ui.binding.BindingViewHolder

/**
 * This is adapter class for the campaign category list 2 column view.
 * @param data campaigns to display
 * @param campaignImageSize size of each campaign image
 * @param onItemClickListener [ItemClickListener]
 *
 */
class CampaignTwoColumnAdapter(
    data: List<Campaign>,
    private var campaignImageSize: CampaignImageSize,
    private val onItemClickListener: ItemClickListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Indexed by bindLeftItem and bindRightItem; nothing in this class reassigns it after
     * construction, so the grid shows whatever this list holds.
     */
    private var items = data // load data

    /**
     * Fills the left cell with items[position] without a bounds check, which holds because of
     * getItemCount: the left index of row r is 2r, and for 5 campaigns the last row is 2, so its
     * left index is 4, still inside the list.
     */
    private fun bindLeftItem(
        position: Int,
        binding: CampaignListTwoItemCellBinding,
        holder: BindingViewHolder
    ) {
        val dataItem = items[position]
        dataItem.let { item: Campaign ->
            binding.campaignTwoColumnConstraintLayoutLeft.visibility = View.VISIBLE
            // A new LayoutParams on every bind fixes the image view to campaignImageSize, so every
            // cell in the grid gets the same image width and height.
            val layoutParams = LinearLayout.LayoutParams(campaignImageSize.width, campaignImageSize.height)
            binding.campaignTwoColumnImageViewLeft.layoutParams = layoutParams
            // Show a placeholder when the campaign has no image
            if (item.imageUrl == null) {
                binding.campaignTwoColumnImageViewLeft.setImageResource(R.drawable.icon_no_image)
            } else {
                binding.campaignTwoColumnImageViewLeft.loadImage(
                    item.imageUrl,
                    true,
                    R.drawable.icon_no_image
                )
            }

            // The listener receives the flat index into items, not the row position. For example,
            // the right cell of row 2 reports 5. listPosition is taken from holder.adapterPosition when the
            // tap happens, not when the cell is bound.
            binding.campaignOneColumnHelperLayerLeft.setOnClickListener {
                // listPosition receives the row number, so tapping either cell of row 2 stores 2
                // in the campaign while the listener is given 4 or 5.
                item.listPosition = holder.adapterPosition
                onItemClickListener.onItemClick(it, position)
            }
            // Entry state label and its text colour
            if (item.isEntryEnable) {
                binding.campaignTwoColumnStateEntryNameConstraintLayoutLeft.visibility =
                    View.VISIBLE
                binding.campaignTwoColumnStateEntryNameLeft.text = item.entryText
                // When entryColor is null, the text keeps whatever colour it already had.
                item.entryColor?.let { binding.campaignTwoColumnStateEntryNameLeft.setTextColor(it) }
            } else {
                binding.campaignTwoColumnStateEntryNameConstraintLayoutLeft.visibility = View.GONE
            }
            // The background is applied whether or not the entry label is visible, and only when
            // entryBg is non-null; a null leaves whatever background the reused view last had.
            item.entryBg
                ?.let { binding.campaignTwoColumnStateEntryConstraintLayoutLeft.setBackgroundResource(it) }
            // Raffle state label
            if (item.isIncentiveShown) {
                binding.campaignTwoColumnStateRaffleNameConstraintLayoutLeft.visibility =
                    View.VISIBLE
                binding.campaignTwoColumnStateRaffleNameLeft.text = item.incentiveText
            } else {
                binding.campaignTwoColumnStateRaffleNameConstraintLayoutLeft.visibility = View.GONE
            }
            // As with entryBg, a null incentiveBg leaves the current background in place, and a
            // non-null one is applied even when the raffle label is hidden.
            item.incentiveBg?.let {
                binding.campaignTwoColumnStateRaffleConstraintLayoutLeft.setBackgroundResource(
                    it
                )
            }
            // Except state
            if (item.isExcepted) {
                // Both branches set visibility because the view holder is reused for other rows;
                // without the else, a recycled cell would keep the previous campaign's except
                // image.
                binding.campaignTwoColumnExceptImageViewLeft.visibility = View.VISIBLE
            } else {
                binding.campaignTwoColumnExceptImageViewLeft.visibility = View.GONE
            }

            //Bubble and triangle state - چک کردن حالت باب و مثلث آن
            if (item.isBubbleVisible) {
                binding.campaignTwoColumnSpeechBubblesConstraintLayoutLeft.visibility = View.VISIBLE
                binding.campaignTwoColumnSpeechBubblesTriangleImageLeft.visibility = View.VISIBLE
                binding.campaignTwoColumnSpeechBubblesTextViewLeft.text = item.bubbleText
                // The colour depends only on whether bubbleSubText has content: null or an empty
                // string gives the orange circle and triangle, any other text gives gray. The
                // subtext itself is not put on screen by this adapter.
                if (item.bubbleSubText.isNullOrEmpty()) {
                    binding.campaignTwoColumnSpeechBubblesConstraintLayoutLeft.setBackgroundResource(R.drawable.campaign_bubble_circle_stroke_orange)
                    binding.campaignTwoColumnSpeechBubblesTriangleImageLeft.setImageResource(R.drawable.icon_bubble_triangle_orange)
                } else {
                    binding.campaignTwoColumnSpeechBubblesConstraintLayoutLeft.setBackgroundResource(
                        R.drawable.campaign_bubble_circle_stroke_gray
                    )
                    binding.campaignTwoColumnSpeechBubblesTriangleImageLeft.setImageResource(R.drawable.icon_bubble_triangle_gray)
                }
            } else {
                binding.campaignTwoColumnSpeechBubblesConstraintLayoutLeft.visibility = View.GONE
                binding.campaignTwoColumnSpeechBubblesTriangleImageLeft.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike the left side, the right index can equal items.size when the campaign count is odd,
     * so it is checked first: with 5 campaigns row 2 asks for index 5 and takes the spacer branch.
     */
    private fun bindRightItem(
        position: Int,
        binding: CampaignListTwoItemCellBinding,
        holder: BindingViewHolder
    ) {
        val layoutParams = LinearLayout.LayoutParams(campaignImageSize.width, campaignImageSize.height)
        if (position > items.size - 1) {
            // The spacer gets the same LayoutParams as an image, so the empty right half takes the
            // room a campaign image would; the campaign cell, bubble and triangle are hidden so
            // nothing from a recycled row shows beside it.
            binding.campaignTwoColumnHiddenConstraintLayoutRight.visibility = View.VISIBLE
            binding.campaignTwoColumnHiddenViewRight.visibility = View.VISIBLE
            binding.campaignTwoColumnHiddenViewRight.layoutParams = layoutParams
            binding.campaignTwoColumnConstraintLayoutRight.visibility = View.GONE
            binding.campaignTwoColumnSpeechBubblesConstraintLayoutRight.visibility =
                View.GONE
            binding.campaignTwoColumnSpeechBubblesTriangleImageRight.visibility = View.GONE
        } else {
            val dataItem = items[position]
            dataItem.let { item: Campaign ->
                binding.campaignTwoColumnHiddenViewRight.visibility = View.GONE
                binding.campaignTwoColumnHiddenConstraintLayoutRight.visibility = View.GONE
                binding.campaignTwoColumnConstraintLayoutRight.visibility = View.VISIBLE
                binding.campaignTwoColumnImageViewRight.layoutParams = layoutParams
                // Show a placeholder when the campaign has no image
                if (item.imageUrl == null) {
                    binding.campaignTwoColumnImageViewRight.setImageResource(R.drawable.icon_no_image)
                } else {
                    binding.campaignTwoColumnImageViewRight.loadImage(
                        item.imageUrl,
                        true,
                        R.drawable.icon_no_image
                    )
                }
                binding.campaignOneColumnHelperLayerRight.setOnClickListener {
                    // Same as on the left: the campaign stores the row number, while the listener
                    // gets this cell's index in items.
                    item.listPosition = holder.adapterPosition
                    onItemClickListener.onItemClick(it, position)
                }
                // Entry state label and its text colour
                if (item.isEntryEnable) {
                    binding.campaignTwoColumnStateEntryNameConstraintLayoutRight.visibility =
                        View.VISIBLE
                    binding.campaignTwoColumnStateEntryNameRight.text = item.entryText
                    item.entryColor?.let { binding.campaignTwoColumnStateEntryNameRight.setTextColor(it) }
                } else {
                    binding.campaignTwoColumnStateEntryNameConstraintLayoutRight.visibility =
                        View.GONE
                }
                item.entryBg
                    ?.let { binding.campaignTwoColumnStateEntryConstraintLayoutRight.setBackgroundResource(it) }

                // Raffle state label
                if (item.isIncentiveShown) {
                    binding.campaignTwoColumnStateRaffleNameConstraintLayoutRight.visibility =
                        View.VISIBLE
                    binding.campaignTwoColumnStateRaffleNameRight.text = item.incentiveText
                } else {
                    binding.campaignTwoColumnStateRaffleNameConstraintLayoutRight.visibility =
                        View.GONE
                }
                item.incentiveBg?.let {
                    binding.campaignTwoColumnStateRaffleConstraintLayoutRight.setBackgroundResource(
                        it
                    )
                }

                // Except state
                if (item.isExcepted) {
                    binding.campaignTwoColumnExceptImageViewRight.visibility = View.VISIBLE
                } else {
                    binding.campaignTwoColumnExceptImageViewRight.visibility = View.GONE
                }

                //Bubble and triangle state - چک کردن حالت باب و مثلث آن
                if (item.isBubbleVisible) {
                    binding.campaignTwoColumnSpeechBubblesConstraintLayoutRight.visibility =
                        View.VISIBLE
                    binding.campaignTwoColumnSpeechBubblesTriangleImageRight.visibility =
                        View.VISIBLE
                    binding.campaignTwoColumnSpeechBubblesTextViewRight.text = item.bubbleText

                    // Same colour rule as the left cell: orange when bubbleSubText is null or
                    // empty, gray otherwise.
                    if (item.bubbleSubText.isNullOrEmpty()) {
                        binding.campaignTwoColumnSpeechBubblesConstraintLayoutRight.setBackgroundResource(
                            R.drawable.campaign_bubble_circle_stroke_orange
                        )
                        binding.campaignTwoColumnSpeechBubblesTriangleImageRight.setImageResource(R.drawable.icon_bubble_triangle_orange)
                    } else {
                        binding.campaignTwoColumnSpeechBubblesConstraintLayoutRight.setBackgroundResource(
                            R.drawable.campaign_bubble_circle_stroke_gray
                        )
                        binding.campaignTwoColumnSpeechBubblesTriangleImageRight.setImageResource(R.drawable.icon_bubble_triangle_gray)
                    }
                } else {
                    binding.campaignTwoColumnSpeechBubblesConstraintLayoutRight.visibility =
                        View.GONE
                    binding.campaignTwoColumnSpeechBubblesTriangleImageRight.visibility = View.GONE
                }
            }
        }

    }

    // Creating 2 columns for each row.
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is where these holders are made, and it always
        // inflates CampaignListTwoItemCellBinding.
        val binding = holder.binding as CampaignListTwoItemCellBinding
        // Initialize index for both columns
        val rightIndex: Int
        val leftIndex: Int
        // Row r covers items 2r and 2r + 1; for example, row 3 binds 6 and 7. Row 0 gives 0 and 1,
        // which the else branch would also compute.
        if (position == 0) {
            leftIndex = 0
            rightIndex = 1
        } else {
            leftIndex = position * 2
            rightIndex = leftIndex + 1
        }
        bindLeftItem(leftIndex, binding, holder)
        bindRightItem(rightIndex, binding, holder)
    }

    // Creating the view of this grid.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself; passing the
        // parent still lets the inflated root get layout params suited to it.
        return BindingViewHolder(CampaignListTwoItemCellBinding.inflate(inflater, parent, false))
    }

    // Method of row counter: if items of API are odd then add 1.
    override fun getItemCount(): Int {
        // Dividing by 2.0 keeps the half before rounding up: 4 campaigns give 2 rows, 5 give 2.5
        // rounded to 3, and an empty list gives 0, so no row is ever bound.
        return Math.ceil((items.size / 2.0)).toInt()
    }

}
