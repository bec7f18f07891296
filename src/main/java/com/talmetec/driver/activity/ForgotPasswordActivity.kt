/*
 * Hosts the forgot-password flow in a navigation host whose graph is set up at runtime. The
 * intent's extras become the graph's start arguments, so the email placed by createIntent under
 * ENTERED_EMAIL reaches the first screen. The toolbar follows the navigation controller for titles
 * and the up arrow, and getRootView exposes the bound layout's root.
 */
package com.talmetec.driver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.talmetec.driver.R
import com.talmetec.driver.databinding.ActivityForgotPasswordBinding

class ForgotPasswordActivity : BaseActivity() {

    companion object {
        const val ENTERED_EMAIL = "entered_email"

        @JvmStatic
        fun createIntent(context: Context, email: String?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra(ENTERED_EMAIL, email)
            }
        }
    }

    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityForgotPasswordBinding>(this, R.layout.activity_forgot_password)
        rootView = binding.root
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val args = intent.extras
        // An empty top-level set means no destination counts as top-level, so the toolbar shows an
        // up arrow even on the start screen. When the controller cannot pop any further, the
        // fallback listener hands up-navigation back to the activity.
        val configuration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()
        // The graph is set here rather than in the layout so that the extras can be passed as the
        // start destination's arguments.
        navController.setGraph(R.navigation.nav_forgot_password, args)
        binding.toolbar.setupWithNavController(
            navController, configuration
        )
    }

    override fun getRootView(): View {
        return rootView
    }
}
