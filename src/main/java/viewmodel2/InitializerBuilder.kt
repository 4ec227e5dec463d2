/*
 * Collects one ViewModel initializer per class and turns them into a factory. addInitializer
 * throws IllegalArgumentException on a second entry for the same class. build passes all collected
 * entries to ViewModelCreator.createInitializerFactory.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel2.ViewModelCreator
import app.viewmodel2.getClassName
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers =
        mutableMapOf<KClass<*>, InitializerEntry<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (extras: CreationExtras) -> T
    ) {
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: " +
                    "${clazz.getClassName()}."
        }
        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory = ViewModelCreator.createInitializerFactory(initializers.values)
}
