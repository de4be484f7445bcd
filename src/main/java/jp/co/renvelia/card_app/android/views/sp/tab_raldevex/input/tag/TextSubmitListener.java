package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag;

/*
 * This interface is implemented by HhaInputTagSpActivity, to be called from the RecyclerView
 * reference to the EditText.  This is used to process the user entering new tag names from the EditText
 * field.
 */
public interface TextSubmitListener {
    /**
     * textInput must be an EditText, because the implementation casts it.
     */
    void onTextSubmit(Object textInput);
}
