/*
 * Runs a chain of bubble showcases one after another. Builders are queued with addBuilder or
 * addBuilders, and start shows the first one. Each bubble's dismiss listener then shows the next
 * bubble, until the list runs out. The builder list is the only shared state.
 */
package jp.co.renvelia.card_app.android.common.utils.tooltip

class TooltipSequence {

    private val builderList: ArrayList<BubbleShowCaseBuilder>

    init {
        builderList = ArrayList()
        builderList.clear()
    }

    // Shows the step at the given position and chains the next one when it is dismissed
    private fun showStep(position: Int, action: TooltipActionListener) {
        // This is reached once the last bubble is dismissed, which ends the chain. With an empty
        // list, start does nothing and no listener call is made.
        if (position >= builderList.size) {
            return
        }

        // The last-position branch is tested first. So a one-step sequence (size 1, position 0) is
        // marked both first and last, and it reports onFinish instead of onStepShown.
        when (position) {
            builderList.size - 1 -> {
                builderList[position].setFirst(position == 0)
                builderList[position].setLast(true)
                // onFinish fires just before the last bubble is shown, not after that bubble is
                // dismissed.
                action.onFinish()
            }

            0 -> {
                builderList[position].setFirst(true)
                builderList[position].setLast(false)
                action.onStepShown(position)
            }

            else -> {
                builderList[position].setFirst(false)
                builderList[position].setLast(false)
                action.onStepShown(position)
            }
        }

        // The next step is started from this callback, so each step waits for the previous bubble
        // to be dismissed.
        builderList[position].setDismissListener(object : DismissListener {
            override fun onDismiss() {
                showStep(position + 1, action)
            }
        }).show()
    }

    fun addBuilder(bubbleShowCaseBuilder: BubbleShowCaseBuilder): TooltipSequence {
        builderList.add(bubbleShowCaseBuilder)
        return this
    }

    fun addBuilders(bubbleShowCaseBuilderList: List<BubbleShowCaseBuilder>): TooltipSequence {
        builderList.addAll(bubbleShowCaseBuilderList)
        return this
    }

    fun start(action: TooltipActionListener) {
        showStep(0, action)
    }

}
