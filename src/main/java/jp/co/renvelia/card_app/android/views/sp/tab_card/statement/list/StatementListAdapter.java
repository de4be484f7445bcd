/*
 * Builds the rows of a card statement list in a fixed order: an optional top banner, the usage
 * detail rows, an optional bottom link banner and an optional trailing button row. Each row's view
 * type is the index of its item's class in viewTypes. getView reuses the holder tagged on a
 * recycled view when that holder's stored type matches, and otherwise inflates a new holder. It
 * then calls bind, so each holder must fully reset the view it owns. The click listener set from
 * outside is attached only to the bottom banner's layout.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic;
import jp.co.renvelia.card_app.android.models.cardstatement.BasicCardStatementItem;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatementItem;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementLinkItem;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementMonthItem;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;

/**
 * Used to show Statement list
 */
class StatementListAdapter extends ArrayAdapter<CardStatementItem> {

	private final LayoutInflater inflater;
	private final Point screenSize;

	/**
	 * The position in this list is the view type id: UsageDetail 0, StatementMonthItem 1,
	 * StatementLinkItem 2, BasicCardStatementItem 3. Its size is the type count given to the list
	 * view.
	 */
	private List<Class<? extends CardStatementItem>> viewTypes;
	/**
	 * Read each time a bottom banner is bound, so a banner bound before setItemClickListener keeps
	 * the earlier value until it is bound again.
	 */
	private View.OnClickListener itemClickListener;
	/**
	 * Shown in place of an amount whose string is empty.
	 */
	private static final String PLACEHOLDER = "-";
	/**
	 * Bottom banner size codes: "1" picks the medium image, "2" the large one, and any other
	 * non-empty value the small one.
	 */
	private static final String CODE_ONE = "1";
	private static final String CODE_TWO = "2";
	/** 家族カードの利用金額表示の設定(この版には設定項目がなく、常にオフ) */
	private static final boolean FAMILY_USAGE_AMOUNT_ENABLED = false;

	/**
	 * Items are added in display order, and any null banner, null button or empty usage list is
	 * skipped, so the adapter can end up with zero rows. Resource 0 is passed to the superclass
	 * because getView inflates its own layouts.
	 */
	StatementListAdapter(Context context,
						 Point screenSize,
						 StatementMonthItem topBanner,
						 StatementLinkItem bottomBanner,
						 List<UsageDetail> usageDetails,
						 BasicCardStatementItem redMenuButton) {

		super(context, 0);
		this.screenSize = screenSize;
		this.inflater = LayoutInflater.from(context);
		if (topBanner != null) {
			add(topBanner);
		}
		if (!CollectionUtils.isEmpty(usageDetails)) {
			addAll(usageDetails);
		}
		if (bottomBanner != null) {
			add(bottomBanner);
		}
		if (redMenuButton != null) {
			add(redMenuButton);
		}
		// The list is filled after the items are added; it only needs to exist before the list
		// view first asks for types.
		this.viewTypes = new ArrayList<>();
		this.viewTypes.add(UsageDetail.class);
		this.viewTypes.add(StatementMonthItem.class);
		this.viewTypes.add(StatementLinkItem.class);
		this.viewTypes.add(BasicCardStatementItem.class);
	}

	/**
	 * Picks the holder class for a type id. Any id that matches none of the three checked types,
	 * including 3 and the -1 returned for an unlisted class, gets a RedMenuButtonHolder.
	 */
	@NonNull
	private BaseCellHolder createViewHolder(int viewType, ViewGroup parent) {
		BaseCellHolder holder;

		if (viewType == getTopBannerViewType()) {
			holder = new TopBannerHolder(inflater, parent);
		} else if (viewType == getStatementCellViewType()) {
			holder = new StatementCellHolder(inflater, parent);
		} else if (viewType == getMultipleCardsBannerViewType()) {
			holder = new MultipleCardsBannerHolder(inflater, parent);
		} else {
			holder = new RedMenuButtonHolder(inflater, parent);
		}

		return holder;
	}

	private int getTopBannerViewType() {
		return indexOfViewType(StatementMonthItem.class);
	}

	private int getMultipleCardsBannerViewType() {
		return indexOfViewType(StatementLinkItem.class);
	}

	private int getStatementCellViewType() {
		return indexOfViewType(UsageDetail.class);
	}


	/**
	 * Class has identity equality, so indexOf finds only the exact class object, and returns -1 if
	 * it is absent.
	 */
	private int indexOfViewType(Class<?> clazz) {
		return viewTypes.indexOf(clazz);
	}

