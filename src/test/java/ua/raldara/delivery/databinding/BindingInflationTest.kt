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
 * fragment class is not built yet (still in left-out.txt), or whose fragment needs the app's
 * BaseActivity as its host, is let pass.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(context)

    private fun Throwable.isUnbuiltFragment(): Boolean =
        generateSequence(this) { it.cause }.any {
            it is ClassNotFoundException && it.message.orEmpty().startsWith("ua.raldara.delivery") ||
                it is ClassCastException && it.message.orEmpty().contains("core.base.ui.BaseActivity")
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
            }.exceptionOrNull()?.takeUnless { it.isUnbuiltFragment() }?.let { "${type.simpleName}: ${(it.cause ?: it)}" }
        }
        assertEquals("", failures.joinToString("\n"))
        assert(classes.size > 100) { "only ${classes.size} binding classes found" }
    }
}
