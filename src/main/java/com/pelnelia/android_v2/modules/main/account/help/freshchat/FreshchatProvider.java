/*
 * Adds nothing to androidx FileProvider; all file-sharing behaviour is inherited from it.
 */
package com.pelnelia.android_v2.modules.main.account.help.freshchat;

import androidx.core.content.FileProvider;

public class FreshchatProvider extends FileProvider {
}
