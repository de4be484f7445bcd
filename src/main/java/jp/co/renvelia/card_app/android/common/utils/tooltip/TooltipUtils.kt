/*
 * Builds bubble showcases with a shared text colour, background colour and skip dialog. It can do
 * this for a single view, or for a sequence that pairs each view with a string. showSingle shows
 * one bubble directly. showMulti queues one builder per view into a TooltipSequence and lets that
 * sequence drive the listener. In both, tapping the target view dismisses the bubble, while taps
 * on the bubble or its close image do nothing.
 */
package jp.co.renvelia.card_app.android.common.utils.tooltip

import android.app.Activity
import android.view.View

class TooltipUtils {

    /**
     * Companion members can be called as TooltipUtils.showSingle or TooltipUtils.showMulti,
     * without creating an instance.
     */
    companion object ShowCaseHelper {

        fun showSingle(
            viewItem: View,
            text: String,
            activity: Activity,
            textColor: Int,
            bgColor: Int,
            skipDialog: SkipDialog,
            actionListener: TooltipActionListener
        ) {
            BubbleShowCaseBuilder(activity) //Activity instance
                .setText(text)
                .setTextColor(textColor)
                .setBackgroundColor(bgColor)
                .setSkipDialog(skipDialog)
                .setTargetView(viewItem) //View to point out
                .setListener(object : BubbleShowCaseListener {
                    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                    }

                    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}

                    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {}
                })
                .show()
            // onFinish is called as soon as show returns, not when the bubble is dismissed.
            actionListener.onFinish()
        }

        fun showMulti(
            viewList: ArrayList<View>,
            stringList: ArrayList<String>,
            activity: Activity,
            textColor: Int,
            bgColor: Int,
            skipDialog: SkipDialog,
            actionListener: TooltipActionListener
        ) {
            val sequence = TooltipSequence()
            // stringList is read at the same index as viewList. A stringList shorter than viewList
            // makes stringList[index] throw IndexOutOfBoundsException.
            var index = 0

            viewList.forEach {
                sequence.addBuilder(
                    BubbleShowCaseBuilder(activity) //Activity instance
                        .setText(stringList[index])
                        .setTextColor(textColor)
                        .setBackgroundColor(bgColor)
                        .setTargetView(it) //View to point out
                        .setSkipDialog(skipDialog)
                        .setListener(object : BubbleShowCaseListener {
                            override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                                bubbleShowCase.dismiss()
                            }

                            override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}

                            override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {}
                        })
                )
                index++
            }

            // If viewList is empty, the sequence has no steps and actionListener.onFinish is never
            // called.
            sequence.start(actionListener)

        }
    }

}
