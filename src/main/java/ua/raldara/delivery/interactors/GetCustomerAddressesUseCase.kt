/*
 * Reads the customer's addresses from their profile, optionally keeping only those in one city.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.tools.getCityId

class GetCustomerAddressesUseCase @Inject constructor(
    private val customerRepository: CustomerRepository
) {

  operator fun invoke(cityId: String? = null): Either<Failure, List<CustomerAddressModel>?> {
    val profile = customerRepository.getProfile()
    // A failure while loading the profile is passed on as is.
    if (profile is Either.Left) return profile
    val addresses = (profile as Either.Right<ProfileModel?>).b?.addresses
    return Either.Right(
        when (cityId) {
          null -> addresses
          else -> addresses?.filter { address -> address.getCityId() == cityId }
        }
    )
  }
}
