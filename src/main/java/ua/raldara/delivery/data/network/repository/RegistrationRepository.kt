/*
 * Runs the phone-based sign-up and profile-update calls against the backend through ApiWorker and
 * returns each outcome as Either<Failure, result>. Each method hands an execute function reference
 * to the inherited networkRequest and then uses map to turn a successful response into a
 * presentation model. Two flows also write to the local user profile table in AppDatabase: OTP
 * validation for a returning customer, and customer creation. Database writes and logging happen
 * inside the map lambda, so they run only for a successful response.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.core.extensions.convertToJson
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.InputRequestModel
import ua.raldara.delivery.data.network.models.registration.CustomerWithHashRequestModel
import ua.raldara.delivery.data.network.models.registration.ResendSmsRequestModel
import ua.raldara.delivery.data.network.models.registration.SendPhoneRequestModel
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeRequestModel
import ua.raldara.delivery.data.network.models.registration.user_data.UserDataRequestModel
import ua.raldara.delivery.data.network.models.registration.user_data.UserEmailRequestModel
import ua.raldara.delivery.data.network.models.registration.user_data.UserNameRequestModel
import ua.raldara.delivery.data.storage.database.AppDatabase
import ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity
import ua.raldara.delivery.presentation.model.ValidationCodeModel
import ua.raldara.delivery.presentation.model.auth.NewCustomerModel
import ua.raldara.delivery.presentation.model.auth.PhoneCheckResultModel
import ua.raldara.delivery.presentation.model.auth.ResendCodeModel

class RegistrationRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler,
    private val appDatabase: AppDatabase
) : NetworkRepository {

    /**
     * Reports the connection state held by the injected NetworkHandler.
     */
    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    fun sendPhone(sendPhoneRequestModel: SendPhoneRequestModel): Either<Failure, PhoneCheckResultModel> {
        // Only the nested phoneResponseModel is converted; the rest of the response body is not
        // used here.
        return networkRequest(apiWorker.sendPhone(sendPhoneRequestModel)::execute).map {
            PhoneCheckResultModel.convertFromNetworkResponse(it.phoneResponseModel)
        }
    }

    fun resendCode(resendSmsRequestModel: ResendSmsRequestModel): Either<Failure, ResendCodeModel> {
        return networkRequest(apiWorker.resendPhone(resendSmsRequestModel)::execute).map {
            ResendCodeModel.convertFromNetworkResponse(it)
        }
    }

    fun validateOtp(
        validateSmsCodeRequest: ValidateSmsCodeRequestModel,
        phone: String
    ): Either<Failure, ValidationCodeModel> {
        // Saves a profile row only when the code was accepted and the customer already exists; a
        // new customer gets a profile later, in createCustomer.
        return networkRequest(apiWorker.validateOtp(validateSmsCodeRequest)::execute).map {
            // Existing customer: store the phone without parentheses
            if (it.validateSmsCodeResponseModel.success && !it.validateSmsCodeResponseModel.isNew)
                // This adds a row without clearing the table first. Parentheses are stripped from
                // the phone, so "+38(067)1234567" is stored as "+380671234567".
                appDatabase.userProfileDataDao.addBaseUserData(
                    UserProfileDataEntity(
                        userPhone = phone.replace("(", "").replace(")", "")
                    )
                )
            // Logs the entire response, converted to JSON.
            logUnlimited("===RegistrationRepository->validateOtp->user = ${it.convertToJson()}")
            ValidationCodeModel.convertFromNetworkResponse(it)
        }
    }

    fun createCustomer(requestModel: CustomerWithHashRequestModel): Either<Failure, NewCustomerModel> {
        return networkRequest(apiWorker.createCustomer(InputRequestModel(requestModel))::execute).map {
            appDatabase.userProfileDataDao.apply {
                // If the response carries no customer, the table is not touched. Otherwise it is
                // cleared before the insert, so the new profile replaces any rows stored before.
                it.newCustomer.customer?.let { customer ->
                    clearTable()
                    addBaseUserData(
                        UserProfileDataEntity(
                            userPhone = customer.phone,
                            userEmail = customer.email,
                            firstName = customer.firstName,
                            lastName = customer.lastName,
                            birthDate = customer.dateOfBirth
                        )
                    )
                }
            }
            // Conversion happens whether or not a customer was present, so a null customer still
            // reaches convertFromNetworkResponse.
            NewCustomerModel.convertFromNetworkResponse(it.newCustomer)
        }
    }

    fun updateUserName(userNameRequestModel: UserNameRequestModel): Either<Failure, Boolean> {
        // The response body is discarded, so any successful response becomes true.
        return networkRequest(apiWorker.updateUserName(userNameRequestModel)::execute).map {
            true
        }
    }

    fun updateUserData(updateUserDataRequestModel: UserDataRequestModel): Either<Failure, Map<String, Any>> {
        // The raw response map is passed through without conversion or local storage.
        return networkRequest(apiWorker.updateUserData(updateUserDataRequestModel)::execute)
    }

    fun updateUserEmail(updateUserEmailRequestModel: UserEmailRequestModel): Either<Failure, Map<String, Any>> {
        return networkRequest(apiWorker.updateUserEmail(updateUserEmailRequestModel)::execute)
    }

}
