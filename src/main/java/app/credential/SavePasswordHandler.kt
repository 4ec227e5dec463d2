/*
 * Declares a credential operation over SavePasswordRequest that yields Unit and uses PasskeyError.
 */
package app.credential

import app.base.CredentialOperation
import app.errors.PasskeyError
import com.google.android.gms.auth.api.identity.SavePasswordRequest

class SavePasswordHandler : CredentialOperation<Any?, SavePasswordRequest, Unit, Any, PasskeyError>() {

    companion object
}
