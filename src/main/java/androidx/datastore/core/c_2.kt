/*
 * IOException subtype with message and optional cause, passed to handleCorruption.
 */
package androidx.datastore.core

import java.io.IOException

class c_2(
    message: String,
    cause: Throwable? = null,
) : IOException(message, cause)
