/*
 * A ViewPager adapter that shows one page per card, with the card's icon and name from the list.
 * Every page starts dimmed. After enableSelection, the primary page is shown at full opacity and
 * the previously highlighted one is dimmed again. Each page is tagged with its position so
 * setPrimaryItem can find it in the container. Any touch on the pager is reported to the callback.
 */
package app.pancard;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidcontext.ImageViewExtensionsKt;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCardInformationData;

public final class PanCardPagerAdapter extends PagerAdapter implements View.OnTouchListener {
   private List cards;
   private PanCardCallback listener;
   private boolean selectionEnabled;
   /**
    * Stays null until the first setPrimaryItem after enableSelection. After that it holds the
    * position of the highlighted page.
    */
   private Integer selectedPosition;
   public static final Companion Companion = new Companion();

   public PanCardPagerAdapter(List cardList, PanCardCallback callback) {
      super();
      this.cards = cardList;
      this.listener = callback;
   }

   @Override
   public int getCount() {
      return this.cards.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   @Override
   public void setPrimaryItem(ViewGroup container, int position, Object object) {
      super.setPrimaryItem(container, position, object);
      // Dim the previously highlighted card, then highlight the current one once selection is enabled
      Integer previousPosition = this.selectedPosition;
      if (previousPosition != null) {
         int it = previousPosition;
         // The lookup relies on the position tag set in instantiateItem. A page that has already
         // been destroyed gives null and is skipped.
         View viewAtPosition = container.findViewWithTag(it);
         if (viewAtPosition != null) {
            viewAtPosition.setAlpha(0.25F);
         }
      }

      // Before enableSelection nothing is highlighted or recorded, so every page stays at 0.25
      // opacity.
      if (this.selectionEnabled) {
         View viewAtPosition = container.findViewWithTag(position);
         if (viewAtPosition != null) {
            viewAtPosition.setAlpha(1.0F);
         }

         this.selectedPosition = position;
      }

   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // Set again on every page creation, replacing the same listener each time.
      container.setOnTouchListener((View.OnTouchListener)this);
      View view = LayoutInflater.from(container.getContext()).inflate(R.layout.pan_card_pager, container, false);
      // The position is stored as a boxed Integer. findViewWithTag compares by equals, so the int
      // passed later matches it.
      view.setTag(position);
      view.setAlpha(0.25F);
      ImageView cardImage = (ImageView)view.findViewById(R.id.card_image);
      TextView cardName = (TextView)view.findViewById(R.id.card_name);
      ImageViewExtensionsKt.loadImage$default(cardImage, ((PanCardInformationData)this.cards.get(position)).getCardIconUrl(), false, (Integer)null, (Boolean)null, 12, (Object)null);
      cardName.setText(((PanCardInformationData)this.cards.get(position)).getCardName());
      container.addView(view);
      return view;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      View view = (View)object;
      container.removeView(view);
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      v.performClick();
      this.listener.onCardTouched();
      // Returning false lets the ViewPager still handle swipes. Since this runs for every motion
      // event, the callback can fire several times per gesture.
      return false;
   }

   public final void enableSelection() {
      this.selectionEnabled = true;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
