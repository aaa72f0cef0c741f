/*
 * Supplies the maps API key as a String by reading an application metadata entry through the
 * Android context bound in Koin.
 */
package ua.raldara.delivery.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.extensions.getMetaDataValue

internal object GoogleApiKeyDefinition : (Scope, ParametersHolder) -> String {

    /**
     * Requires androidContext to have been registered when Koin starts.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): String =
            scope.androidContext()
                    .getMetaDataValue("com.google.android.geo.API_KEY")
}
