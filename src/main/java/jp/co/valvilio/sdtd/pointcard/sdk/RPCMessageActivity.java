/*
 * Shows one HTML-formatted message, passed in the launching intent under EXTRA_MESSAGE, on a
 * screen whose toolbar offers only an up arrow that closes it.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class RPCMessageActivity extends AppCompatActivity {
    /**
     * Intent extra key under which callers put the message string; its text is parsed as HTML
     * before it is shown.
     */
    static final String EXTRA_MESSAGE = "rpcsdk.intent.extra.MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_message);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Intent intent = getIntent();
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        ((TextView) findViewById(R.id.rpcsdk_message_text)).setText(Html.fromHtml(message));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing here makes up navigation close this screen and return to whatever opened it.
        finish();
        return super.onSupportNavigateUp();
    }

}
