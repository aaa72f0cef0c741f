/*
 * Turns a request model into a GraphQL argument fragment and merges it into a query template. The
 * model is serialized with Gson, its outer braces are stripped and its quoted keys are unquoted.
 * build() then fills the template through String.format and wraps the text in a map under "query".
 * Without a model, a %s in the template becomes "null".
 */
package ua.raldara.delivery.data.network.graph_ql

import com.google.gson.Gson

class GraphQlRequestBuilder(
    private var requestBody: String? = null,
    private var request : String = ""
) {

    companion object {
        /**
         * Matches a quoted run without quotes or colons that is followed by a colon, and group 2
         * is the bare key, so "id":5 becomes id:5.
         */
        private val JSON_KEY_REGEX = Regex("(\")([^\":]*)(\")(?=\\s*:)", RegexOption.MULTILINE)

        // Serializes the model to JSON, drops the outer braces and unquotes the keys
        private fun <T> convertToRequestString(requestBody : T) : String {
            val string = Gson().toJson(requestBody)
                .toString()

            return unwrapCurlyBraces(string).replace(JSON_KEY_REGEX) {
                it.groups[2]!!.value
            }
        }

        private fun unwrapCurlyBraces(source: String): String {
            return source
                .removePrefix("{")
                .removeSuffix("}")
        }

        fun <T> createBuilder(
            requestBody: T,
            requestString : String
        ) : GraphQlRequestBuilder = GraphQlRequestBuilder(
            convertToRequestString(requestBody),
            requestString
        )

        fun createBuilder(requestString: String) : GraphQlRequestBuilder = GraphQlRequestBuilder(
            request = requestString
        )

        fun createBuilder() : GraphQlRequestBuilder = GraphQlRequestBuilder()
    }

    fun <T> setRequestModel(requestBody: T) : GraphQlRequestBuilder {
        this.requestBody = convertToRequestString(requestBody)
        return this
    }

    fun setRequest(request : String) : GraphQlRequestBuilder {
        this.request = request
        return this
    }

    fun build() = mapOf(
        "query" to String.format(
            request,
            requestBody
        )
    )
}
