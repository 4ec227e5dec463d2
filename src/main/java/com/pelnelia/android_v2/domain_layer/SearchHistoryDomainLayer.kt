/*
 * Keeps search terms in two stored lists, one of entries awaiting upload and one shown to the
 * user, and pushes a third list to the UI through a LiveData. syncHistory loads the stored lists
 * and, when logged in, uploads pending entries before fetching the server's copy. addHistory and
 * the clear methods edit these lists and rewrite their stored copies. Publishing sets the LiveData
 * value directly, so callers must be on the main thread.
 */
package com.pelnelia.android_v2.domain_layer

import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.modules.share.util.LogUtil
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.facade.RequestRegistry
import app.http.RequestManager
import app.search.SearchHistoryStore

object SearchHistoryDomainLayer {

    private const val TAG = "SearchHistoryDataSource"

    private val requestTag = RequestTag(TAG)

    private val historyStore = SearchHistoryStore

    /**
     * Entries not yet sent to the server, mirrored under KEY_NEED_SYNC_HISTORY and refilled by
     * loadHistory on an IO thread.
     */
    @Volatile
    private var remoteHistory = CopyOnWriteArrayList<SearchHistory>()
    private var displayHistory = mutableListOf<SearchHistory>()


    /**
     * The one list instance handed to the LiveData; publishing refills it in place, so observers
     * always receive this same object.
     */
    private var liveHistory = mutableListOf<SearchHistory>()

    private val liveDataHolder = lazy { MutableLiveData<List<SearchHistory>>() }

    val liveData: MutableLiveData<List<SearchHistory>>
        get() = liveDataHolder.value

    val historyLiveData: MutableLiveData<List<SearchHistory>>
        get() = liveData

