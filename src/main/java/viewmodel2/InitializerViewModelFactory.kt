package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel2.ViewModelCreator
import kotlin.reflect.KClass

/**
 * Factory for one or multiple initializers.
 *
 * @param initializers array of [InitializerEntry] that are used to create ViewModel instances
 * for this factory.
 */

class InitializerViewModelFactory(
    vararg val initializers: InitializerEntry<*>,
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        val creator: KClass<VM> = modelClass.kotlin
        // The cast is unchecked, so the class of the returned instance is not verified against
        // modelClass here.
        @Suppress("UNCHECKED_CAST")
        return ViewModelCreator.createViewModelFromInitializers(creator, extras, *initializers) as VM
    }
}
