package jp.co.renvelia.card_app.android.views.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;

/**
 * Progress view
 */
public class ProgressView extends RelativeLayout {
	/**
	 * Views are looked up lazily by the getters below and cached in these fields after the first
	 * call; all reads go through the getters.
	 */
	private TextView titleLabel = null;
	private TextView messageLabel = null;
	private ProgressBar horizontalProgressBar = null;
	private ProgressBar circleProgressBar = null;
	private View progressBarBackgroundView = null;
	private Button cancelButton = null;
	private Runnable cancelButtonHandler = null;

	/**
	 * Negative means no percentage is shown. It stays -1 until a non-negative value is set and
	 * holds the value exactly as passed.
	 */
	private float progressPercentage = -1;

	public ProgressView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The layout must be inflated before the setters run, because each one finds its views in it.
	 * setCancelButtonHandler(null) hides the button, and its first lookup also installs the click
	 * listener.
	 */
	private void init(Context context) {
		ViewUtil.inflateLayout(context, R.layout.common_progress_view, this);

		// Default title and message, progress without percentage, cancel button hidden.
		setProgressTitle(R.string.progress_title_label_default);
		setProgressMessage(R.string.progress_message_label_default);
		setProgressPercentage(-1);
		setCancelButtonHandler(null);
		setCancelButtonEnabled(true);
	}

	/**
	 * Updates the font size and the margins of the message text.
	 * The small values are used when true is passed, the large ones otherwise.
	 */
	private void updateMessageStyle(boolean titleOnly) {
		int fontSizeId;
		int marginSizeId;
		if (titleOnly) {
			fontSizeId = R.dimen.progress_message_font_size_small;
			marginSizeId = R.dimen.progress_message_top_margin_small;
		} else {
			fontSizeId = R.dimen.progress_message_font_size_large;
			marginSizeId = R.dimen.progress_message_top_margin_large;
		}
		// Change font size
		float fontSize = getResources().getDimension(fontSizeId);
		// The size comes from getDimension in pixels, so the unit is PX to avoid scaling it a
		// second time.
		getProgressMessageLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		// Change top margin
		float topMargin = getResources().getDimension(marginSizeId);
		MarginLayoutParams layoutParams =
			ViewUtil.getMarginLayoutParams(getProgressMessageLabel());
		layoutParams.topMargin = (int) topMargin;
		// The negative bottom margin cancels the top margin in the space the label takes, so views
		// laid out below it do not move.
		layoutParams.bottomMargin = (int) -topMargin;
		getProgressMessageLabel().setLayoutParams(layoutParams);
	}

