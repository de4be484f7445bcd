package app.datetime;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's reduced points show only in their own month: a month that does not read as yyyyMM is not this one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeUtilsTest {
    @Test
    public void aMonthThatDoesNotReadIsNotThisMonth() {
        assertFalse(DateTimeUtils.isSameMonth("June"));
    }
}
