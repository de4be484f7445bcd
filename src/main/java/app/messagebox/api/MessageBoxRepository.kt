/*
 * Combines a remote message-box API with a local store of read markers, and checks whether an
 * asset URL responds by sending a HEAD request.
 */
package app.messagebox.api

import app.messagebox.MessageBoxReadDao
import app.messagebox.MessageBoxReadItem
import java.net.HttpURLConnection
import java.net.URL

class MessageBoxRepository(
    private val messageBoxApi: MessageBoxApi,
    private val messageBoxReadItemDao: MessageBoxReadDao
) {
    /**
     * Returns the message box IDs recorded as read for the given card.
     */
    fun readItemsForCard(cardId: String): List<String> {
        return messageBoxReadItemDao.findMessageBoxIdsByCardId(cardId)
    }

    suspend fun fetchMessageBoxes() = messageBoxApi.fetchMessageBox()

    suspend fun markItemRead(item: MessageBoxReadItem) {
        messageBoxReadItemDao.insert(item)
    }

    fun fetchAssetStatusCode(assetURL: String): Int {
        // Replace protocol from http to https
        val url: URL = if (assetURL.startsWith("http://")) {
            URL(assetURL.replace("http://", "https://"))
        } else {
            URL(assetURL)
        }
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.run {
                requestMethod = "HEAD"
                connect()
            }
            // Only the status code is returned, and the finally block disconnects even when
            // connecting throws.
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    companion object
}
