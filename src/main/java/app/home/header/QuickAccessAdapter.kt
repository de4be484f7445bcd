/*
 * Renders header quick-access items as toolbar rows, and each tap reports the item's
 * QuickAccessType to a ViewActionListener. The MESSAGE item swaps its static icon for an animation
 * view whose badge text comes from messageCount and hasNewerImportant. ADD shows a fixed drawable,
 * and every other type loads its thumbnail. The public items, messageCount and hasNewerImportant
 * are read only while binding, so a change shows once a row is bound again. BadgeAnimatorListener
 * ties the badge container to the animation's start and repeat callbacks, and clears the view's
 * listeners when the animation is cancelled.
 */
package app.home.header

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.animation.PulseAnimator
import app.quickaccess.HeaderQuickAccessItem
import app.quickaccess.QuickAccessType
import app.ui.listener.ViewActionListener
import androidcontext.loadImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import app.databinding.CardHeaderToolbarBinding
import ui.binding.BindingViewHolder

class QuickAccessAdapter(
    data: List<HeaderQuickAccessItem>,
    var messageCount: Int,
    onItemClickListener: ViewActionListener
) : RecyclerView.Adapter<BindingViewHolder>() {
    var items: List<HeaderQuickAccessItem> = data
    private val clickListener: ViewActionListener = onItemClickListener
    var hasNewerImportant = false

    private fun handleQuickAccessClick(
        quickAccessItem: HeaderQuickAccessItem,
        view: View
    ) {
        clickListener.onViewAction(view, quickAccessItem.type)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding as CardHeaderToolbarBinding
        // A fresh listener is made for each bind and bound to this row's binding, so badge timing
        // always acts on the views now on screen.
        val badgeListener = BadgeAnimatorListener(500, binding = binding)
        binding.toolbarLayout.setOnClickListener { view: View? ->
            handleQuickAccessClick(item, view!!)
        }
        // A holder may be reused from a MESSAGE row. The old animation and listeners are stopped
        // and removed, and the defaults are restored, before the type decides what to show.
        binding.animationView.cancelAnimation()
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.visibility = View.GONE
        binding.headerIcon.visibility = View.VISIBLE
        binding.contentFrame.visibility = View.GONE
        binding.spacer.visibility = View.VISIBLE
        binding.bottomSpacer.visibility = View.GONE
        when (item.type) {
            QuickAccessType.MESSAGE -> {
                binding.animationView.visibility = View.VISIBLE
                binding.headerIcon.visibility = View.GONE

                // For example, a count of 150 shows the capped "over 99" string and swaps spacer
                // for bottomSpacer. A count of 5 shows "5". A count of 0 or below shows the
                // important-news label only when hasNewerImportant is true. Otherwise no badge is
                // shown.
                if (messageCount > 99) {
                    binding.animationView.cancelAnimation()
                    binding.contentFrame.visibility = View.GONE
                    binding.spacer.visibility = View.GONE
                    binding.bottomSpacer.visibility = View.VISIBLE
                    binding.titleText.setText(R.string.header_notification_upper_99)
                    binding.actionIcon.setImageResource(R.drawable.icon_header_message_count_upper_99)
                } else if (messageCount > 0){
                    binding.animationView.cancelAnimation()
                    binding.contentFrame.visibility = View.GONE
                    binding.spacer.visibility = View.VISIBLE
                    binding.bottomSpacer.visibility = View.GONE
                    binding.titleText.text = messageCount.toString()
                    binding.actionIcon.setImageResource(R.drawable.icon_header_message_count)
                } else {
                    if (hasNewerImportant) {
                        binding.animationView.cancelAnimation()
                        binding.contentFrame.visibility = View.GONE
                        binding.spacer.visibility = View.VISIBLE
                        binding.bottomSpacer.visibility = View.GONE
                        binding.titleText.setText(R.string.home_newer_important)
                        binding.actionIcon.setImageResource(R.drawable.icon_header_message_count)
                    } else {
                        binding.contentFrame.visibility = View.GONE
                        binding.spacer.visibility = View.VISIBLE
                        binding.bottomSpacer.visibility = View.GONE
                        binding.animationView.cancelAnimation()
                        // The animation is rewound to its first frame. The early return skips
                        // attaching the listener and playing, so a row with nothing to report
                        // stays still.
                        binding.animationView.progress = 0f
                        return
                    }
                }
                // The listener is attached before playAnimation so that it receives
                // onAnimationStart for this run.
                binding.animationView.addAnimatorListener(badgeListener)
                binding.animationView.playAnimation()
            }
            QuickAccessType.ADD -> binding.headerIcon.setImageResource(R.drawable.icon_header_add)
            else -> binding.headerIcon.loadImage(
                    item.thumbnailIcon,
                    true
                )
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Shows the message count container [delay] ms after the animation starts
     * and animates it again [delay] ms after each repeat.
     */
    class BadgeAnimatorListener(private val delay: Long, private val binding: CardHeaderToolbarBinding) : Animator.AnimatorListener {
        /**
         * This removes every listener on the view, this one included. A later bind attaches a new
         * listener before it plays again.
         */
        override fun onAnimationCancel(animation: Animator) {
            binding.animationView.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) =  Unit

        /**
         * Each loop of the animation posts a delayed bounce of the badge that is already shown.
         */
        override fun onAnimationRepeat(animation: Animator) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable{
                fadeOutBadge(binding)
            }, this@BadgeAnimatorListener.delay)
        }

        override fun onAnimationStart(animation: Animator) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable{
                fadeInBadge(binding)
            }, this@BadgeAnimatorListener.delay)
        }

        private fun fadeInBadge(binding: CardHeaderToolbarBinding) {
            // Posted runnables are not removed on cancel. This check keeps a late callback from
            // showing the badge on an animation that has stopped or was reset by a rebind.
            if (!binding.animationView.isAnimating) return
            // Binding hid contentFrame, so the badge first appears here, once the delay has passed
            // while the animation is still running.
            binding.contentFrame.visibility = View.VISIBLE
            PulseAnimator().playScaleIn(binding.contentFrame)
        }

        private fun fadeOutBadge(binding: CardHeaderToolbarBinding) {
            if (!binding.animationView.isAnimating) return
            PulseAnimator().playBounce(binding.contentFrame)
        }
    }

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.fromBinding(CardHeaderToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
