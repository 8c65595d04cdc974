package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

typealias O_2 = ViewModel

object J_2 {
  @JvmStatic fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
