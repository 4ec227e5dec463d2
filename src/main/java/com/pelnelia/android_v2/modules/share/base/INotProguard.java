/*
 * Empty marker interface that declares no methods, so implementing it asks nothing of a class.
 */
package com.pelnelia.android_v2.modules.share.base;

public interface INotProguard {
}
