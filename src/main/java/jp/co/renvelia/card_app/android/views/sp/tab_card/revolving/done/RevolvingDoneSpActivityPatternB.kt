package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done

/**
 * Completion screen after a revolving request, pattern B of the A/B test. BaseActivity opens it
 * instead of RevolvingDoneSpActivity when the remote config value ato_revolving_complete_screen is
 * "pattern_b".
 */
class RevolvingDoneSpActivityPatternB : RevolvingDoneSpActivity()
