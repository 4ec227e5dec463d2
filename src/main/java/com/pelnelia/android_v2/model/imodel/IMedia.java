/*
 * Empty marker interface; it has no members and adds only a type.
 */
package com.pelnelia.android_v2.model.imodel;

public interface IMedia {
}
