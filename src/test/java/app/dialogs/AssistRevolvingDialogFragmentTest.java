package app.dialogs;

import android.app.Application;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssistRevolvingDialogFragmentTest {

    /** The limit's answer arrives after the dialog has left its screen (turned or closed): it is let go. */
    @Test
    public void anAnswerAfterTheDialogLeftItsScreenIsLetGo() {
        new AssistRevolvingDialogFragment().onCardRefreshed(new ServiceErrorResult(ResultCode.EZZ01));
    }
}
