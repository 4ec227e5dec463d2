/*
 * Keeps app settings in a Preferences DataStore, filled once from the SharedPreferences of the
 * same name, and mirrors them in an in-memory map so that reads never touch the file.
 * initPreDataToMemory should run first to load the stored values into the map. After that,
 * getPreData answers only from the map and falls back to the caller's default. setPreData updates
 * the map at once and writes the file in a background coroutine.
 */
package com.pelnelia.android_v2.modules.share.util.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.LogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * @Description Preferences DataStore工具类
 *
 * 实现原理，初始化时 将 所有 数据都进行内存缓存，修改时也同步 内存 ，后面的读 就都从 内存中读
 */
object NewPreferenceUtils {

    // DataStore 文件名
    private val USER_PREFERENCES_NAME = MyApp.getAppContext().packageName+"_preferences"
    // Preferences DataStore
    internal val Context.dataStore : DataStore<Preferences> by preferencesDataStore(
        name = USER_PREFERENCES_NAME,
        // 文件损坏时以空数据替换
        corruptionHandler =  ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        // 从同名 SharedPreferences 迁移数据
        produceMigrations = {
            listOf(SharedPreferencesMigration(it,USER_PREFERENCES_NAME))
        }
    )

    // 缓存获取数据
    internal val preMap = HashMap<String,Any?>()

    // 获取存储 key-value
    @Suppress("UNCHECKED_CAST")
    fun <T> getPreData(key: Preferences.Key<T>, defaultKey:T): T {

        var value: T = defaultKey
        // A key that has been neither loaded nor set returns defaultKey. The cast is unchecked, so
        // a cached value of another type only fails later, where the caller uses it as T.
        if (preMap.containsKey(key.name)){
            value = preMap[key.name] as T
            LogUtil.i("NewPreferenceUtils", "getPreData key：${key.name}, value：$value")
        }else{
            LogUtil.i("NewPreferenceUtils", "getPreData key：${key.name}, defaultKey：$defaultKey")
        }
        return value
    }


    // 初始化获取所有配置数据
    fun initPreDataToMemory(){
        LogUtil.i("NewPreferenceUtils", "initPreDataToMemory start")
        // Blocks the calling thread until the first snapshot has been read, including any
        // SharedPreferences migration.
        runBlocking {
            MyApp.getAppContext().run {
                // Reads the stored snapshot once (the data flow never ends); keys absent from it
                // keep their old cached value.
                dataStore.data.map {
                    // Only keys in PreferenceKeys.keys are cached. Other stored entries get
                    // defaults from getPreData until setPreData caches them.
                    PreferenceKeys.keys.forEach { key ->
                        when (key) {
                            is Preferences.Key<*> -> it[key]?.let {  tvalue -> preMap[key.name] = tvalue}
                        }
                    }
                }.first()
                LogUtil.i("NewPreferenceUtils", "initPreDataToMemory end ->: $preMap")
            }
        }
    }

    // 写入内存缓存，并异步写入 DataStore
    fun <T> setPreData(key:Preferences.Key<T>, newValue: T) {
        synchronized(preMap){ // 保证在多线程中安全控制
            preMap[key.name] = newValue
        }
        // The disk write finishes later, so reading dataStore.data straight after this call may
        // still show the old value, while the map already holds the new one.
        GlobalScope.launch {
            MyApp.getAppContext().dataStore.edit {
                it[key] = newValue
            }
        }
        LogUtil.i("NewPreferenceUtils", "setPreData key：${key.name}, value：$newValue")
    }



}
