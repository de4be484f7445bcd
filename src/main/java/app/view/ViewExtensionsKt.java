/*
 * Static view helpers: one sets a background from a resource id, and the other loads an image URL
 * into an ImageView with icon_no_image as fallback.
 */
package app.view;

import android.view.View;
import android.widget.ImageView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidcontext.ImageViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewExtensionsKt {

   public static final void setBackground(View view, int resourceId) {
      Intrinsics.checkNotNullParameter(view, "view");
      view.setBackgroundResource(resourceId);
   }

   public static final void loadImage(ImageView imageView, String url) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      // A null or empty url skips the loader and shows icon_no_image directly. Otherwise the
      // loader also receives that drawable.
      if (url != null && url.length() != 0) {
         ImageViewExtensionsKt.loadImage$default(imageView, url, true, R.drawable.icon_no_image, null, 8, null);
      } else {
         imageView.setImageResource(R.drawable.icon_no_image);
      }
   }
}
