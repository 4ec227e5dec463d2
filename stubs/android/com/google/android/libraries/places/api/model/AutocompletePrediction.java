/*
 * Stand-in for Google Places' AutocompletePrediction (see Places): a place matching the query,
 * its street as primary text and "city, province, country" as secondary text; a given style is
 * applied to the whole text.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primary;
    private final String secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return styled(primary, style);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return styled(secondary, style);
    }

    public SpannableString getFullText(CharacterStyle style) {
        return styled(primary + ", " + secondary, style);
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        // The library styles only the parts that match the query; here the whole text is styled.
        if (style != null) s.setSpan(CharacterStyle.wrap(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
