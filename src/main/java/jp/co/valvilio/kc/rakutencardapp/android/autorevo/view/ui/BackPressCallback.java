package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback{

    BackPressCallback() {
        // Enabled from construction, so it intercepts back until removed.
        super(true);
    }

    // Consumes the back press so this screen cannot be left with the back button.
    @Override
    public void handleOnBackPressed() {
    }
}
