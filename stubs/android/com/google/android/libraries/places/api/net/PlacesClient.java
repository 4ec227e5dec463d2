/*
 * Stand-in for Google Places' PlacesClient (see Places): answers from the short list of Canadian
 * places below. Autocomplete keeps the places whose text holds every word of the query (filtered by
 * country and type, nearest to the origin first, at most 5); the current place lists the places
 * within 5 km of the device's last known location, nearest and likeliest first, and fails without
 * location permission or a location.
 */
package com.google.android.libraries.places.api.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers both requests from the eight fixed entries in PLACES, with tasks already complete,
 * instead of calling the Places service as the library does.
 */
public final class PlacesClient {

    /** id, name (null for a plain street address), street, city, province, country, lat, lng */
    private static final Object[][] PLACES = {
            {"p1", null, "1455 De Maisonneuve Blvd W", "Montreal", "QC", "CA", 45.49728, -73.57887},
            {"p2", null, "845 Sherbrooke St W", "Montreal", "QC", "CA", 45.50475, -73.57722},
            {"p3", "Bell Centre", "1909 Avenue des Canadiens-de-Montréal", "Montreal", "QC", "CA", 45.49604, -73.56936},
            {"p4", null, "1000 De La Gauchetière St W", "Montreal", "QC", "CA", 45.49866, -73.56667},
            {"p5", null, "290 Bremner Blvd", "Toronto", "ON", "CA", 43.64257, -79.38706},
            {"p6", null, "100 Queen St W", "Toronto", "ON", "CA", 43.65261, -79.38339},
            {"p7", null, "111 Wellington St", "Ottawa", "ON", "CA", 45.42358, -75.70093},
            {"p8", null, "350 5th Ave", "New York", "NY", "US", 40.74844, -73.98566},
    };
    private static final double NEARBY_METRES = 5000;

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.query == null ? "" : request.query.toLowerCase(Locale.ROOT).trim();
        List<Object[]> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            if (request.country != null && !request.country.equalsIgnoreCase((String) p[5])) continue;
            if (request.typeFilter == TypeFilter.ADDRESS && p[1] != null) continue;
            String text = (p[2] + " " + p[3] + " " + p[4]).toLowerCase(Locale.ROOT);
            boolean all = !query.isEmpty();
            for (String word : query.split("[\\s,]+")) all &= text.contains(word);
            if (all) found.add(p);
        }
        if (request.origin != null) found.sort(Comparator.comparingDouble(p -> distance(request.origin, latLng(p))));
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Object[] p : found.subList(0, Math.min(5, found.size()))) {
            predictions.add(new AutocompletePrediction((String) p[0], (String) p[2], p[3] + ", " + p[4] + ", " + country(p)));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /**
     * The request's place fields are not read: each Place gets id, name, address and position,
     * while the library fills only the fields asked for.
     */
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("ACCESS_FINE_LOCATION is not granted"));
        }
        Location here = lastLocation();
        if (here == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No current location")));
        }
        LatLng origin = new LatLng(here.getLatitude(), here.getLongitude());
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (Object[] p : PLACES) {
            double d = distance(origin, latLng(p));
            if (d > NEARBY_METRES) continue;
            String address = p[2] + ", " + p[3] + ", " + p[4] + ", " + country(p);
            // Likelihood falls off linearly with distance, so a place 1 km away scores 1 -
            // 1000/5000 = 0.8, where the library's likelihoods come from its service.
            likelihoods.add(new PlaceLikelihood(new Place((String) p[0], p[1] != null ? (String) p[1] : (String) p[2],
                    address, latLng(p)), 1 - d / NEARBY_METRES));
        }
        likelihoods.sort(Comparator.comparingDouble(PlaceLikelihood::getLikelihood).reversed());
        return Tasks.forResult(new FindCurrentPlaceResponse(likelihoods));
    }

    private Location lastLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null) return l;
        }
        return null;
    }

    private static LatLng latLng(Object[] p) {
        return new LatLng((Double) p[6], (Double) p[7]);
    }

    private static String country(Object[] p) {
        return "CA".equals(p[5]) ? "Canada" : "USA";
    }

    private static double distance(LatLng a, LatLng b) {
        float[] out = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, out);
        return out[0];
    }
}
