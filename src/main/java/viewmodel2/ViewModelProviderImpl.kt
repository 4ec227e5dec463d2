/*
 * Returns the ViewModel stored under a key, creating one when the stored value is missing or of
 * another class. On a hit, an OnRequeryFactory gets onRequery before the cached instance is
 * returned. On a miss, the extras are copied, the key is added under ViewModelKey, and the new
 * instance is put into the store, replacing whatever was held under that key.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import viewmodel2.ViewModelCreator
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelCreator.getDefaultKey(modelClass)
    ): T {
        val viewModel = store.get(key)

        if (modelClass.isInstance(viewModel)) {
            // Apply OnRequeryFactory to onRequery the ViewModel
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // Copying leaves the shared extras unchanged when the key is added.
            val mutableExtras = MutableCreationExtras(extras)
            mutableExtras[ViewModelCreator.ViewModelKey] = key

            return createViewModel(
                factory,
                modelClass,
                mutableExtras,
            ).also { store.put(key, it) }
        }
    }
}
