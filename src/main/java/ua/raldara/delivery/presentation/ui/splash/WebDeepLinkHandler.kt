/*
 * Turns a resolved LinkInfoModel into navigation: handle picks a target from the link type, starts
 * the matching screen, and reports whether it started anything. Most types open MainActivity
 * through its getIntent with the whole model attached. WEB_VIEW instead builds a two-screen stack
 * with WebViewActivity above MainActivity. Each instance holds one model and serves only that
 * link.
 */
package ua.raldara.delivery.presentation.ui.splash

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.presentation.model.LinkInfoModel
import ua.raldara.delivery.presentation.model.LinkType
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.webview.WebViewActivity

class WebDeepLinkHandler(private val linkInfo: LinkInfoModel) {

    fun handle(context: Context): Boolean {
        // The when is the return value, so it must cover every LinkType; a new type fails to
        // compile until it gets a branch here.
        return when (linkInfo.type) {
            // These two types start no screen and return false.
            LinkType.UNDEFINED, LinkType.HOME -> false
            LinkType.CUSTOMER -> {
                logUnlimited("===WebDeepLinkHandler->handle->LinkType.CUSTOMER")
                // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TOP reuses
                // an existing MainActivity by finishing the screens above it. Only this branch
                // adds the start_other extra.
                context.startActivity(MainActivity.getIntent(context, linkInfo).apply {
                    putExtra("start_other", true)
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                })
                true
            }
            LinkType.CATEGORY -> {
                context.startActivity(
                    MainActivity.getIntent(context, linkInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                true
            }
            LinkType.COLLECTION -> {
                context.startActivity(
                    MainActivity.getIntent(context, linkInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                true
            }
            LinkType.PRODUCT -> {
                context.startActivity(
                    MainActivity.getIntent(context, linkInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                true
            }
            LinkType.WEB_VIEW -> {
                // The lower intent is a plain MainActivity intent with no link info, so going back
                // from the web view lands on an unparameterised main screen. params travels as the
                // web view's URL key and name as its title.
                TaskStackBuilder.create(context).addNextIntentWithParentStack(
                    Intent(
                        context,
                        MainActivity::class.java
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }).addNextIntent(Intent(
                    context,
                    WebViewActivity::class.java
                ).apply {
                    putExtra(WebViewActivity.URL_KEY, linkInfo.params)
                    putExtra(WebViewActivity.TOOLBAR_TITLE, linkInfo.name)
                }).startActivities()
                true
            }
            LinkType.COLLECTION_CATEGORY -> {
                context.startActivity(
                    MainActivity.getIntent(context, linkInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                true
            }
        }
    }

}
