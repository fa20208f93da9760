/*
 * Hosts the device install flow in one full-screen FrameLayout and serves as the FragmentNavigator
 * for its fragments. It starts with InstallMethodFragment. pushFragment stacks screens with slide
 * animations, and resetToFragment clears the stack and shows a new root. Back presses go first to
 * the shown fragment if it is a BackPressInterceptor.
 */
package eu.evrolor.cerebro.install.onkyo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import eu.evrolor.cerebro.install.onkyo.selection.InstallMethodFragment
import eu.evrolor.cerebro.soteria_ai.R

class InstallNewDeviceActivity : AppCompatActivity(), FragmentNavigator {
    /**
     * The container built in onCreate. Navigation calls made before onCreate would throw, because
     * this is lateinit.
     */
    private lateinit var root: View

    /***** FragmentNavigator implementation */
    override fun pushFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        transaction.replace(root.id, fragment)
        // Adding to the back stack lets Back undo this replace and show the previous screen.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun resetToFragment(fragment: Fragment) {
        // Pops every back-stack entry, so the new fragment becomes the only screen and Back then
        // leaves the activity.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(root.id, fragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(root.id)
        // A fragment returning true from handleBackPressed consumes Back. Otherwise, default
        // handling pops the stack or finishes.
        if (currentFragment is BackPressInterceptor && currentFragment.handleBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    /***** Activity Lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val frameLayout = FrameLayout(this)
        // A fixed id lets the fragment manager reattach restored fragments to this container after
        // recreation.
        frameLayout.id = R.id.placeholder
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        root = frameLayout
        setContentView(root)

        // After recreation, the fragment manager restores the earlier fragments, so the first
        // screen is added only on a fresh start.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(root.id, InstallMethodFragment())
            transaction.commit()
        }
    }

}
