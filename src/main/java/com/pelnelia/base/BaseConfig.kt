/*
 * Holds a process-wide Context that must be assigned before it is first read.
 */
package com.pelnelia.base

import android.content.Context

import androidx.annotation.Keep

@Keep
object BaseConfig {

    lateinit var applicationContext: Context

}