    /**
     * Loads the stored history in the background, then publishes it on the main thread
     * and syncs with the server when logged in.
     */
    fun syncHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            loadHistory()
            withContext(Dispatchers.Main) {
                // The stored display list wins; only when it is empty is it seeded from the
                // pending list and saved.
                displayHistory = historyStore.readHistoryFromPrefs(PreferenceKeys.KEY_DISPLAY_HISTORY)
                if (displayHistory.isNotEmpty()) {
                    publishHistoryChangeToUi(displayHistory)
                } else {
                    displayHistory.addAll(remoteHistory)
                    publishHistoryChangeToUi(remoteHistory)
                    historyStore.saveHistoryToPrefs(displayHistory, PreferenceKeys.KEY_DISPLAY_HISTORY)
                }

                if (RequestRegistry.profileRepository.isLoggedIn == false) return@withContext
                // Pending entries are uploaded first, and the upload then fetches the server copy;
                // with nothing pending, the fetch happens straight away.
                if (remoteHistory.isNotEmpty()) {
                    syncRemoteHistory()
                } else {
                    // Show remote history
                    fetchRemoteHistory()
                }
            }
        }
    }

    /**
     * Runs a one-time move from the database. While KEY_IS_CHANGE_DB is unset, rows come from
     * queryHistory, content longer than 100 characters is cut to its first 100, so a 130-character
     * term keeps 100, and the flag is set. Afterwards the list comes from preferences. Either way,
     * it replaces the pending list and is saved back.
     */
    @Synchronized
    fun loadHistory() {
        var loadedList: MutableList<SearchHistory> = ArrayList()
        LogUtil.i(TAG, "start load history")
        if (NewPreferenceUtils.getPreData(PreferenceKeys.KEY_IS_CHANGE_DB, false)) {
            loadedList.addAll(historyStore.readHistoryFromPrefs(PreferenceKeys.KEY_NEED_SYNC_HISTORY))
        } else {
            loadedList = historyStore.queryHistory().toMutableList()
            loadedList.forEach { history ->
                if (history.content.length > 100) {
                    history.content = history.content.substring(0, 100)
                }
            }
            NewPreferenceUtils.setPreData(PreferenceKeys.KEY_IS_CHANGE_DB, true)
        }
        remoteHistory.clear()
        remoteHistory.addAll(loadedList)
        historyStore.saveHistoryToPrefs(remoteHistory, PreferenceKeys.KEY_NEED_SYNC_HISTORY)
        LogUtil.i(TAG, "load history complete")
    }

    /**
     * Republishes the display list, then passes this object's request tag to
     * RequestManager.cancelAll.
     */
    fun notifyHistoryChanged() {
        publishHistoryChangeToUi(displayHistory)
        RequestManager.cancelAll(requestTag)
    }

    /**
     * Empties both lists and their stored copies and publishes nothing, which leaves liveHistory
     * empty. When logged in, it also asks the server to clear its copy, with no callbacks.
     */
    fun clearAllHistory() {
        clearDisplayHistory()
        publishHistoryChangeToUi(null)
        if (RequestRegistry.profileRepository.isLoggedIn) {
            RequestRegistry.searchRepository.clearHistory(requestTag, null, null)
        }
    }

    fun clearDisplayHistory() {
        clearRemoteHistory()
        displayHistory.clear()
        historyStore.saveHistoryToPrefs(displayHistory, PreferenceKeys.KEY_DISPLAY_HISTORY)
    }


    fun clearRemoteHistory() {
        remoteHistory.clear()
        historyStore.saveHistoryToPrefs(remoteHistory, PreferenceKeys.KEY_NEED_SYNC_HISTORY)
    }

    /**
     * Clears liveHistory before copying in, so list must not be liveHistory itself or the
     * published list comes out empty.
     */
    fun publishHistoryChangeToUi(list: MutableList<SearchHistory>?) {
        liveHistory.clear()
        if (list != null) {
            liveHistory.addAll(list)
        }
        liveDataHolder.value.value = liveHistory;
    }

    /**
     * On success the pending list is emptied and stored empty; on failure it is kept for a later
     * sync. Both paths then fetch the server copy.
     */
    private fun syncRemoteHistory() {
        if (RequestRegistry.profileRepository.isLoggedIn == false) return
        RequestRegistry.searchRepository.uploadHistory(requestTag, remoteHistory, { response ->
            clearRemoteHistory()
            fetchRemoteHistory()
        }, { e ->
            fetchRemoteHistory()
        })
    }

    /**
     * A null or empty response leaves the UI as it is; fetched entries are published but never
     * stored.
     */
    fun fetchRemoteHistory() {
        if (RequestRegistry.profileRepository.isLoggedIn == false) return
        RequestRegistry.searchRepository.fetchHistory(requestTag, 1, 20, { response ->
            val history: List<SearchHistory>? = response?.data
            if (!history.isNullOrEmpty()) {
                publishHistoryChangeToUi(history.toMutableList())
            }
        }, null)
    }

    /**
     * Logged-out searches are also queued for upload. Every search moves to the front of the
     * display list, and the UI list is rebuilt from a copy by the same rule.
     */
    fun addHistory(history: SearchHistory) {
        if (RequestRegistry.profileRepository.isLoggedIn == false) {
            insertHistoryItem(history, remoteHistory)
            historyStore.saveHistoryToPrefs(remoteHistory, PreferenceKeys.KEY_NEED_SYNC_HISTORY)
        }

        insertHistoryItem(history, displayHistory)
        historyStore.saveHistoryToPrefs(displayHistory, PreferenceKeys.KEY_DISPLAY_HISTORY)

        // Update UI
        val updated = liveHistory.filterNot {
            it.content == history.content
        }.toMutableList()
        updated.add(0, history)
        publishHistoryChangeToUi(updated)
    }

    /**
     * Drops any entry with the same content and puts the new one first, so inserting b into [a, b,
     * c] gives [b, a, c].
     */
    private fun insertHistoryItem(history: SearchHistory, list: MutableList<SearchHistory>) {
        val filtered = list.filterNot {
            it.content == history.content
        }.toMutableList()
        filtered.add(0, history)
        list.clear()
        list.addAll(filtered)
    }
}
