/*
 * Declares the DataStore preference keys for the app's locally stored values, typed as int, long,
 * string or boolean. Each key is created once when the object is first used, and its `also` block
 * appends it to the shared `keys` list. Callers can therefore walk every key through `keys`
 * without naming each one.
 */
package com.pelnelia.android_v2.modules.share.util.preference

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
  
  /**
   * 以下变量为本地系统所需要的数据
   */
  
  val keys = ArrayList<Preferences.Key<*>>()
  
  /**
   * 用于显示一些通知
   */
  val KEY_NOTIFICATION_LOCAL_ID = intPreferencesKey("notification_local_id").also { keys.add(it) }

  val KEY_ENVIRONMENT_TYPE = intPreferencesKey("environment_type").also { keys.add(it) }

  val KEY_SHOW_VIP_NOTICE = longPreferencesKey("show_vip_notice").also { keys.add(it) }

  /**
   * 每日奖励具体时间点的显示
   */
  val KEY_DAILY_BONUS_SHOW_TIME = longPreferencesKey("daily_bonus_show_time").also { keys.add(it) }

  /**
   * 最近一次升级提醒用户取消的日期
   */
  val KEY_LAST_UPDATE_CANCEL_DATE = longPreferencesKey("last_update_cancel_date").also { keys.add(it) }

  val KEY_CUSTOMER = stringPreferencesKey("customer").also { keys.add(it) }

  val KEY_USER_TOKEN = stringPreferencesKey("user_token").also { keys.add(it) }

  val KEY_DISPLAY_HISTORY = stringPreferencesKey("display_history").also { keys.add(it) }

  val KEY_NEED_SYNC_HISTORY = stringPreferencesKey("need_sync_history").also { keys.add(it) }

  /**
   * 每日奖励中，弹出框的上次显示日期
   */
  val KEY_LAST_SHOW_DAILY_BONUS_REWARD_CHANGE_DIALOG_DATE =
      stringPreferencesKey("last_show_daily_bonus_reward_change_dialog_date").also { keys.add(it) }

  val KEY_LAST_VISIT_AD_TIPS_DATE = stringPreferencesKey("last_visit_ad_tips_date").also { keys.add(it) }

  /**
   * 用户手动更改的语言，String
   */
  val KEY_USER_SELECTED_LOCALE = stringPreferencesKey("USER_SELECTED_LOCALE").also { keys.add(it) }
  val KEY_DEBUG_ADDRESS_AUTO_COMPLETE =
    stringPreferencesKey("debug_address_auto_complete_key").also { keys.add(it) }
  /**
   * The stored name "request_url" does not follow the property name, so searches by stored name
   * must use the string.
   */
  val KEY_DEBUG_REQUEST_URL = stringPreferencesKey("request_url").also { keys.add(it) }
  val KEY_UUID = stringPreferencesKey("uuid").also { keys.add(it) }

  val KEY_DEVICE_TOKEN = stringPreferencesKey("device_token").also { keys.add(it) }

  /**
   * 数据库结构是否有变化，
   * true : 有变化
   * false : 无变化
   */
  val KEY_IS_CHANGE_DB = booleanPreferencesKey("is_change_db").also { keys.add(it) }

  val KEY_IS_REVIEW_ANONYMOUS = booleanPreferencesKey("is_review_anonymous").also { keys.add(it) }

  val KEY_PRE_KEY_US_ADDRESS_ENABLE = booleanPreferencesKey("pre_key_us_address_enable").also { keys.add(it) }

  /**
   * 是否直接使用 usd 货币
   */
  val KEY_USE_USD_ENABLE = booleanPreferencesKey("use_usd_enable").also { keys.add(it) }

  /**
   * 是否提示未加入购物车的商品已加入wishlist
   */
  val KEY_IS_ADDED_WISH_LIST_SHOWED = booleanPreferencesKey("is_added_wish_list_showed").also { keys.add(it) }
  
  val KEY_USER_SELECTED_FRENCH = booleanPreferencesKey("USER_SELECTED_FRENCH").also { keys.add(it) }

}
