/*
 * Finds every binding class by listing the compiled class directory of AccountFormBinding. It then
 * calls each class's static inflate or inflateInto through reflection, using a themed inflater and
 * a suitable parent. Inflation errors traced to an app class not yet built, a hosted fragment, or
 * a view that needs an AppCompatActivity are printed and skipped. All other errors are gathered
 * into one assertion, and a final count checks that the scan actually inflated many bindings.
 */
package app.ui.binding

import android.view.InflateException
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Inflates the layout of every compiled binding class through the class itself: bind() must find each view. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * A MaterialComponents theme lets views that read theme attributes inflate without an
     * activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.pelnelia.saleapp.R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingFindsAllItsViewsInItsLayout() {
        // The folder holding one known binding's class file is taken as the folder of all of them,
        // so the scan needs class files on disk rather than in a jar.
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/AccountFormBinding.class")!!.toURI()).parentFile
        val failures = mutableListOf<String>()
        var inflated = 0
        // The regex also admits numbered names ending in Binding followed by digits. Sorting keeps
        // the order of failures the same from run to run.
        for (name in dir.list()!!.filter { it.endsWith("Binding.class") || Regex("Binding\\d+\\.class").containsMatchIn(it) }.sorted()) {
            val cls = Class.forName("app.ui.binding." + name.removeSuffix(".class"))
            // A class without a static inflate or inflateInto that takes a LayoutInflater first
            // and has two or three parameters is passed over and not counted.
            val inflate = cls.methods.firstOrNull { Modifier.isStatic(it.modifiers) && it.name in setOf("inflate", "inflateInto") &&
                it.parameterTypes.size in 2..3 && it.parameterTypes[0] == LayoutInflater::class.java } ?: continue
            try {
                if (inflate.parameterTypes.size == 3) {
                    // The three-parameter form gets a throwaway FrameLayout and false, so the view
                    // is inflated with layout params but not attached.
                    inflate.invoke(null, inflater, FrameLayout(context), false)
                } else {
                    val parentType = inflate.parameterTypes[1]
                    // When the two-parameter form asks for a specific parent class, an instance is
                    // built through that class's Context constructor.
                    val parent = if (parentType == ViewGroup::class.java) FrameLayout(context)
                        else parentType.getConstructor(android.content.Context::class.java).newInstance(context)
                    inflate.invoke(null, inflater, parent)
                }
                inflated++
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever inflate threw, so the causes below are searched along
                // the target exception's cause chain.
                val cause = e.targetException
                // An app view class that is still left out of the build cannot be inflated yet.
                val missing = generateSequence(cause as Throwable) { it.cause }.lastOrNull { it is ClassNotFoundException }
                // A layout that hosts a fragment (FragmentContainerView with android:name) inflates only in a FragmentActivity.
                val needsHost = generateSequence(cause as Throwable) { it.cause }.any { it is UnsupportedOperationException && "FragmentActivity" in it.message.orEmpty() }
                // A view that registers for activity results on its screen inflates only in an AppCompatActivity.
                val needsActivity = generateSequence(cause as Throwable) { it.cause }.any { it is ClassCastException && "AppCompatActivity" in it.message.orEmpty() }
                // Only a missing class whose name starts with com.pelnelia. counts as not yet
                // built; a missing class from anywhere else is still a failure.
                if (cause is InflateException && missing != null && missing.message!!.startsWith("com.pelnelia.")) {
                    println("skipped ${cls.simpleName}: ${missing.message} is not built yet")
                } else if (cause is InflateException && needsHost) {
                    println("skipped ${cls.simpleName}: its layout hosts a fragment")
                } else if (cause is InflateException && needsActivity) {
                    println("skipped ${cls.simpleName}: a view of its layout needs its activity")
                } else {
                    failures += "${cls.simpleName}: $cause"
                }
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Requiring more than 100 inflations stops the test from passing when the scan finds few
        // classes or skips most of them.
        assertTrue("only $inflated bindings inflated", inflated > 100)
    }
}
