/*
 * Checks how NetworkRepository.networkRequest turns a Retrofit call into an Either, with a local
 * MockWebServer standing in for the GraphQL endpoint. request() queues one canned reply (only when
 * "connected"), builds a repository whose only override is isConnected, and hands it the call's
 * execute. Success must yield Right with the parsed data. Offline, null data and HTTP errors must
 * each map to their own Failure. GraphQL "errors" must surface as ServerErrorWithDescription
 * carrying extensions.code and the message.
 */
package ua.raldara.delivery.core.base.repository

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.BaseResponse

class NetworkRequestTest {

    data class CustomerData(val customer: Map<String, Any>?)

    interface Service {
        @GET("graphql/")
        fun customer(): Call<BaseResponse<CustomerData>>
    }

    /**
     * Started on construction, so each test instance gets its own server on a fresh port; stop()
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val service = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(Service::class.java)

    private fun request(connected: Boolean = true, status: Int = 200, body: String = "{}") : Either<Failure, CustomerData> {
        if (connected) server.enqueue(MockResponse().setResponseCode(status).setBody(body))
        return object : NetworkRepository {
            override fun isConnected() = connected
        }.networkRequest(service.customer()::execute)
    }

    /**
     * Casts to Left and then to ServerErrorWithDescription, so any other outcome fails the test
     * with a ClassCastException instead of comparing values.
     */
    private fun Either<Failure, *>.described() =
        ((this as Either.Left).a as Failure.ServerErrorWithDescription).let { it.code to it.message }

    @After
    fun stop() = server.shutdown()

    @Test
    fun answersAndFailureKinds() {
        assertEquals(Either.Right(CustomerData(mapOf("phone" to "+380501234567"))),
            request(body = """{"data":{"customer":{"phone":"+380501234567"}}}"""))
        assertTrue((request(connected = false) as Either.Left).a is Failure.NetworkConnection)
        // Two requests were made but only the connected one reached the server.
        assertEquals(1, server.requestCount)
        // A body with null data and no errors must be NoDataError, not Right(null).
        assertTrue((request(body = """{"data":null}""") as Either.Left).a is Failure.NoDataError)
        // An HTTP 500 with a non-JSON body must still become ServerError rather than throw.
        assertTrue((request(status = 500, body = "oops") as Either.Left).a is Failure.ServerError)
    }

    @Test
    fun graphQlErrorsCarryMessageAndCode() {
        // The code comes from the body's extensions.code (422), not the HTTP status, which is 200
        // here.
        assertEquals(422 to "Phone is invalid", request(body =
            """{"data":{"customer":null},"errors":[{"message":"Phone is invalid","extensions":{"category":"graphql-input","code":422},"path":["customer"]}]}""").described())
        assertEquals(506 to "The current customer isn't authorized.", request(body =
            """{"data":{"customer":null},"errors":[{"message":"The current customer isn't authorized.","extensions":{"category":"graphql-authorization","code":506},"path":["customer"]}]}""").described())
        // Same mapping when the body has no data key at all.
        assertEquals(422 to "Syntax Error", request(body =
            """{"errors":[{"message":"Syntax Error","extensions":{"category":"graphql","code":422}}]}""").described())
        // An HTTP 404 whose body carries GraphQL errors yields the described failure too, not a
        // plain ServerError.
        assertEquals(404 to "Not found", request(status = 404, body =
            """{"errors":[{"message":"Not found","extensions":{"category":"graphql","code":404}}]}""").described())
    }
}
