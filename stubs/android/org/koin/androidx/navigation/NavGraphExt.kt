// Stand-in for koin-androidx-navigation's koinNavGraphViewModel: the served 3.2.0 fails at run time with Koin 3.5.6.
package org.koin.androidx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** The view model lives in the back-stack entry of the nav graph [navGraphId], shared by its destinations. */
inline fun <reified T : ViewModel> Fragment.koinNavGraphViewModel(
    @IdRes navGraphId: Int,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return viewModel(
        qualifier = qualifier,
        ownerProducer = { entry },
        extrasProducer = { entry.defaultViewModelCreationExtras },
        parameters = parameters,
    )
}
