/*
 * Loads the special blog posts through networkRequest and converts each entry of the response's
 * blogPostList to a BlogModel, keeping the server's order.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.blog.BlogModel

class BlogsRepository(val networkHandler: NetworkHandler, val apiWorker: ApiWorker) : NetworkRepository {
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Conversion runs only on success, and a Failure is returned as it is.
     */
    fun getPosts(): Either<Failure, List<BlogModel>> = networkRequest(apiWorker.getSpecialPosts()::execute)
            .map { response -> response.blogPostList.map(BlogModel.Companion::convertFromNetworkResponse) }
}
