/*
 * Declares a credential operation whose second, third and fifth type arguments are the FIDO2
 * creation options, PublicKeyCredential and PasskeyError, with the others left as Any. Its
 * companion groups static helpers that each take a handler instance as their first argument.
 */
package passkey

import android.os.Bundle
import android.os.CancellationSignal
import callback.CredentialCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import errors.PasskeyError
import listener.BindPhoneListener
import operation.CredentialOperation
import java.util.concurrent.Executor

internal class PasskeyCreateHandler : CredentialOperation<Any, PublicKeyCredentialCreationOptions, PublicKeyCredential, Any, PasskeyError>() {

    companion object {
        @JvmStatic
        fun cancellationSignalOf(handler: PasskeyCreateHandler): CancellationSignal {
            throw NullPointerException()
        }

        @JvmStatic
        fun executorOf(handler: PasskeyCreateHandler): Executor {
            throw NullPointerException()
        }

        @JvmStatic
        fun startRegistration(
            handler: PasskeyCreateHandler,
            data: Bundle,
            provider: BindPhoneListener,
            executor: Executor,
            callback: CredentialCallback,
            cancellationSignal: CancellationSignal
        ): Boolean {
            throw NullPointerException()
        }

        @JvmStatic
        fun callbackOf(handler: PasskeyCreateHandler): CredentialCallback {
            throw NullPointerException()
        }
    }
}
