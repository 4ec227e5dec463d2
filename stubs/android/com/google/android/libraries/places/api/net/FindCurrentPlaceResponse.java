/*
 * Stand-in for Google Places' FindCurrentPlaceResponse (see Places).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

/**
 * No public newInstance factory here, unlike the library.
 */
public final class FindCurrentPlaceResponse {
    private final List<PlaceLikelihood> likelihoods;

    FindCurrentPlaceResponse(List<PlaceLikelihood> likelihoods) {
        this.likelihoods = likelihoods;
    }

    public List<PlaceLikelihood> getPlaceLikelihoods() {
        return likelihoods;
    }
}