	/**
	 * get view typeId at specified position in the data set.
	 *
	 * @param position position of the item.
	 * @return typeId
	 */
	@Override
	public int getItemViewType(int position) {
		// Looks up the item's exact runtime class, so an item whose class is not one of the four
		// listed classes gets type -1.
		return indexOfViewType(getItem(position).getClass());
	}


	@Override
	@NonNull
	public View getView(int position, View convertView, @Nullable ViewGroup parent) {
		// Computed before reuse so that the recycled view's holder can be checked against this
		// row's type.
		int viewType = getItemViewType(position);
		BaseCellHolder holder;

		// The tag is set by BaseCellHolder's constructor. A view without a holder tag, or one
		// whose holder has a different type, is dropped and a fresh row is inflated.
		if ((convertView != null) && (convertView.getTag() instanceof BaseCellHolder)) {
			holder = (BaseCellHolder) convertView.getTag();

			if (!holder.matchesViewType(viewType)) {
				holder = createViewHolder(viewType, parent);
			}
		} else {
			holder = createViewHolder(viewType, parent);
		}

		// Binding runs on every call because a reused holder still shows the previous row's data.
		holder.bind(getItem(position));

		return holder.getRootView();
	}

	/**
	 * Returns the number of types of Views that will be created by
	 * getView(int, View, ViewGroup). Each type represents a set of views that can be
	 * converted in getView(int, View, ViewGroup). If the adapter always returns the same
	 * type of View for all items, this method should return 1.
	 * <p>
	 * This method will only be called when the adapter is set on the
	 * AdapterView.
	 *
	 * @return viewTypeCount
	 */
	@Override
	public int getViewTypeCount() {
		// Always 4. The list view reads this once when the adapter is set, so viewTypes must not
		// grow afterwards.
		return viewTypes.size();
	}

	public void setItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Used to detect if the StatementListAdapter holds more than one item.
	 *
	 * @return true: more than one item, false: otherwise
	 */
	public boolean hasMultipleItems() {
		// Counts every row, including banners and the button. A top banner plus one usage row
		// gives 2, which returns true.
		return (getCount() > 1);
	}

	/**
	 * Owns one inflated row and is stored as that row's tag, which is how getView finds it again
	 * on reuse.
	 */
	private abstract class BaseCellHolder {
		private final View rootView;
		private final int viewType;

		BaseCellHolder(LayoutInflater inflater,
					   ViewGroup parent,
					   @LayoutRes int layoutRes,
					   int viewType) {

			this.viewType = viewType;

			// attachToRoot is false so the parent's layout params are applied, while the list view
			// still adds the row itself.
			rootView = inflater.inflate(layoutRes, parent, false);

			if (rootView != null) {
				rootView.setTag(this);
			}
		}

		View getRootView() {
			return rootView;
		}

		boolean matchesViewType(int typeId) {
			return viewType == typeId;
		}

		abstract void bind(CardStatementItem item);
	}

	private class TopBannerHolder extends BaseCellHolder {
		private final static int layoutRes = R.layout.card_statement_list_top_banner_cell;

		private LinearLayout bannerLayout;
		private ImageView iconImage;
		private TextView messageText;
		private ImageView arrowImage;

		TopBannerHolder(LayoutInflater inflater, ViewGroup parent) {
			// The type is passed explicitly so matchesViewType agrees with getTopBannerViewType.
			super(inflater, parent, layoutRes, viewTypes.indexOf(StatementMonthItem.class));

			View rootView = getRootView();
			if (rootView != null) {
				bannerLayout = rootView.findViewById(R.id.banner);
				iconImage = rootView.findViewById(R.id.image_icon);
				messageText = rootView.findViewById(R.id.message_text);
				arrowImage = rootView.findViewById(R.id.image_arrow);
			} else {
				bannerLayout = null;
				iconImage = null;
				messageText = null;
				arrowImage = null;
			}
		}

