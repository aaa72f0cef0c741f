package ua.raldara.delivery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import stubs.backend.BackendServer
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.tools.analytics.Analytics
import ua.raldara.delivery.tools.analytics.AnalyticsTool

/** Starts the stand-in backend once per JVM (test sandboxes share System) on the backend.port property. */
fun startBackend() {
    System.getProperties().computeIfAbsent("backend.server") { BackendServer.start(Integer.getInteger("backend.port", 8089)) }
    if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
        System.getProperties().computeIfAbsent("image.decoder.ready") { decodeOnTestThread() }
    }
}

/** Calls [method] of the JVM's backend by name: a test class with another sandbox (graphics mode, shadows) has its own copy of the class. */
fun backend(method: String, vararg args: Any): Any? =
    System.getProperties()["backend.server"]!!.let { server -> server.javaClass.methods.first { it.name == method }.invoke(server, *args) }

/**
 * Robolectric's native graphics look up their JNI class references (java.nio buffers, FileDescriptor) on the
 * first decode from a file, and abort the JVM ("Class not found: java/nio/FloatBuffer") when that decode runs
 * on an image loader's thread (Coil's). One such decode on the test's thread first sets them up (legacy graphics decode in Java).
 */
private fun decodeOnTestThread(): Boolean {
    val png = File.createTempFile("decode", ".png")
    png.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    ImageDecoder.decodeBitmap(ImageDecoder.createSource(png))
    return png.delete()
}

/**
 * Android's runtime always has a default handler for uncaught exceptions; a plain JVM has none, and
 * Crashlytics (set up with the Application in every Robolectric test) then exits the JVM. Surefire
 * registers this listener (pom.xml), so the handler is there before any Application starts.
 */
class HostExceptionHandler : org.junit.runner.notification.RunListener() {
    override fun testRunStarted(description: org.junit.runner.Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
    }
}

/** The SMS code the backend sent to [phone] (the sign-in's OTP). */
fun smsCode(phone: String): String = backend("smsCode", phone) as String

/** The backend's answer to a GraphQL [query] sent as the app sends it, with [token]'s customer when given. */
fun backendQuery(query: String, token: String?): String {
    val port = backend("port") as Int
    val request = java.net.URL("http://127.0.0.1:$port/graphql?query=" + java.net.URLEncoder.encode(query, "UTF-8")).openConnection()
    token?.takeIf { it.isNotEmpty() }?.let { request.setRequestProperty("Authorization", "Bearer $it") }
    return request.getInputStream().reader().readText()
}

/** The launcher's part: the launch intent of the package, its activity created, started, resumed and shown. */
fun launch(intent: Intent? = null): Activity {
    startBackend()
    val app = RuntimeEnvironment.getApplication()
    val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(start.component!!.className) as Class<Activity>, start).setup().get()
}

/** Runs the main looper while background work and the backend answer; the app activity [activity] starts next (system ones, such as a permission request, pass), or null once it stays. */
fun nextStarted(activity: Activity, settleMs: Long = 3000, timeoutMs: Long = 30000): Intent? {
    val begin = System.currentTimeMillis()
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it }
        val waited = System.currentTimeMillis() - begin
        if (waited > timeoutMs || !activity.isFinishing && waited > settleMs) return null
        Thread.sleep(20)
    }
}

/** Runs the main looper, its clock included (delayed posts, the 1 s navigation setup), while the backend answers; the activity started, if any. */
fun settle(activity: Activity, ms: Long = 1500): Intent? {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** Retries [check] while the screen settles (the backend answers on other threads), up to 15 s. */
fun <T> eventually(activity: Activity, check: () -> T): T {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        try {
            return check()
        } catch (e: Throwable) {
            if (System.currentTimeMillis() > end) throw e
        }
        settle(activity, 200)
    }
}

/**
 * Follows the launcher activity's routing to the first screen that stays. The splash gets 10 s to route, as in
 * MainStartTest: Firebase's crash handler can hold its threads for seconds after an earlier test's app.
 */
fun launchToFirstScreen(): Activity {
    var activity = launch()
    var settleMs = 10000L
    while (true) activity = launch(nextStarted(activity, settleMs).also { settleMs = 3000 } ?: return activity)
}

/** Texts of the visible TextViews under [view], in view-tree order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The events the screens send from now on, as AnalyticsTool hands them on: it gets a recording target after
 * its own (Firebase, AppsFlyer), so an event one of them fails on is not recorded. Call before the launch.
 */
fun recordAnalytics(): List<String> {
    val events = java.util.Collections.synchronizedList(mutableListOf<String>())
    val recorder = object : Analytics {
        override fun purchase(checkoutState: CheckoutState) { events += "purchase" }
        override fun addToCart(product: ProductModel, quantity: Int) { events += "addToCart" }
        override fun removeFromCart(product: ProductModel, quantity: Int) { events += "removeFromCart" }
        override fun beginCheckout(checkoutState: CheckoutState) { events += "beginCheckout" }
        override fun viewItem(product: ProductModel) { events += "viewItem" }
        override fun viewItemList(categoryId: String, listName: String, products: List<ProductModel>) { events += "viewItemList" }
        override fun addPaymentInfo(checkoutState: CheckoutState) { events += "addPaymentInfo" }
        override fun login() { events += "login" }
        override fun signup() { events += "signup" }
    }
    loadKoinModules(module { single { AnalyticsTool(getKoin().scopeRegistry.rootScope.getAll<Analytics>() + recorder) } })
    return events
}
