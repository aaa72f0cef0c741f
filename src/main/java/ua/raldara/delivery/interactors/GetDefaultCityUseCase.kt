/*
 * Finds the shipping settlement that matches the region stored in preferences by chaining three
 * lookups. The allowed regions give the region's entity id, that id gives a city id, and the city
 * id is matched against the settlement list. Any step that fails returns its Left at once.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel

class GetDefaultCityUseCase(private val appPreferences: AppPreferences,
                            private val locationRepository: LocationRepository,
                            private val addressRepository: AddressRepository,
                            private val checkoutRepository: CheckoutRepository) {

    operator fun invoke(): Either<Failure, ShippingSettlementModel?> {

        val code = appPreferences.currentRegionHeader

        val regionsEither = locationRepository.fetchAllowedRegions()

        if (regionsEither.isLeft) return regionsEither as Either<Failure, ShippingSettlementModel>


        // If no region matches the stored code, the id falls back to -1, and that value is still
        // passed to the city-id lookup.
        val entityId = regionsEither.getRightOrNull()?.find { it.code == code }?.entityId ?:-1


        val cityIdEither = addressRepository.getCityId(entityId)

        if (cityIdEither.isLeft) return cityIdEither as Either<Failure, ShippingSettlementModel>

        val cityId = cityIdEither.getRightOrNull()?.cityId


        val getSettlementsResult = checkoutRepository.getShippingSettlements("", 100)

        if (getSettlementsResult.isLeft) return getSettlementsResult as Either<Failure, ShippingSettlementModel>

        val settlements = getSettlementsResult.getRightOrNull()

        // Only the settlements returned under the limit of 100 are searched. If none matches, the
        // result is Right(null), not a failure.
        return Either.Right(settlements?.find { it.id == cityId.toString() })

    }
}
