package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Creates a new instance of the given class through [factory].
 *
 * @param extras An instance of [CreationExtras] containing relevant data to be used
 * in ViewModel creation.
 *
 * @return A newly created ViewModel
 */
internal fun <VM : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras
): VM {
    // A factory class lacking a newer create overload fails with AbstractMethodError, so the older
    // overloads are tried in turn.
    return try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            // The last fallback receives no extras.
            @Suppress("DEPRECATION")
            factory.create(modelClass.java)
        }
    }
}
