package app.statement2

import android.app.Application
import androidx.room.Room
import app.statement.StatementCancelCheckedItem
import app.statement.StatementDetailCheckedItem
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import statement.StatementModule

/** Check marks of the statement screens: kept in the app's database through the statement module's DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementRepositoryTest {

    private fun repository(database: AppDatabase): StatementRepository {
        val module = StatementModule()
        val api = module.provideStatementApi(Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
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
}
