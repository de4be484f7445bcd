package app.messagebox.api

import androidx.room.Room
import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.stubs.server.StandInServer
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data.MessageBoxData
import networking.CardApiClients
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

    @Test
    fun theMessageListShowsTheRunningMessagesNewOnlyTheFirstTime() {
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
        try {
            val client = CardApiClients.retrofit()
            runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
            val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
                .allowMainThreadQueries().build()
            val repository = MessageBoxRepository(client.create(MessageBoxApi::class.java), database.messageBoxReadItemDao())

            val first = runBlocking { repository.fetchMessageBoxes() } as ResultData.Success<MessageBoxData>
            val important = first.data.importantMessages.map { (it as HomeMessageBox).messageBoxId }
            val additional = first.data.additionalMessages.map { it as HomeMessageBox }
            assertEquals(listOf("M001"), important)
            assertEquals(listOf("M002"), additional.map { it.messageBoxId })
            assertEquals("1", additional[0].newerFlag)

            val second = runBlocking { repository.fetchMessageBoxes() } as ResultData.Success<MessageBoxData>
            assertEquals("0", (second.data.additionalMessages[0] as HomeMessageBox).newerFlag)
            database.close()
        } finally {
            server.stop()
            System.clearProperty("app.server.url")
        }
    }
}
