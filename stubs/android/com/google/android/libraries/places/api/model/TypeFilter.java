/*
 * Stand-in for Google Places' TypeFilter (see Places): ADDRESS keeps street addresses only.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
