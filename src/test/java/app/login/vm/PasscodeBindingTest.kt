/*
 * Binds the login dialog layout to a PasscodePresenter inside a Robolectric activity. It checks
 * two-way binding of the passcode LiveData with the input, and submission from the keyboard's done
 * action. Each test records the presenter's success and failure callbacks in order.
 */
package app.login.vm

import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.generated.DialogLoginBinding
import app.resources.LayoutIds
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasscodeBindingTest {
    // A rebind runs on the next display frame.
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * A fresh list per test, since JUnit creates a new instance for each test method.
     */
    private val results = mutableListOf<String>()

    private fun bound(): Pair<DialogLoginBinding, PasscodePresenter> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<DialogLoginBinding>(activity.layoutInflater, LayoutIds.fragment_dialog_login, null, false)
        activity.setContentView(binding.root)
        val presenter = PasscodePresenter()
        presenter.setView(object : PasscodePresenter.PasscodeView {
            override fun loginSuccess() { results += "success" }
            override fun loginFailed() { results += "failed" }
            override fun bindData(vm: PasscodePresenter) { binding.viewModel = vm }
        })
        // Without a lifecycle owner, LiveData changes would not reach the bound views.
        binding.lifecycleOwner = activity
        presenter.init()
        // Lets the first bind happen before a test reads or writes the input.
        nextFrame()
        return binding to presenter
    }

    /**
     * The input is taken as the root's first child, so the layout must keep it there.
     */
    private val DialogLoginBinding.input get() = (root as ViewGroup).getChildAt(0) as EditText

    @Test
    fun passcodeLiveDataShowsInTheInputAndTypingWritesBack() {
        val (binding, presenter) = bound()
        presenter.passcode.value = "12"
        nextFrame()
        assertEquals("12", binding.input.text.toString())

        // setText runs the binding's text listener at once, so the value is checked without
        // waiting for a frame.
        binding.input.setText("1928")
        assertEquals("1928", presenter.passcode.value)
        // The presenter checks a full-length code as it is typed.
        assertEquals(listOf("success"), results)
    }

    @Test
    fun editorEnterSubmitsToThePresenter() {
        val (binding, _) = bound()
        binding.input.setText("19")
        // With "19" the done action ends in a failed login, and no success is reported before it.
        binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("failed"), results)
    }
}

