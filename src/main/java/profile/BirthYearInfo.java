/*
 * Holds a birth year string and a japaneseCalendar string, which parseResponse fills from matching
 * keys of a response map; the setters let callers build an instance by hand.
 */
package profile;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

import model.BaseModel;

public class BirthYearInfo extends BaseModel implements ResponseParser {
    private static final String KEY_BIRTH_YEAR = "birthYear";
    private static final String KEY_JAPANESE_CALENDAR = "japaneseCalendar";

    /* Birth year */
    private String birthYear;

    /* Japanese Calendar */
    private String japaneseCalendar;


    public String getBirthYear() {
        return birthYear;
    }

    public String getJapaneseCalendar() {
        return japaneseCalendar;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public void setJapaneseCalendar(String japaneseCalendar) {
        this.japaneseCalendar = japaneseCalendar;
    }

    @Override
    public void parseResponse(JsonMap data) {
       // Both values are kept as strings exactly as received. No number parsing happens here, so
       // no format error can arise at this point.
       setBirthYear(data.getString(KEY_BIRTH_YEAR));
       setJapaneseCalendar(data.getString(KEY_JAPANESE_CALENDAR));
    }
}
