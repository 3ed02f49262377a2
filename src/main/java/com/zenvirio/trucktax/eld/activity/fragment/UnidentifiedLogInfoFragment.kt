/*
 * Shows an info screen with two collapsible sections, each opened or closed by tapping its header
 * text. onAttach keeps the host activity and application. onCreateView inflates the layout, stores
 * its root in parentView and wires the header clicks through setRules, and every later lookup goes
 * through that root. Toggling the "how" section also reapplies its pictures, switching nine
 * ImageViews to light drawables when the saved theme is LIGHT. A companion object hands out one
 * shared instance, created on first request.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.activity.SettingsActivity
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants

class UnidentifiedLogInfoFragment : Fragment() {

    /**
     * Simple class name, prefixed to every log line this fragment writes.
     */
    private val className = this.javaClass.simpleName
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private var mActivity: BaseFullActivity? = null
    /**
     * Application object, read by updateImagesByTheme for the preference manager; it is not
     * cleared on detach.
     */
    private var appController: AppController? = null
    /**
     * Root of the inflated layout; null before onCreateView and after onDestroyView, so the
     * safe-call lookups in the toggles do nothing then.
     */
    private var parentView: View? = null
    override fun onAttach(context: Context) {
        // Takes a method name from the current thread's stack trace to label the log lines.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
        super.onAttach(context)
        // The unchecked cast throws ClassCastException if the fragment is hosted by any activity
        // that is not a BaseFullActivity.
        mActivity = activity as BaseFullActivity
        appController = mActivity?.application as AppController?
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
        super.onCreate(savedInstanceState)
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_unidentified_log_info, container, false)
        // Must run after parentView is assigned, since setRules finds the header views through it.
        setRules()
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
        return parentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        parentView = null
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    private fun setRules() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " + methodName
        )
        // Each header toggles only its own section; the two sections open and close independently.
        parentView?.findViewById<TextView>(R.id.unidentified_info_what)?.setOnClickListener {
            toggleWhat()
        }
        parentView?.findViewById<TextView>(R.id.unidentified_info_how)?.setOnClickListener {
            toggleHow()
        }

        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    private fun toggleWhat() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " + methodName
        )
        parentView?.findViewById<TextView>(R.id.unidentified_info_what_exp)
            ?.let {
                // Only GONE becomes VISIBLE; any other state, such as VISIBLE or INVISIBLE,
                // becomes GONE, so INVISIBLE followed by two taps ends VISIBLE.
                it.visibility = when {
                    parentView?.findViewById<TextView>(R.id.unidentified_info_what_exp)?.visibility == View.GONE -> View.VISIBLE
                    else -> View.GONE
                }
            }
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    private fun toggleHow() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " + methodName
        )
        parentView?.findViewById<ConstraintLayout>(R.id.unidentified_info_how_exp)
            ?.let {
                // Same rule as toggleWhat: GONE becomes VISIBLE, any other state becomes GONE.
                it.visibility = when {
                    parentView?.findViewById<ConstraintLayout>(R.id.unidentified_info_how_exp)?.visibility == View.GONE -> View.VISIBLE
                    else -> View.GONE
                }
            }
        // Runs on every toggle, collapsing included, so the images are reset each time.
        updateImagesByTheme()
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    private fun updateImagesByTheme() {
        appController?.prefManager?.has("theme")
        // valueOf needs the stored string to match a Themes constant name exactly, or it throws
        // IllegalArgumentException; with no preference manager or a null result, the default
        // theme's name is used.
        val theme_ = SettingsActivity.Themes.valueOf(
            appController?.prefManager?.get(
                "theme",
                Configurations.DEFAULT_THEME.toString()
            ) ?: Configurations.DEFAULT_THEME.toString()
        )
        // Only LIGHT swaps drawables; any other theme leaves the images as they already are,
        // either from the layout or from an earlier LIGHT pass.
        when (theme_) {
            SettingsActivity.Themes.LIGHT -> {
                // Each of the nine image ids must exist in the inflated layout, since the lookups
                // are used without null checks.
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_1_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_icon_img_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_2_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_log_1_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_4_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_log_selected_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_5_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_log_manual_icon_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_6_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_manual_logs_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_7_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_actions_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_9_iv).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.unidentified_preview_light
                    )
                )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_11_iv)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.unidentified_preview_2_light
                        )
                    )
                view!!.findViewById<ImageView>(R.id.unidentified_info_how_exp_12_iv)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.unidentified_confirmation_light
                        )
                    )
            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * Holds the single shared fragment; it lives in the companion, so it outlasts any one host
         * activity.
         */
        private var instance: UnidentifiedLogInfoFragment? = null

        @JvmStatic
        fun getInst() = getInstance()

        @JvmStatic
        private fun getInstance(): UnidentifiedLogInfoFragment {
            if (instance == null) {
                instance = UnidentifiedLogInfoFragment()
            }
            return instance!!
        }
    }
}