		@Override
		void bind(CardStatementItem item) {
			if (item instanceof StatementMonthItem) {
				StatementMonthItem topBanner = (StatementMonthItem) item;
				// Stays 0 unless the banner type matches one of the five BannerType names. The
				// color lookups below are then skipped.
				int colorId = 0;

				// The banner type is compared with the BannerType names. The two promotion kinds
				// share a background and color and differ only in icon. A type matching none of
				// them leaves whatever background and icon the view already had.
				if (topBanner.getType().equals(AppHomeDataLogic.BannerType.ALERT.toString())) {
					bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_banner_background_alert));
					iconImage.setImageResource(R.drawable.icon_alert);
					colorId = R.color.rc_danger_red_1;
				} else if (topBanner.getType().equals(AppHomeDataLogic.BannerType.WARNING.toString())) {
					bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_banner_background_warning));
					iconImage.setImageResource(R.drawable.icon_info);
					colorId = R.color.rc_warning_yellow_1;
				} else if (topBanner.getType().equals(AppHomeDataLogic.BannerType.INFORMATION.toString())) {
					bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_banner_background_info));
					iconImage.setImageResource(R.drawable.icon_info);
					colorId = R.color.rc_info_blue_1;
				} else if (topBanner.getType().equals(AppHomeDataLogic.BannerType.PROMOTION_POINT.toString())) {
					bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_banner_background_promotion));
					iconImage.setImageResource(R.drawable.icon_point);
					colorId = R.color.rc_promotion_orange_1;
				} else if (topBanner.getType().equals(AppHomeDataLogic.BannerType.PROMOTION_MEGAPHONE.toString())) {
					bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_banner_background_promotion));
					iconImage.setImageResource(R.drawable.icon_promotion);
					colorId = R.color.rc_promotion_orange_1;
				}

				if (colorId != 0) {
					iconImage.setImageTintList(ContextCompat.getColorStateList(getContext(), colorId));
				}

				// The arrow appears only when the banner has a link, and it takes the same tint as
				// the icon.
				if (StringUtils.isEmpty(topBanner.getLink())) {
					arrowImage.setVisibility(View.GONE);
				} else {
					arrowImage.setVisibility(View.VISIBLE);
					if (colorId != 0) {
						arrowImage.setImageTintList(ContextCompat.getColorStateList(getContext(), colorId));
					}
				}

				// Without a matched type the text keeps its current color, but the message is
				// always replaced.
				if (colorId != 0) {
					messageText.setTextColor(getContext().getColor(colorId));
				}
				messageText.setText(topBanner.getMessage());
			}
		}
	}

	private class MultipleCardsBannerHolder extends BaseCellHolder {

		private static final int layoutRes = R.layout.card_statement_multiple_cards_banner_cell;
		private LinearLayout cellLayout;
		private ImageView smallImage;
		private ImageView mediumImage;
		private ImageView largeImage;
		private ProgressBar progressBar;
		private TextView titleText;
		private LinearLayout bannerLayout;

		MultipleCardsBannerHolder(LayoutInflater inflater, ViewGroup parent) {
			super(inflater, parent, layoutRes, viewTypes.indexOf(StatementLinkItem.class));
			View rootView = getRootView();
			if (rootView != null) {
				cellLayout = rootView.findViewById(R.id.card_statement_multiple_cards_banner_cell);
				smallImage = rootView.findViewById(R.id.card_statement_multiple_cards_banner_image_small);
				mediumImage = rootView.findViewById(R.id.card_statement_multiple_cards_banner_image_medium);
				largeImage = rootView.findViewById(R.id.card_statement_multiple_cards_banner_image_large);
				progressBar = rootView.findViewById(R.id.card_statement_multiple_cards_banner_progress);
				titleText = rootView.findViewById(R.id.card_statement_multiple_cards_title);
				bannerLayout= rootView.findViewById(R.id.card_statement_multiple_cards_banner_cell_layout);
			} else {
				cellLayout = null;
				smallImage = null;
				mediumImage = null;
				largeImage = null;
				progressBar = null;
				titleText = null;
				bannerLayout= null;
			}
		}

		@Override
		void bind(CardStatementItem item) {
			if (item instanceof StatementLinkItem) {
				StatementLinkItem bottomBanner = (StatementLinkItem) item;
				// Made visible first because an earlier bind with an empty size may have hidden
				// the whole cell.
				cellLayout.setVisibility(View.VISIBLE);
				String imageUrl = bottomBanner.getImageUrl();
				String titleUrl = bottomBanner.getTitle();
				String size = bottomBanner.getSize();

				if (!StringUtils.isEmpty(titleUrl)) {
					titleText.setVisibility(View.VISIBLE);
					titleText.setText(titleUrl);
				} else {
					titleText.setVisibility(View.GONE);
				}
				// An empty size hides the whole cell, title included. Size "2" shows only the
				// large image, while a size such as "3" shows the small one.
				if (!StringUtils.isEmpty(size)) {
					switch (size) {
						case CODE_ONE:
							bannerLayout.setVisibility(View.VISIBLE);
							smallImage.setVisibility(View.GONE);
							mediumImage.setVisibility(View.VISIBLE);
							largeImage.setVisibility(View.GONE);
							// The progress bar is handed to the loader along with the one visible
							// image view.
							ImageLoader.getInstance().load(imageUrl, mediumImage, progressBar);
							break;
						case CODE_TWO:
							bannerLayout.setVisibility(View.VISIBLE);
							smallImage.setVisibility(View.GONE);
							mediumImage.setVisibility(View.GONE);
							largeImage.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().load(imageUrl, largeImage, progressBar);
							break;
						default:
							bannerLayout.setVisibility(View.VISIBLE);
							smallImage.setVisibility(View.VISIBLE);
							mediumImage.setVisibility(View.GONE);
							largeImage.setVisibility(View.GONE);
							ImageLoader.getInstance().load(imageUrl, smallImage, progressBar);
					}
					// Only the outer banner layout gets the listener; the image views are not made
					// clickable here.
					bannerLayout.setOnClickListener(itemClickListener);
				} else {
					cellLayout.setVisibility(View.GONE);
				}
			} else {
				// Reached only when a non-link item is bound. Every part is hidden and the
				// listeners are cleared, so nothing from an earlier banner stays visible or
				// clickable.
				smallImage.setVisibility(View.GONE);
				smallImage.setOnClickListener(null);
				mediumImage.setVisibility(View.GONE);
				mediumImage.setOnClickListener(null);
				largeImage.setVisibility(View.GONE);
				largeImage.setOnClickListener(null);
				bannerLayout.setVisibility(View.GONE);
				bannerLayout.setOnClickListener(null);
				progressBar.setVisibility(View.GONE);
				titleText.setVisibility(View.GONE);
				cellLayout.setVisibility(View.GONE);
			}
		}
	}

	private class StatementCellHolder extends BaseCellHolder {
		private static final int layoutRes = R.layout.card_statement_list_cell;

		private ImageView newMarkIcon;
		private ImageView noteIcon;
		private ImageView saveIcon;
		private TextView usageName;
		private LinearLayout installmentArea;
		private TextView principalAmount;
		private TextView principalLabel;
		private TextView paymentsNum;
		private TextView usageDate;
		private TextView paymentMethod;
		private TextView amount;

		StatementCellHolder(LayoutInflater inflater, ViewGroup parent) {
			super(inflater, parent, layoutRes, viewTypes.indexOf(UsageDetail.class));

			// Pre-set to null so every field is defined even when inflation returned no root view.
			newMarkIcon = null;
			noteIcon = null;
			saveIcon = null;
			installmentArea = null;
			principalLabel = null;
			principalAmount = null;
			paymentsNum = null;
			usageName = null;
			usageDate = null;
			paymentMethod = null;
			amount = null;

			View rootView = getRootView();
			if (rootView != null) {
				saveIcon = rootView.findViewById(R.id.card_statement_list_item_save_icon);
				newMarkIcon = rootView.findViewById(R.id.card_statement_list_item_new_mark_icon);
				noteIcon = rootView.findViewById(R.id.card_statement_list_item_note_icon);
				usageName = rootView.findViewById(R.id.card_statement_list_item_usage_name);
				installmentArea = rootView.findViewById(R.id.card_statement_list_item_installments_payment_area);
				principalLabel = rootView.findViewById(R.id.card_statement_list_item_principal_label);
				principalAmount = rootView.findViewById(R.id.card_statement_list_item_principal_amount);
				paymentsNum = rootView.findViewById(R.id.card_statement_list_item_payments_num);
				usageDate = rootView.findViewById(R.id.card_statement_list_item_usage_date);
				paymentMethod = rootView.findViewById(R.id.card_statement_list_item_payment_method);
				amount = rootView.findViewById(R.id.card_statement_list_item_amount);
			}
		}

		/**
		 * 内容の幅が画面幅よりも大きい場合、子要素を縦に配置する
		 *
		 * @param installmentArea
		 */
		private void stackIfNarrow(LinearLayout installmentArea) {
			// Measuring with UNSPECIFIED gives the row's natural, unconstrained width, which is
			// compared with the screen width in pixels. For example, a screen 1080 wide and a row
			// measured at 1200 switches the area to vertical. The method only ever switches to
			// vertical, so bind resets the area to horizontal before calling it.
			getRootView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int width = getRootView().getMeasuredWidth();
			if (screenSize.x < width) {
				installmentArea.setOrientation(LinearLayout.VERTICAL);
			}
		}

		/**
		 * Family card rows never show the principal part. Other rows show it when the present
		 * month bill and the usage amount strings differ, as checked by StringUtils.isEqual.
		 */
		private boolean shouldShowInstallment(@NonNull UsageDetail usage) {
			// family card just hides the installment
			if (usage.getStatementDivision() == FixedStatus.FAMILY) {
				return false;
			}
			return !StringUtils.isEqual(usage.getPresentMonthBill(), usage.getUsageAmount());
		}

		/**
		 * Because the flag is a false constant, family card rows always show the present month
		 * bill. All other rows show the usage amount, and an empty string shows the placeholder.
		 */
		private void bindAmount(@NonNull TextView tv, @NonNull UsageDetail usage) {
			String fmtString;
			if (usage.getStatementDivision() == FixedStatus.FAMILY
					&& !FAMILY_USAGE_AMOUNT_ENABLED) {
				fmtString = usage.getPresentMonthBill();
			} else {
				fmtString = usage.getUsageAmount();
			}

			tv.setText(StringUtils.isEmpty(fmtString) ? PLACEHOLDER : StringUtils.formatAmount(fmtString));
			// The color is set on every bind so a recycled view always ends up with the same text
			// color.
			tv.setTextColor(ContextCompat.getColor(getContext(), R.color.rc_black_1));
		}

		@Override
		void bind(CardStatementItem item) {
			// set default
			usageName.setText(null);
			// Cleared first because the holder is reused, and the area is hidden so a row without
			// installment data shows none of it.
			installmentArea.setVisibility(View.GONE);
			principalLabel.setText(null);
			principalAmount.setText(null);
			paymentsNum.setText(null);
			usageDate.setText(null);
			paymentMethod.setText(null);
			amount.setText(null);

			// A non-usage item leaves the cleared row as it is. The icons keep their previous
			// visibility in that case.
			if (!(item instanceof UsageDetail)) {
				return;
			}

			final UsageDetail usage = (UsageDetail) item;
			boolean shouldShowInstallment = shouldShowInstallment(usage);
			// The area also appears when only a pay count name exists. The principal label and
			// amount then stay cleared, and just the count is shown.
			boolean showInstallmentArea = shouldShowInstallment || !StringUtils.isEmpty(usage.getPayCountName());

			if (showInstallmentArea) {
				installmentArea.setVisibility(View.VISIBLE);
				// Reset to horizontal because stackIfNarrow may have made a recycled row vertical.
				installmentArea.setOrientation(LinearLayout.HORIZONTAL);

				if (shouldShowInstallment) {
					int labelTextId = R.string.card_statement_usage_amount_label_title;
					// Instalment purchases use a different label for the same present month bill
					// amount.
					if (usage.isInstallment()) {
						labelTextId = R.string.card_statement_usage_amount_before_installment_label_title;
					}
					principalLabel.setText(labelTextId);
					String fmtString = StringUtils.isEmpty(usage.getPresentMonthBill()) ?
							PLACEHOLDER : StringUtils.formatAmount(usage.getPresentMonthBill());
					principalAmount.setText(fmtString);
				}
				paymentsNum.setText(usage.getPayCountName());

				// 内容の幅が画面幅よりも大きい場合、子要素を縦に配置する
				stackIfNarrow(installmentArea);
			}

			// INVISIBLE keeps the new mark's space so the rows line up.
			newMarkIcon.setVisibility(usage.isSelected() ? View.VISIBLE : View.INVISIBLE);
			noteIcon.setVisibility(usage.hasNoteList() ? View.VISIBLE : View.GONE);
			// A saved row shows the save icon. An unsaved row with notes keeps the icon's space,
			// and any other row removes it.
			saveIcon.setVisibility(usage.isSaved() ? View.VISIBLE : (usage.hasNoteList() ? View.INVISIBLE : View.GONE));
			usageName.setText(StringUtils.toDisplayString(usage.getUseName()));
			usageDate.setText(usage.getFormattedUsageDate());
			paymentMethod.setText(usage.getPayMethodDivisionName());
			bindAmount(amount, usage);
		}
	}

	/**
	 * Inflates its layout and binds no data, so its look comes wholly from the layout. It is also
	 * the holder createViewHolder falls back to for any type it does not recognise.
	 */
	private class RedMenuButtonHolder extends BaseCellHolder {

		private final static int layoutRes = R.layout.card_statement_red_menu_button_area_cell;

		RedMenuButtonHolder(LayoutInflater inflater, ViewGroup parent) {
			super(inflater, parent, layoutRes, viewTypes.indexOf(BasicCardStatementItem.class));
		}

		@Override
		void bind(CardStatementItem item) {
		}
	}
}
