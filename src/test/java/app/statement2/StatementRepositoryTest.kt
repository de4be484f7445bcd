package app.statement2

import android.app.Application
import androidx.room.Room
import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.stubs.server.StandInServer
import app.statement.StatementCancelCheckedItem
import app.statement.StatementDetailCheckedItem
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.StatementSearchData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import networking.CardApiClients
import statement.StatementModule
import statement2.StatementEntryType

/** The statement tab's data: the months searched on the card server, and the check marks kept in the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementRepositoryTest {

    private fun repository(database: AppDatabase, client: Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()): StatementRepository {
        val module = StatementModule()
        val api = module.provideStatementApi(client)
        return StatementRepository(api, module.provideStatementDetailDao(database), module.provideStatementDao(database))
    }

    private fun open(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database").build()

    @Test
    fun checkMarksOutliveTheDatabaseAndTheCancelSummaryIsRemovedByItsKeys() = runBlocking(Dispatchers.IO) {
        val first = open()
        repository(first).saveDetailItem(StatementDetailCheckedItem(0, "202405-0001"))
        repository(first).saveDetailItem(StatementDetailCheckedItem(0, "202405-0002"))
        repository(first).saveCancelItem(StatementCancelCheckedItem("card1", "202405", 2, "20240501", "20240502"))
        first.close()

        val second = open()
        val repository = repository(second)
        assertEquals(listOf("202405-0001", "202405-0002"), (repository.getDetailItems() as List<String>).sorted())
        assertEquals(2, repository.getCancelSummary("card1", "202405")!!.checkedItemCount)
        assertNull(repository.getCancelSummary("card1", "202406"))

        repository.updateCancelItem(StatementCancelCheckedItem("card1", "202405", 0, "", ""))
        assertNull(repository.getCancelSummary("card1", "202405"))
        assertEquals(2, repository.getDetailItems().size)
        second.close()
    }

    @Test
    fun theSearchGivesTheMonthsAndASavedPurchaseComesBackSaved() = runBlocking(Dispatchers.IO) {
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
        val database = open()
        try {
            val client = CardApiClients.retrofit()
            AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01")
            val repository = repository(database, client)

            val search = repository.searchStatement(StatementEntryType.RECORD_DATE.code, null) as ResultData.Success<StatementSearchData>
            val month = search.data.statementDataList!!.first()
            assertFalse(search.data.oldestDate.isNullOrEmpty())
            val purchase = month.monthlyStatementList!!.first { it.saveStateFlag == "0" }

            val saved = repository.setStatementStatus("1", month.statementYearMonth, listOf(purchase.salesSequenceNumber))
            assertTrue(saved is ResultData.Success<*>)
            val again = repository.searchStatement(StatementEntryType.MONTH.code, listOf(month.statementYearMonth)) as ResultData.Success<StatementSearchData>
            val after = again.data.statementDataList!!.first().monthlyStatementList!!.first { it.salesSequenceNumber == purchase.salesSequenceNumber }
            assertEquals("1", after.saveStateFlag)
        } finally {
            database.close()
            server.stop()
            System.clearProperty("app.server.url")
        }
    }
}
