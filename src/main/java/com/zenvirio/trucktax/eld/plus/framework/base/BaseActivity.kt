/*
 * Base class for data-binding screens: onCreate applies the stored theme, may lock the screen to
 * portrait, and makes the window full screen with no title before the subclass layout is shown.
 * The binding is lazy, so the layout from getLayoutRes is inflated and set as content only on
 * first access. That first access is the setContentView call at the end of onCreate.
 */
package com.zenvirio.trucktax.eld.plus.framework.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.SettingsActivity

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {


    private lateinit var appController: AppController

    @LayoutRes
    abstract fun getLayoutRes(): Int
    val binding: VB by lazy { DataBindingUtil.setContentView(this, getLayoutRes()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        appController = application as AppController
        // This runs before super.onCreate so the chosen theme is in place before any view is
        // inflated.
        applyTheme(appController, this)
        super.onCreate(savedInstanceState)
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Window features must be requested before content is added. Reading binding adds content,
        // so these requests must stay above the first binding access.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        setContentView(binding.root)
    }

    companion object {
        @JvmStatic
        fun applyTheme(
            appController: AppController,
            activity: AppCompatActivity
        ) {

            try {
                if (appController.prefManager.has("theme")) {
                    val themeStr = appController.prefManager["theme", null]
                    // valueOf throws IllegalArgumentException when the stored name matches no
                    // Themes constant. The catch below then removes the key, so later calls skip
                    // theming until a valid name is stored.
                    val themes = SettingsActivity.Themes.valueOf(themeStr!!)
                    when (themes) {
                        SettingsActivity.Themes.NAVY_BLUE -> {
                            appController.setTheme(R.style.AppTheme)
                            activity.setTheme(R.style.AppTheme_NoActionBar)
                        }

                        SettingsActivity.Themes.LIGHT -> {
                            appController.setTheme(R.style.AppThemeLight)
                            activity.setTheme(R.style.AppThemeLight_NoActionBar)
                        }

                        SettingsActivity.Themes.DARK -> {
                            appController.setTheme(R.style.AppThemeDark)
                            activity.setTheme(R.style.AppThemeDark_NoActionBar)
                        }

                        else -> {}
                    }
                }
            } catch (ex: IllegalArgumentException) {
                appController.prefManager.remove("theme")
            }
        }
    }
}
