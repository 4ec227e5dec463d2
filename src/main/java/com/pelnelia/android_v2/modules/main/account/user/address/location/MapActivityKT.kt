/*
 * Lets the user pick an address from a Google map and returns it to the calling screen. initData
 * builds the Geocoder, the Places client and the fused location client. Once the map is ready, the
 * activity requests fine-location permission, moves the camera to the last known location or to a
 * fixed fallback, and adds a marker for each current-place likelihood. Opening a marker's info
 * window copies its title and snippet into selectedAddress and reverse-geocodes its position for
 * the province. Save returns selectedAddress as the "data" extra with RESULT_OK only when both
 * text fields are set. lastLocation is kept across recreation through the saved-state bundle.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelnelia.android_v2.model.StreetAddress
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import event.BusEvent

import java.io.IOException

class MapActivityKT : BaseActivityKT<ViewBinding>(), OnMapReadyCallback {
    /**
     * Stays null until onMapReady. Every use goes through a safe call, so map calls made before
     * then do nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Holds the last fix from the fused provider and is restored in onCreate. While it is null,
     * Save shows the empty-location toast and fetches the location again.
     */
    private var lastLocation: Location? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var placesClient: PlacesClient? = null
    private var geocoder: Geocoder? = null

    /**
     * Fallback camera target, used when the last-location task fails.
     */
    private val defaultLocation = LatLng(45.49851, -73.579443)
    /**
     * One mutable instance, overwritten whenever a marker's info window opens, and sent back as
     * the result on Save.
     */
    private val selectedAddress = StreetAddress()

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_address_map, null)
        // ViewBinding has the single method getRoot, so this lambda wraps the inflated layout as
        // the binding root.
        return ViewBinding { root }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int? = R.color.background

    override fun eventArriving(eventMessage: BusEvent) {}

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_toolbar_close).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // Save first needs both fields, which only an opened marker fills in. Example:
            // location known but no marker opened gives the generic error toast. Location still
            // null gives the empty-location toast plus a new fetch.
            if (!TextUtils.isEmpty(selectedAddress.primary) &&
                !TextUtils.isEmpty(selectedAddress.secondary)) {
                val intent = Intent()
                intent.putExtra("data", selectedAddress)
                setResult(RESULT_OK, intent)
                finish()
            } else if (lastLocation == null) {
                ToastUtils.showShortToast(resources.getString(R.string.empty_location))
                fetchLastLocation()
            } else {
                ToastUtils.showShortToast(resources.getString(R.string.error_universal))
            }
        }

        // map is intialized in overwritten onMapReady meth, so it's not null there
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    // map is intialized in overwritten onMapReady meth, so it's not null there
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Returning null from getInfoWindow keeps the default window frame, with getInfoContents
        // supplying the view inside it.
        map?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                val inflater = layoutInflater
                val infoWindow: View =
                    inflater.inflate(R.layout.view_current_location, findViewById(R.id.map), false)
                val title = infoWindow.findViewById<TextView>(R.id.title)
                title.text = marker.title
                val snippet = infoWindow.findViewById<TextView>(R.id.content)
                snippet.text = marker.snippet

                // Opening an info window is what selects the address: the marker opened last wins.
                selectedAddress.primary = marker.title
                selectedAddress.secondary = marker.snippet
                selectedAddress.isFromMap = true

                try {
                    val addresses: MutableList<Address>?
                    if (geocoder != null) {
                        // Asks for at most one result and writes adminArea from each result
                        // returned. With a null or empty result, province keeps the value from the
                        // previously opened marker.
                        addresses = geocoder?.getFromLocation(
                            marker.position.latitude,
                            marker.position.longitude,
                            1
                        )
                        if (addresses != null && addresses.size > 0) {
                            for (ad in addresses) {
                                selectedAddress.province =
                                    ad.adminArea
                            }
                        }
                    }
                } catch (e: IOException) {
                    // An IOException, for example with no network, is only printed. The window
                    // still shows, and province stays unchanged.
                    e.printStackTrace()
                }

                return infoWindow
            }
        })

        map?.setOnMyLocationButtonClickListener(object : GoogleMap.OnMyLocationButtonClickListener{
            override fun onMyLocationButtonClick(): Boolean {
                // With location enabled, it refreshes the location and adds place markers.
                // Otherwise it opens the system location settings.
                if (Tools.isLocationProviderEnabled(this@MapActivityKT)) {
                    fetchLastLocation()
                    loadNearbyPlaces()
                }
                // location service not available
                // start local service settings
                else {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    this@MapActivityKT.startActivity(intent)
                }
                // Returning false lets the map also do its default action of centering on the
                // user's location.
                return false
            }

        })

        // The permission answer comes back asynchronously, so the two calls below run before it.
        // After a grant, onRequestPermissionsResult enables the location layer and loads places
        // again.
        requestLocationPermission()
        fetchLastLocation()
        loadNearbyPlaces()
    }

    override fun initData() {
        // Construct a Geocoder.
        geocoder = Geocoder(this)

        // Construct a PlacesClient
        Places.initialize(applicationContext, resources.getString(R.string.google_maps_key))
        // Places.initialize with the API key must run before createClient.
        placesClient = Places.createClient(this)

        // Construct a FusedLocationProviderClient
        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            lastLocation = savedInstanceState.getParcelable("location")
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches requestLocationPermission. An empty grantResults array, as when the
        // dialog is dismissed, counts as a denial and shows the warning toast.
        if (requestCode == 1) {
            if (grantResults.size == 0 ||
                grantResults[0] != PackageManager.PERMISSION_GRANTED
            ) {
                ToastUtils.showShortToast(resources.getString(R.string.location_permission_warning))
            } else {
                // A grant turns on the location layer and reloads places. lastLocation is not
                // fetched again here.
                enableMyLocation()
                loadNearbyPlaces()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(
            "camera_position",
            map?.cameraPosition
        )
        // Location is Parcelable, which lets it be stored here and read back in onCreate under the
        // same key.
        outState.putParcelable("location", lastLocation)
    }

    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        try {
            val locationResult: Task<Location>? = locationClient?.lastLocation
            // The listener is tied to this activity, so it is dropped when the activity stops. A
            // successful task may still return a null location, and then the camera does not move.
            locationResult?.addOnCompleteListener(this, OnCompleteListener { task ->
                if (task.isSuccessful) {
                    lastLocation = task.result
                    if (lastLocation != null) {
                        map?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    lastLocation!!.latitude,
                                    lastLocation!!.longitude
                                ),
                                DEFAULT_ZOOM.toFloat()
                            )
                        )
                        enableMyLocation()
                    }
                } else {
                    // On failure the camera goes to defaultLocation at DEFAULT_ZOOM, and the
                    // my-location button is hidden.
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            defaultLocation,
                            DEFAULT_ZOOM.toFloat()
                        )
                    )
                    map?.uiSettings?.isMyLocationButtonEnabled = false
                }
            })
        } catch (e: SecurityException) {
            // Thrown when location permission is missing; the my-location button is then hidden.
            map?.uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    private fun requestLocationPermission() {
        // The request is made only if permission is not already granted. The answer arrives in
        // onRequestPermissionsResult with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun loadNearbyPlaces() {
        // LAT_LNG places each marker, while NAME and ADDRESS become the marker title and snippet,
        // which later fill selectedAddress.
        val fields =
            listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val request =
            FindCurrentPlaceRequest.newInstance(fields)
        val taskPlaces: Task<FindCurrentPlaceResponse>? = placesClient?.findCurrentPlace(request)

        taskPlaces?.addOnCompleteListener(OnCompleteListener<FindCurrentPlaceResponse> { task ->
            if (task.isSuccessful && task.result != null) {
                val response: FindCurrentPlaceResponse = task.result!!
                var count = 0
                count = if (response.placeLikelihoods.size < 10) {
                    response.placeLikelihoods.size
                } else {
                    10
                }
                for (placeLikelihood in response.placeLikelihoods) {
                    val currPlace: Place = placeLikelihood.place
                    if (currPlace.latLng != null) {
                        if (map != null) {
                            // Markers are added without clearing old ones, so each reload, from
                            // the button or after a permission grant, adds another set.
                            map?.addMarker(
                                MarkerOptions().position(placeLikelihood.place.latLng!!)
                                    .title(placeLikelihood.place.name).snippet(placeLikelihood.place.address)
                            )
                        }
                    }
                    count--
                }
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        try {
            // Enabling the location layer throws SecurityException without permission; the catch
            // turns the layer back off. The compass is on and rotation gestures are off.
            map?.isMyLocationEnabled = true
            map?.uiSettings?.isCompassEnabled = true
            map?.uiSettings?.isRotateGesturesEnabled = false
        } catch (e: SecurityException) {
            map?.isMyLocationEnabled = false
        }
    }



    companion object {
        /**
         * Street-level zoom, used for both the last-location and the fallback camera moves.
         */
        private const val DEFAULT_ZOOM = 15
    }
}
