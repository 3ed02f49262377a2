/*
 * Shows the unidentified-log list in a fragment container, with one floating action button that
 * expands into a small menu of save and info actions. Picking an action swaps the list for a
 * confirmation or info fragment on the back stack, and the back key or main button pops it again.
 * curFrag records which of the three fragments fills the container, and onBackPressed and
 * closeFABMenu branch on it. Whether the menu is open is read from the background overlay's
 * visibility, which animateFABs sets after a delay. showInfo and showConfirmation rebind the main
 * button's click listener, so closing either screen must call defineViews to restore the original
 * listeners.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.eldmandate.eld.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenvirio.trucktax.eld.activity.fragment.UnidentifiedLogConfFragment
import com.zenvirio.trucktax.eld.activity.fragment.UnidentifiedLogFragment
import com.zenvirio.trucktax.eld.activity.fragment.UnidentifiedLogInfoFragment
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.violation.ViolationController

class UnidentifiedLogActivity : BaseFullActivity() {

    lateinit var violationController: ViolationController
    private val className = javaClass.simpleName
    /**
     * fabIcon and fabLabel are parallel arrays: animateFABs reads both with the same index, so
     * entry i of one must belong to entry i of the other, and both must keep the same length and
     * order.
     */
    private val fabIcon =
        intArrayOf(R.id.unidentified_actions_save, R.id.unidentified_actions_info)
    private val fabLabel =
        intArrayOf(R.id.unidentified_actions_save_l, R.id.unidentified_actions_info_l)
    private var unidentifiedLogConfFragment: UnidentifiedLogConfFragment? = null
    private var unidentifiedLogFragment: UnidentifiedLogFragment? = null
    private var unidentifiedLogInfoFragment: UnidentifiedLogInfoFragment? = null
    /**
     * Stays null until the first onResume adds the list fragment; onBackPressed does nothing while
     * it is null.
     */
    private var curFrag: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )

        super.onCreate(savedInstanceState)
        setContentView(com.zenvirio.trucktax.eld.R.layout.activity_unidentified_log)

        hasParent = true
        setTitle(com.zenvirio.trucktax.eld.R.string.unidentified_logs)
        setCurrentActivity(this)

        defineViews()

        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName
        )
    }

    private fun defineViews() {

        mContentView = findViewById(com.zenvirio.trucktax.eld.R.id.content_unidentified_log)

        // Sets the main button's icon with the same call closeFABMenu makes, so a fresh or
        // restored layout starts in the collapsed state.
        updateFABIcon(
            this,
            findViewById(com.zenvirio.trucktax.eld.R.id.unidentified_actions),
            com.zenvirio.trucktax.eld.R.drawable.unidentified_log_action_close,
            true
        )
        // Tapping the main button, or the background overlay below, toggles the menu, so tapping
        // outside an open menu closes it.
        findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions)?.setOnClickListener {
            toggleFABMenu()
        }

        findViewById<ConstraintLayout>(com.zenvirio.trucktax.eld.R.id.unidentified_actions_background)?.setOnClickListener {
            toggleFABMenu()
        }

        // Each action opens its screen and then toggles, which collapses the menu because it was
        // open when the action was tapped. The button and its text label do the same thing.
        findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions_info)?.setOnClickListener {
            showInfo()
            toggleFABMenu()
        }

        findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_actions_info_l)?.setOnClickListener {
            showInfo()
            toggleFABMenu()
        }

        // Both the save button and its label lead to the confirmation screen.
        findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions_save)?.setOnClickListener {
            showConfirmation()
            toggleFABMenu()
        }
        findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_actions_save_l)?.setOnClickListener {
            showConfirmation()
            toggleFABMenu()
        }
    }

    override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName
        )
        super.onResume()
        appController.isCurrentActivityRunning = true

        // The list fragment is fetched once and kept, so later resumes reuse the same instance.
        if (unidentifiedLogFragment == null) {
            unidentifiedLogFragment = UnidentifiedLogFragment.inst
        }

        val fragmentManager = supportFragmentManager
        // The curFrag check means the list fragment is added only on the first resume. Later
        // resumes leave the container's current content alone. commitAllowingStateLoss lets the
        // add go through even after state has been saved, at the cost of possibly losing it.
        if (curFrag == null) {
            curFrag = unidentifiedLogFragment
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(
                com.zenvirio.trucktax.eld.R.id.unidentified_log_fragment,
                unidentifiedLogFragment!!
            ).commitAllowingStateLoss()
        }

        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName
        )
    }

    override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName
        )
        super.onRestart()
        // Repeated here as well as in onCreate, so both values are set again when the activity
        // comes back from the stopped state.
        hasParent = true
        setCurrentActivity(this)
        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName
        )

    }

    override fun onBackPressed() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName
        )
        // From the list, back uses the default behaviour. From the confirmation or info screen, it
        // pops back to the list instead of leaving the activity.
        when (curFrag) {
            is UnidentifiedLogFragment -> {
                super.onBackPressed()
            }
            is UnidentifiedLogConfFragment -> {
                closeConf()
            }
            is UnidentifiedLogInfoFragment -> {
                closeInfo()
            }
        }
        Log.i(
            Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName
        )
    }

    fun showInfo(v: View? = null) {
        if (unidentifiedLogInfoFragment == null)
            unidentifiedLogInfoFragment = UnidentifiedLogInfoFragment.getInst()
        curFrag = unidentifiedLogInfoFragment
        // The main button is hidden while the info screen is shown. Its listener is still rebound
        // below, so if hideFAB(false) shows it again, a tap closes the info screen.
        findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions)?.hide()
        // The back-stack entry is named after the list fragment, and the replaced fragment is
        // tagged with its class name. This needs unidentifiedLogFragment to be set, so onResume
        // must have run first, or the !! throws.
        supportFragmentManager.beginTransaction()
            .addToBackStack(unidentifiedLogFragment!!.className)
            .replace(
                com.zenvirio.trucktax.eld.R.id.unidentified_log_fragment, curFrag!!, curFrag!!.javaClass.simpleName
            ).commit()
        findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions)?.setOnClickListener {
            closeInfo()
        }
    }

    private fun closeInfo() {
        // popBackStack brings the list fragment back. defineViews then restores the original
        // listeners and the collapsed icon that showInfo replaced. Finally curFrag points back at
        // the list.
        supportFragmentManager.popBackStack()
        defineViews()
        curFrag = unidentifiedLogFragment
    }

    private fun closeConf() {
        // Same steps as closeInfo, undoing the listener that showConfirmation bound to the main
        // button.
        supportFragmentManager.popBackStack()
        defineViews()
        curFrag = unidentifiedLogFragment
    }

    /**
     * Handles FAB actions
     */
    private fun toggleFABMenu() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName
        )

        // The overlay's visibility changes only when the delayed post in animateFABs runs. So the
        // state read here lags each toggle by that delay.
        if (findViewById<ConstraintLayout>(com.zenvirio.trucktax.eld.R.id.unidentified_actions_background)?.visibility == View.VISIBLE) {
            closeFABMenu()
        } else {
            openFABMenu()
        }

        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    private fun closeFABMenu() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName
        )
        animateFABs(false)
        // The collapsed icon is not restored while the info screen is showing, where the main
        // button is hidden, or before any fragment is shown.
        if (curFrag != null && curFrag !is UnidentifiedLogInfoFragment) {
            updateFABIcon(
                this,
                findViewById(com.zenvirio.trucktax.eld.R.id.unidentified_actions),
                com.zenvirio.trucktax.eld.R.drawable.unidentified_log_action_close,
                true
            )
        }
        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    private fun openFABMenu() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName
        )
        animateFABs(true)
        // Opening swaps in the animated open drawable, and closeFABMenu restores the close
        // drawable.
        updateFABIcon(
            findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions),
            AnimatedVectorDrawableCompat.create(
                this,
                com.zenvirio.trucktax.eld.R.drawable.unidentified_log_action_open
            )
        )

        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    private fun showConfirmation() {
        if (unidentifiedLogConfFragment == null)
            unidentifiedLogConfFragment = UnidentifiedLogConfFragment.getInst()
        curFrag = unidentifiedLogConfFragment
        // Unlike showInfo, the main button stays visible here, and its click now closes the
        // confirmation screen.
        supportFragmentManager.beginTransaction()
            .addToBackStack(unidentifiedLogConfFragment!!.className)
            .replace(
                com.zenvirio.trucktax.eld.R.id.unidentified_log_fragment, curFrag!!, curFrag!!.javaClass.simpleName
            ).commit()

        findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions)?.setOnClickListener {
            closeConf()
        }
    }

    /**
     * To animate and toggle FAB expand menu items
     */
    private fun animateFABs(tOrF: Boolean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " + methodName + " " + tOrF
        )

        // With two entries and a delay D, opening animates entry 0 at 0 ms and entry 1 at D/2,
        // then shows the overlay at D. For example, D = 300 gives 0, 150 and 300 ms. The division
        // is on Long, so D = 301 still gives 150.
        val fabSubDelayMilli =
            resources.getInteger(com.zenvirio.trucktax.eld.R.integer.unidentified_fab_duration).toLong()

        appController.handler.postDelayed({
            findViewById<ConstraintLayout>(
                com.zenvirio.trucktax.eld.R.id.unidentified_actions_background
            )?.visibility = if (tOrF) View.VISIBLE else View.GONE
        }, fabSubDelayMilli)

        val length = fabIcon.size
        for (i in 0 until length) {
            appController.handler.postDelayed({
                // When closing, the index is reversed so the entries leave in the opposite order
                // from how they arrived. With a size of 2, the post for i = 0 animates entry 1,
                // and the post for i = 1 animates entry 0.
                var y = i
                if (!tOrF) {
                    y = fabIcon.size - y - 1
                }
                // The views are looked up when each post runs rather than when it is scheduled. A
                // missing view is skipped through the safe call.
                findViewById<FloatingActionButton>(fabIcon[y])?.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        if (tOrF) com.zenvirio.trucktax.eld.R.anim.fab_sub_entry else com.zenvirio.trucktax.eld.R.anim.fab_sub_exit
                    )
                )
                // Each label gets its own entry or exit animation, matching the one its button is
                // running.
                findViewById<TextView>(fabLabel[y])?.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        if (tOrF) com.zenvirio.trucktax.eld.R.anim.fab_sub_label_entry else com.zenvirio.trucktax.eld.R.anim.fab_sub_label_exit
                    )
                )
            }, i * fabSubDelayMilli / 2)
        }

        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    /**
     * Shows or hides only the main button. It leaves the menu state and listeners untouched.
     */
    fun hideFAB(hide: Boolean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " + methodName + " " + hide
        )
        if (hide) {
            findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions)?.hide()
        } else {
            findViewById<FloatingActionButton>(com.zenvirio.trucktax.eld.R.id.unidentified_actions)?.show()
        }
        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Adds nothing beyond the superclass behaviour.
        super.onConfigurationChanged(newConfig)
    }

}
