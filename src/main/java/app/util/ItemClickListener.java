/*
 * Callback that receives the clicked view and its position.
 */
package app.util;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
