package lib.core.app.common.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the Kotlin test screen (KotlinTestActivity); the screen only creates it, so it holds no state.
 */
class TestViewModel : ViewModel()
