/*
 * Keeps search history in two stores: a Gson JSON list in preferences under a caller-given key,
 * and a searchhistory table in a private SQLite database. readHistoryFromPrefs and
 * saveHistoryToPrefs round-trip that list and keep at most ten entries. queryHistory opens the
 * database, creates the table if it is missing, reads the newest ten rows and closes the database
 * again.
 */
package app.search

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.modules.share.util.MyGson
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils

object SearchHistoryStore {

    /**
     * Subclassing TypeToken keeps the generic List<SearchHistory> type at runtime, so Gson can
     * build the list elements.
     */
    class SearchHistoryListType : TypeToken<List<SearchHistory>>()

    fun openDatabase(): SQLiteDatabase {
        return MyApp.getAppContext().openOrCreateDatabase("pelnelia", Context.MODE_PRIVATE, null)
    }

    fun closeDatabase(database: SQLiteDatabase) {
        database.close()
    }

    fun createHistoryTable(database: SQLiteDatabase) {
        database.execSQL(
            "create table if not exists searchhistory(id integer primary key autoincrement, searchkey text , searchtime text)"
        )
    }

    fun readHistoryFromPrefs(saveKey: Preferences.Key<String>): MutableList<SearchHistory> {
        val historyList: MutableList<SearchHistory> = ArrayList()
        val preData = NewPreferenceUtils.getPreData(saveKey, "")
        // Nothing stored skips parsing, and a null parse result adds nothing, so either way the
        // list comes back empty.
        if (preData.isNotEmpty()) {
            val addList: List<SearchHistory>? =
                MyGson.gsonParser().fromJson(preData, SearchHistoryListType().type)
            if (addList != null) {
                historyList.addAll(addList)
            }
        }
        return historyList
    }

    fun saveHistoryToPrefs(historyList: MutableList<SearchHistory>, saveKey: Preferences.Key<String>) {
        // Only the first ten entries are kept, and the caller's list is trimmed in place.
        if (historyList.size > 10) {
            historyList.removeAll(
                historyList.subList(10, historyList.size)
            )
        }

        // An emptied list is stored as an empty string, which readHistoryFromPrefs reads back as
        // no history.
        val jsonData =
            if (historyList.isEmpty()) null else MyGson.gsonParser().toJson(historyList)
        NewPreferenceUtils.setPreData(saveKey, jsonData ?: "")
    }

    fun queryHistory(): List<SearchHistory> {
        val database = openDatabase()
        createHistoryTable(database)

        // Descending id returns the newest rows first, at most ten of them.
        val cursor = database.rawQuery("SELECT * from searchhistory order by id desc limit 10", null)
        val historyList: MutableList<SearchHistory> = ArrayList()
        while (cursor.moveToNext()) {
            val history = SearchHistory()
            val searchedAtIndex = cursor.getColumnIndex("searchtime")
            if (searchedAtIndex >= 0) {
                history.setSearched_at(cursor.getString(searchedAtIndex))
            }
            val idIndex = cursor.getColumnIndex("id")
            history.setId(cursor.getInt(idIndex))
            val contentIndex = cursor.getColumnIndex("searchkey")
            // A row is kept only when the searchkey column is found, while a missing searchtime
            // column just leaves the time unset.
            if (contentIndex >= 0) {
                history.setContent(cursor.getString(contentIndex))
                historyList.add(history)
            }
        }
        cursor.close()
        closeDatabase(database)
        return historyList
    }
}
