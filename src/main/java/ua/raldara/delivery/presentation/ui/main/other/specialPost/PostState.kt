/*
 * Screen state: whether progress shows, and the blog list if loaded.
 */
package ua.raldara.delivery.presentation.ui.main.other.specialPost

import ua.raldara.delivery.presentation.model.blog.BlogModel

data class PostState(val showProgress: Boolean = false,
                     val blogs: List<BlogModel>? = null)
