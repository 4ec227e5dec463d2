package deeplink;

import android.content.Intent;
import android.net.Uri;

public final class UriIntentUtils {

    private UriIntentUtils() {
    }

    /**
     * An intent that views the given uri, leaving the choice of screen to the system.
     */
    public static Intent fromUri(Uri uri) {
        // No component or package is set, so any app that handles the uri may open it.
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
