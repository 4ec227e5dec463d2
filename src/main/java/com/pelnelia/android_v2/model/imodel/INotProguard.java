package com.pelnelia.android_v2.model.imodel;

/**
 * not proguard all relative model class
 **/
public interface INotProguard {
}
