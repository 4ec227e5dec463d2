/*
 * Empty final class with no members or behavior of its own.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

public final class DottedLineMarker {
}