	/**
	 * Gets the button which is used for canceling.
	 * Looks the button up and sets its click handler on first use.
	 */
	private Button getCancelButton() {
		if (cancelButton == null) {
			cancelButton = (Button) findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.cancel_button);
			cancelButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The handler runs before the button is disabled and the message replaced. Any
					// enable or message the handler sets is therefore overwritten. The button
					// stays disabled until setCancelButtonEnabled(true) is called.
					if (cancelButtonHandler != null) {
						cancelButtonHandler.run();
					}
					getCancelButton().setEnabled(false);
					setProgressMessage(R.string.progress_message_label_canceling);
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Gets the view on the background of a progress bar. It is used while setting a percentage.
	 */
	private View getProgressBarBackgroundView() {
		if (progressBarBackgroundView == null) {
			progressBarBackgroundView = findViewById(R.id.progress_bar_background_view);
		}
		return progressBarBackgroundView;
	}

	/**
	 * Gets a circle progress bar. It is used by default.
	 */
	private ProgressBar getProgressBarCircle() {
		if (circleProgressBar == null) {
			circleProgressBar = (ProgressBar)findViewById(R.id.progress_bar_circle);
		}
		return circleProgressBar;
	}
	
    /**
     * Gets a horizontal progress bar. It is used only while setting a percentage.
     */
	private ProgressBar getProgressBarHorizontal() {
		if (horizontalProgressBar == null) {
			horizontalProgressBar = (ProgressBar)findViewById(R.id.progress_bar_horizontal);
		}
		return horizontalProgressBar;
	}

	/**
	 * Gets a message field.
	 */
	private TextView getProgressMessageLabel() {
		if (messageLabel == null) {
			messageLabel = (TextView)findViewById(R.id.progress_message_label);
		}
		return messageLabel;
	}

	/**
	 * Gets a title field.
	 */
	private TextView getProgressTitleLabel() {
		if (titleLabel == null) {
			titleLabel = (TextView)findViewById(R.id.progress_title_label);
		}
		return titleLabel;
	}

	/**
	 * Gets the value if the cancel button is enabled.
	 */
	public boolean isCancelButtonEnabled() {
		return getCancelButton().isEnabled();
	}

	/**
	 * Gets the value if the cancel button is hidden.
	 */
	public boolean isCancelButtonHidden() {
		// Both GONE and INVISIBLE count as hidden.
		return (getCancelButton().getVisibility() != View.VISIBLE);
	}

	public Runnable getCancelButtonHandler() {
		return cancelButtonHandler;
	}

	/**
	 * Gets a message.
	 */
	public CharSequence getProgressMessage() {
		return getProgressMessageLabel().getText();
	}

	/**
	 * Gets a percentage of progress.
	 */
	public float getProgressPercentage() {
		return progressPercentage;
	}

	/**
	 * Gets a title.
	 */
	public CharSequence getProgressTitle() {
		return getProgressTitleLabel().getText();
	}

	/**
	 * Sets whether the cancel button is enabled or not.
	 */
	public final void setCancelButtonEnabled(boolean enable) {
		getCancelButton().setEnabled(enable);
	}

	/**
	 * Sets a handler of the cancel button, and shows the button if [runnable] is not null, hides it otherwise.
	 */
	public final void setCancelButtonHandler(Runnable runnable) {
		if (runnable != null) {
			this.cancelButtonHandler = runnable;
			setCancelButtonHidden(false);
		} else {
			this.cancelButtonHandler = null;
			setCancelButtonHidden(true);
		}
	}

	/**
	 * Sets whether the cancel button is hidden.
	 */
	public void setCancelButtonHidden(boolean hide) {
		getCancelButton().setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	/**
	 * Sets a title. The message style depends on whether the title is empty.
	 */
	public final void setProgressTitle(int title) {
		String text = getResources().getString(title);
		getProgressTitleLabel().setText(text);
		// This passes true when the title text is non-empty, which selects the small font size and
		// margin.
		updateMessageStyle(!StringUtils.isEmpty(text));
	}

	/**
	 * Sets a message.
	 */
	public final void setProgressMessage(int message) {
		getProgressMessageLabel().setText(message);
	}

	/**
	 * Sets a percentage of progress. A negative number indicates 'a progress dialog without percentage display.'
	 */
	public final void setProgressPercentage(float percentage) {
		// Only the horizontal bar or the circle is visible at a time. The background view follows
		// the horizontal bar.
		if (percentage < 0) {
			getProgressBarHorizontal().setVisibility(View.GONE);
			getProgressBarBackgroundView().setVisibility(View.GONE);
			getProgressBarCircle().setVisibility(View.VISIBLE);
		} else {
			getProgressBarHorizontal().setVisibility(View.VISIBLE);
			getProgressBarBackgroundView().setVisibility(View.VISIBLE);
			getProgressBarCircle().setVisibility(View.GONE);
			ProgressBar bar = getProgressBarHorizontal();
			// The value is scaled by the bar's max, so it acts as a fraction of max. For example,
			// max 100 and 0.426 gives 42.6 + 0.5 = 43.1, which casts to 43. Adding 0.5 rounds
			// non-negative values to the nearest integer.
			int progress = (int) ((bar.getMax() * percentage) + 0.5);
			bar.setProgress(progress);
		}
		progressPercentage = percentage;
	}
}
