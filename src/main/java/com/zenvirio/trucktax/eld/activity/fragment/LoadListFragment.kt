/*
 * Shows the signed-in user's load sheets in a RecyclerView fed by a LiveData query from
 * LoadSheetDao, and lets the user open, add or close them. onAttach must run before onViewCreated,
 * because it resolves the hosting LoadSheetActivity, the AppController and the DAO that the view
 * setup dereferences. onResume and onPause hand the activity's load callback to the app's load
 * sheet handler and take it away again, so the handler reports to this screen only while it is in
 * the foreground. A second, ListView-based path builds LoadSheetForm rows from the older database
 * handlers, puts started trips before planned and closed ones, and asks the server once for load
 * sheets when the local list is empty.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity
import com.zenvirio.trucktax.eld.adapters.LoadSheetListAdapter
import com.zenvirio.trucktax.eld.adapters.LoadSheetListAdapterV2
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.common.dialog.LoadSheetDialog
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ConsignmentHandler
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet as DbLoadSheet
import com.zenvirio.trucktax.eld.form.LoadSheetForm
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter.AddLoadSheetActivity
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository
import com.zenvirio.trucktax.eld.service.LoginApiNew

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
@WithFragmentBindings
class LoadListFragment : Hilt_LoadListFragment() {
    /**
     * Backs the ListView path used by updateViews and getLoadSheetList; it is created in onAttach,
     * so it exists before any view work.
     */
    internal lateinit var loadSheetAdapter: LoadSheetListAdapter
    /**
     * Backs the RecyclerView and is only assigned in onViewCreated, so showHideList and the Timer
     * task read it only after the view exists.
     */
    private lateinit var loadSheetListAdapterV2: LoadSheetListAdapterV2
    private lateinit var loadSheetDao: LoadSheetDao
    /**
     * Hilt injects this when the fragment attaches; only onMarkAsDoneClick uses it, to push a
     * status change and save the closed sheet.
     */
    @Inject
    lateinit var loadSheetRepository: LoadSheetRepository
    private var mActivity: LoadSheetActivity? = null
    /**
     * Makes an empty local list trigger at most one server pull per fragment instance; nothing
     * here sets it back to false.
     */
    private var pullStatus: Boolean = false
    private val className = javaClass.simpleName
    private var parentView: View? = null
    private var appController: AppController? = null
    /**
     * Holds the query for the current user id; it is assigned in onViewCreated and observed with
     * the view's lifecycle.
     */
    private lateinit var loadSheetEntities: LiveData<List<LoadSheetEntity>>


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        super.onCreate(savedInstanceState)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout params.
        parentView = inflater.inflate(R.layout.fragment_load_list, container, false)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_loadshits).layoutManager = layoutManager
        // The user id is read with a default of 0L, and the !! throws a NullPointerException if
        // appController or its prefManager is null.
        loadSheetEntities =
            loadSheetDao.getAllLoadSheets(appController?.prefManager?.get("user_id", 0L)!!)
        // A row tap opens the editor. The done tap runs in GlobalScope because onMarkAsDoneClick
        // suspends, and that coroutine is not cancelled when the view or fragment is destroyed.
        loadSheetListAdapterV2 =
            LoadSheetListAdapterV2(context, onClick = {
                onClick(it)
            }, onDoneClick = {
                GlobalScope.launch {
                    onMarkAsDoneClick(it)
                }
            }, appController!!)
        requireView().findViewById<RecyclerView>(R.id.rv_loadshits).adapter =
            loadSheetListAdapterV2
        // Bound to viewLifecycleOwner, so updates arrive only while this view exists; each
        // emission replaces the rows shown by the adapter.
        loadSheetEntities.observe(viewLifecycleOwner) {
            Log.e("DEBUG_TAG", "onResume: Called:::: ${it.size}")
            loadSheetListAdapterV2.submitList(it)

            // This observer only ever hides the empty-state text; it never makes it visible again.
            if (it.isNotEmpty()) requireView().findViewById<TextView?>(R.id.load_sheet_no_records)?.visibility = View.GONE

        }

        // Scroll back to the top whenever new load sheets are inserted
        Timer().schedule(object : TimerTask() {
            // Runs once, one second after view creation, on the Timer's own thread. It registers
            // an observer so that each insertion smooth-scrolls to position 0; for example, a new
            // sheet added at the top brings the list back to it.
            override fun run() {
                loadSheetListAdapterV2.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_loadshits).layoutManager as LinearLayoutManager
                        layoutManager.smoothScrollToPosition(requireView().findViewById<RecyclerView>(R.id.rv_loadshits), null, 0)
                    }
                })
            }
        }, 1000)
        // Starts AddLoadSheetActivity with no "id" extra, while onClick passes the tapped entity's
        // id.
        requireView().findViewById<Button>(R.id.load_sheet_add).setOnClickListener {
            startActivity(Intent(activity, AddLoadSheetActivity::class.java))

        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the observer that onViewCreated registered against this view's lifecycle owner.
        loadSheetEntities.removeObservers(viewLifecycleOwner)
    }


    override fun onAttach(context: Context) {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        super.onAttach(context)
        // The cast throws a ClassCastException under any other host, so this fragment can only
        // live inside LoadSheetActivity.
        mActivity = activity as LoadSheetActivity
        appController = mActivity?.application as AppController?
        loadSheetAdapter = LoadSheetListAdapter(appController, getActivity() as Activity?)
        // The DAO is fetched here so that onViewCreated can run its query.
        loadSheetDao = DatabaseService.getInstance(context).loadSheetDao()
        mActivity?.currentPage = 1
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    override fun onDetach() {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        super.onDetach()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    override fun onResume() {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        super.onResume()
        // While resumed, load sheet handler events reach the activity's loadCallBack; onPause
        // clears the link.
        appController?.loadSheetHandler?.callBack = mActivity?.loadCallBack
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    override fun onPause() {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        super.onPause()
        // Cleared so that the handler no longer calls into a paused screen.
        appController?.loadSheetHandler?.callBack = null
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    private fun onClick( loadSheetEntity: LoadSheetEntity) {
        Log.e("TAG", "onClick: loadSheet >>> ")
        val intent = Intent(mActivity, AddLoadSheetActivity::class.java)
        // The entity id goes under the "id" key; the add buttons start the same activity without
        // it.
        intent.putExtra("id", loadSheetEntity.id)
        startActivity(intent)

    }

    /**
     * The remote update runs first with the sheet's current toDate and tripStatus. Only then is
     * the status set to "closed" and the sheet saved through addLoadSheet. A sheet with status
     * "start" is therefore sent as "start" and stored as "closed". Any null among appController,
     * loadSheetId, toDate or tripStatus throws inside the coroutine.
     */
    private suspend fun onMarkAsDoneClick( loadSheet: LoadSheet) {
        Log.e("TAG", "onClick: loadSheet >>> ")
        loadSheetEntities =
            loadSheetDao.getAllLoadSheets(appController?.prefManager?.get("user_id", 0L)!!)

        loadSheetRepository.upDateLoadList(appController!!.prefManager.userId.toInt(),appController!!.prefManager.companyId.toInt(),loadSheet.loadSheetId!!,loadSheet.toDate!!,loadSheet.tripStatus!!)
        loadSheet.tripStatus="closed"
        loadSheetRepository.addLoadSheet(loadSheet)
    }

    /**
     * Wires the legacy adapter into the ListView and shows the progress group, which showHideList
     * hides again straight away. It then installs a row click handler and the add button.
     */
    private fun updateViews() {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        requireView().findViewById<ListView>(R.id.load_sheet_list).adapter =
            loadSheetAdapter
        requireView().findViewById<Group>(R.id.load_sheet_no_records_progress_group).visibility =
            View.VISIBLE
        showHideList()
        requireView().findViewById<ListView>(R.id.load_sheet_list)
            .setOnItemClickListener { parent, view, position, id ->
                Log.d(
                    Common.LOG_TAG,
                    "Clicked List Position: $position"
                )
                // Only rows whose action image is visible react to a tap.
                if (view.findViewById<ImageView>(R.id.load_action_image_view).visibility == View.VISIBLE) {
                    try {
                        // A null result, for example when there is no handler, does nothing. A
                        // true result opens the dialog to close the currently started trip, and
                        // false opens it to start a trip with no sheet passed.
                        val iStatus: Boolean? = appController?.loadSheetHandler?.checkExistTripClosed()
                        val loadSheetDialog = LoadSheetDialog(appController)
                        loadSheetDialog.setDialogCallBack(mActivity?.loadCallBack)
                        if (iStatus != null) {
                            var action: String
                            var loadSheet: DbLoadSheet? = null
                            if (iStatus) {
                                action = "closed"
                                loadSheet = appController?.loadSheetHandler?.getStartedTrip()
                            } else {
                                action = "start"
                            }
                            // The adapter's row id is used as the load sheet id for the dialog.
                            val loadSheetId = parent.getItemIdAtPosition(position)
                            // The dialog is shown only when createLoadSheetDialog reports success.
                            if (loadSheetDialog.createLoadSheetDialog(
                                    loadSheet,
                                    loadSheetId,
                                    action
                                )
                            ) loadSheetDialog.showDialog(loadSheetDialog.loadSheetListDialog)
                        }
                    } catch (e: JSONException) {
                        // A JSON error while building the dialog is logged and the tap is dropped.
                        ErrorLog.mErrorLog(e)
                    }
                }

            }
        requireView().findViewById<Button>(R.id.load_sheet_add).setOnClickListener {
            val intent = Intent(activity, AddLoadSheetActivity::class.java)
            startActivity(intent)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    fun loadSheetToForm(
        loadSheet: DbLoadSheet,
        consignmentList: ArrayList<ConsignmentDetails>?
    ) {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        // Stores on the host activity a form built from the sheet and its consignments; the
        // consignment list may be null.
        mActivity?.loadSheetForm = LoadSheetForm(appController, loadSheet, consignmentList)
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    fun loadLoadSheetFormFromEdit() {
        // Puts a new LoadFormFragment into the holder and records it as current. The commit is
        // applied asynchronously, not before this method returns.
        mActivity?.currentFragment = LoadFormFragment()
        val ft = mActivity?.supportFragmentManager?.beginTransaction()
        ft?.replace(R.id.load_sheet_fragment_holder, mActivity?.currentFragment as LoadFormFragment)
        ft?.commit()
    }


    /**
     * Decides by the RecyclerView adapter's count but toggles the ListView. Calling it before
     * onViewCreated throws, because the adapter is lateinit.
     */
    private fun showHideList() {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        requireView().findViewById<Group?>(R.id.load_sheet_no_records_progress_group)?.visibility = View.GONE
        Log.e("DEBUG", "showHideList: ${loadSheetListAdapterV2.itemCount}")
        if (loadSheetListAdapterV2.itemCount > 0) {

            requireView().findViewById<TextView?>(R.id.load_sheet_no_records)?.visibility = View.GONE
            requireView().findViewById<ListView?>(R.id.load_sheet_list)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView?>(R.id.load_sheet_no_records)?.visibility = View.VISIBLE
            requireView().findViewById<ListView?>(R.id.load_sheet_list)?.visibility = View.GONE
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    fun getLoadSheetList() {
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        // With no handler, an empty list is used, which leads to the server-pull branch.
        val loads = appController?.loadSheetHandler?.getUserLoadList() ?: ArrayList()
        Log.d(
            Common.LOG_TAG,
            "$className Load sheet list: ${loads.size} $pullStatus"
        )
        // Cleared first so that rebuilding does not duplicate rows.
        loadSheetAdapter.loadSheetList.clear()
        if (loads.size > 0) {
            val consignmentHandler = ConsignmentHandler(appController)
            for (loadSheet in reorderList(loads)) {
                loadSheetAdapter.loadSheetList.add(
                    LoadSheetForm(
                        appController,
                        loadSheet,
                        consignmentHandler.getConsignmentByLoad(loadSheet.loadId)
                    )
                )
            }
            showHideList()
        } else {
            // Only the first empty result starts getLoadSheetDetails; later empty results leave
            // the list empty.
            if (!pullStatus) {
                pullStatus = true
                LoginApiNew(appController).getLoadSheetDetails()
            }
        }
        // Runs in both branches, so a list that has been cleared is redrawn as empty.
        loadSheetAdapter.notifyDataSetChanged()
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
    }

    // Started trips first, then planned ones, then closed ones
    private fun reorderList(tempList: ArrayList<DbLoadSheet>): ArrayList<DbLoadSheet> {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        val loadSheets: ArrayList<DbLoadSheet> = ArrayList()
        val startedList: ArrayList<DbLoadSheet> = ArrayList()
        val completeList: ArrayList<DbLoadSheet> = ArrayList()
        val plannedList: ArrayList<DbLoadSheet> = ArrayList()
        for (loadSheet in tempList) {
            // Any tripState other than "start" or "closed", including null, counts as planned.
            // Order inside each group is kept: [closed A, start B, null C, start D] becomes [B, D,
            // C, A].
            when (loadSheet.tripState) {
                "start" -> startedList.add(loadSheet)
                "closed" -> completeList.add(loadSheet)
                else -> plannedList.add(loadSheet)
            }
        }
        loadSheets.addAll(startedList)
        loadSheets.addAll(plannedList)
        loadSheets.addAll(completeList)
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + Thread.currentThread().stackTrace[2].methodName)
        return loadSheets
    }
}
