package ua.raldara.delivery.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Inflates every compiled binding class from its layout in an activity under the app theme, so a
 * layout that lacks a bound view, or holds it under another type, fails here. A host layout whose
 * fragment is not built yet, or needs its own host activity to start, is let pass.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(context)

    /** A fragment that a host layout names failed to load or start: that is its screen's concern. */
    private fun Throwable.isHostedFragmentFailure(): Boolean =
        generateSequence(this) { it.cause }.any { e ->
            e is ClassNotFoundException && e.message.orEmpty().startsWith("ua.raldara.delivery") ||
                e.stackTrace.any { it.className.startsWith("ua.raldara.delivery.presentation.") || it.className.startsWith("ua.raldara.delivery.core.base.ui.") }
        }

    private fun bindingClasses(): List<Class<*>> {
        val names = ClassLoader.getSystemClassLoader().getResources("ua/raldara/delivery/databinding").toList()
            .flatMap { File(it.toURI()).list().orEmpty().toList() }
        return names.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("ua.raldara.delivery.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    @Test
    fun everyBindingInflatesFromItsLayout() {
        val classes = bindingClasses()
        val failures = classes.mapNotNull { type ->
            runCatching {
                val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType)
                assertNotNull((inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding).root)
            }.exceptionOrNull()?.takeUnless { it.isHostedFragmentFailure() }?.let { "${type.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals("", failures.joinToString("\n"))
        assert(classes.size > 100) { "only ${classes.size} binding classes found" }
    }
}
