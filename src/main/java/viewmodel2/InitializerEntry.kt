/*
 * Pairs a ViewModel class with the lambda that builds it from extras.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class InitializerEntry<T : ViewModel> constructor(
    val clazz: KClass<T>,
    val initializer: (extras: CreationExtras) -> T
)
