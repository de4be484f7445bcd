/*
 * Captures the Map<String,String> type so Gson can deserialize string-to-string maps.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import com.google.gson.reflect.TypeToken

class AnnouncementDisplayDateMapToken: TypeToken<Map<String,String>>()
