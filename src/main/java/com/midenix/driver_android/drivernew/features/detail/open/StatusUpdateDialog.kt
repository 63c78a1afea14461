/*
 * Shows a bottom sheet of order statuses, lets the driver pick one, and reports the choice to the
 * caller. newInstance stores the language, current sequence, status list and OnSubmit listener in
 * fields. onCreate applies the sheet theme, onCreateDialog opens the sheet expanded, and
 * onViewCreated wires up the list and buttons. onItemClick decides which row may become the
 * adapter's selectedSequence, and the cancel and update buttons pass a sequence back through
 * OnSubmit before dismissing.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.OnItemClickListener
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.ext.translate
import com.midenix.driver_android.drivernew.features.detail.adapter.StatusAdapter

class StatusUpdateDialog : BottomSheetDialogFragment(), OnItemClickListener<OrderStatus> {

    /**
     * Set only through newInstance and not stored in arguments, so a fragment recreated by the
     * system keeps these defaults and a null onSubmit, and closes itself in onCreate.
     */
    private var onSubmit: OnSubmit? = null
    /**
     * This is the current order sequence, and it is compared directly with each item's statusId,
     * so both values must use the same numbering.
     */
    private var sequence: Int = 0
    private var list: List<OrderStatus> = listOf()

    companion object {
        fun newInstance(
            language: String, orderSequence: Int,
            status: List<OrderStatus>, listener: OnSubmit
        ): StatusUpdateDialog {
            return StatusUpdateDialog().apply {
                this.language = language
                list = status
                onSubmit = listener
                sequence = orderSequence
            }
        }
    }

    private var language: String = "ar"
    private val statusAdapter by lazy { StatusAdapter(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Recreated from saved state, the sheet has no statuses or listener to submit to; the
        // status button opens a new one.
        if (onSubmit == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.status_dialog, container, false)
        rootView.translate(language)
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the style set in onCreate, which runs before this method. Starting expanded
        // shows the whole list without a drag.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val manager = LinearLayoutManager(requireActivity())
        statusAdapter.language = language
        // Because the selection starts at the current sequence, pressing update without choosing a
        // row submits the unchanged sequence with isUpdate true.
        statusAdapter.selectedSequence = sequence
        val recyclerActions = requireView().findViewById<RecyclerView>(R.id.recyclerList)
        recyclerActions.layoutManager = manager
        // The adapter is attached in a later message on the view's queue. The click listener is
        // set in the same block, so rows only exist once it is in place.
        recyclerActions.post {
            recyclerActions.adapter = statusAdapter
            statusAdapter.itemClickListener = this
        }
        statusAdapter.submitList(list)

        requireView().findViewById<TextView>(R.id.cancelUpdate).setOnClickListener {
            // Cancel reports the original sequence with isUpdate false. With a null listener it
            // only dismisses.
            onSubmit?.onSubmit(sequence, false)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.updateNow).setOnClickListener {
            onSubmit?.onSubmit(statusAdapter.selectedSequence, true)
            dismiss()
        }
    }

    // Only the current status, the next one (or 7 while below 7) and the previous one can be selected
    override fun onItemClick(v: View, item: OrderStatus, position: Int) {
        // Below DELIVERY_IN_PROGRESS, the only forward step is that status itself, skipping any
        // statuses in between; for example, sequence 3 allows statusIds 2, 3 and that status's
        // value. At or past it, the next step is sequence + 1, so sequence 8 there allows 7, 8 and
        // 9.
        val isNext = if(sequence < OrderStatusType.DELIVERY_IN_PROGRESS.value) item.statusId == OrderStatusType.DELIVERY_IN_PROGRESS.value else sequence + 1 == item.statusId
        val isPrevious = sequence > item.statusId && sequence - 1 == item.statusId
        if(sequence == item.statusId || isPrevious || isNext) {
            statusAdapter.selectedSequence = item.statusId
            // Every row is rebound so it redraws against the new selectedSequence. A click on a
            // disallowed row leaves the selection unchanged.
            statusAdapter.notifyDataSetChanged()
        }
    }

    interface OnSubmit {
        fun onSubmit(orderSequence: Int, isUpdate: Boolean)
    }
}
