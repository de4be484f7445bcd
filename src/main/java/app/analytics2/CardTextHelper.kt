/*
 * Styles card text on TextViews. setSpannedText shrinks and letter-spaces all or part of the text,
 * and both maskText and showText go through it. setPlainCardText turns that styling off again. The
 * object also adds bold clickable links without underline, two-digit number formatting and a
 * one-second click debounce.
 */
package app.analytics2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.valvilio.kc.rakutencardapp.android.R
import java.util.Locale

object CardTextHelper {

    /**
     * Both spans cover [0, end). A spanLength of 0 or less styles the whole string, and a positive
     * value styles only that many leading characters: "1234 5678" with 4 styles "1234". A value
     * larger than the text length makes setSpan throw.
     */
    fun TextView.setSpannedText(textValue: String, spanLength: Int = 0) {
        setText(textValue,TextView.BufferType.SPANNABLE)
        // The cast holds because BufferType.SPANNABLE makes the TextView keep a Spannable.
        val spannable = text as Spannable

        val end = if (spanLength<=0) textValue.length else spanLength

        spannable.setSpan(RelativeSizeSpan(0.7f),0,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(LetterSpacingSpan(0.4f),0,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun TextView.setClickableLink(
        context: Context,
        start: Int,
        end: Int,
        onClickListener: () -> Unit
    ) {

        val linkSpan = LinkSpan(onClickListener)

        // Wraps the current text and keeps its spans. start and end must lie within this text.
        val spannable = SpannableString(text)
        spannable.setSpan(linkSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        text = spannable
        setLinkTextColor(ContextCompat.getColor(context, R.color.RcLinkBlue))
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        movementMethod = LinkMovementMethod.getInstance()
    }


    class LinkSpan(private val listener: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            ds.isUnderlineText = false // Set to false to remove underline
        }
    }

    fun formatTwoDigits(value: Int): String {
        return String.format(Locale.JAPANESE,"%02d", value)
    }

    fun TextView.maskText(cardInfo: String){
        // Puts one dot per character, so the length still shows: "1234" becomes four dots, styled
        // like the real text.
        setSpannedText("●".repeat(cardInfo.length))
    }

    fun TextView.showText(textValue: String){
        setSpannedText(textValue)
    }

    fun View.setDebouncedClickListener(listener: () -> Unit) {
        // Each call has its own pushedAt in this closure. A click less than 1000 ms after the last
        // accepted one is dropped, and a dropped click does not reset the timer.
        var pushedAt = 0L

        this.setOnClickListener {
            if (System.currentTimeMillis() - pushedAt < 1000) {
                return@setOnClickListener // Ignore clicks within 1 second
            }
            pushedAt = System.currentTimeMillis()
            listener()
        }
    }

    fun TextView.setPlainCardText(cardInfo: String){
        // Assigning a plain String removes the spans that setSpannedText added. The view's own
        // letter spacing is reset as well.
        this.letterSpacing = 0f
        text = cardInfo
    }
}
