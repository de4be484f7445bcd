package app.messagebox.api

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.messagebox.MessageBoxReadItem
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageBoxRepositoryTest {

    @Test
    fun aReadMessageIsRememberedForItsCardOnly() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val repository = MessageBoxRepository(
            retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build().create(MessageBoxApi::class.java),
            database.messageBoxReadItemDao(),
        )

        runBlocking { repository.markItemRead(MessageBoxReadItem(0, "M001", "C0001")) }

        assertEquals(listOf("M001"), repository.readItemsForCard("C0001"))
        assertEquals(emptyList<String>(), repository.readItemsForCard("C0002"))
        database.close()
    }
}
