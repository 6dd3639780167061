/*
 * An order sort type picker dialog built on FreePicker. The init block inflates a title header and
 * a cancel/confirm footer and styles the picker, while refreshData supplies the list through a
 * data injector. A requested index is applied at once while the dialog is visible; otherwise it is
 * stored and applied after the view is created. Cancel keeps the index seen at view creation so a
 * reopened instance starts there, and confirm dismisses the dialog before calling
 * confirmSelection.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.view.tools.ViewBackgroundHelper
import com.didi.sdk.foundation.tools.getDimensionPx
import com.didi.sdk.foundation.tools.getResString
import com.didi.sdk.foundation.tools.inflate
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.view.picker.FreePicker
import com.didi.sdk.view.picker.IPickerDataInject
import com.didi.sdk.view.picker.PickerStyle

/**
 * 排序选择弹框
 */
internal class OrderSortTypeDialog(
    private var selectedListener: OnSelectedListener? = null
) : FreePicker<OrderSelectorSortType>(), View.OnClickListener {

    companion object {
        /**
         * Data and listener are attached before show is called, so the picker already has its list
         * when the fragment builds its view.
         */
        fun show(fragmentManager: FragmentManager, data: List<OrderSelectorSortType>, selectedListener: OnSelectedListener): OrderSortTypeDialog {
            val dialog = OrderSortTypeDialog(selectedListener)
            dialog.refreshData(data)
            dialog.show(fragmentManager, "orderRankDialog")
            return dialog
        }
    }

    private val cancelBtn: KfTextView
    private val confirmBtn: KfTextView

    /**
     * Pending index waiting for the view to exist; null means nothing is pending.
     */
    private var initSelectIndex : Int? = null
    /**
     * Index in effect when the view was created; cancel copies it back into initSelectIndex.
     */
    private var tempSelectIndex : Int? = null


    init {
        //titleView
        val headerView: View = R.layout.hh_orderselector_layout_order_sort_type_dialog_header.inflate()
        headerView.findViewById<KfTextView>(R.id.titleView).text = getResString(R.string.hh_orderselector_pls_select_order_rank_type)
        setHeaderView(headerView)

        //cancelBtn confirmBtn
        val bottomView = R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom.inflate()
        cancelBtn = bottomView.findViewById(R.id.cancelBtn)
        cancelBtn.setOnClickListener(this)
        ViewBackgroundHelper.applyBackground(cancelBtn, R.drawable.hh_shape_bg_btn_normal, false, 3)
        confirmBtn = bottomView.findViewById(R.id.confirmBtn)
        confirmBtn.text = confirmBtn.resources?.getString(R.string.confirm)
        confirmBtn.setOnClickListener(this)
        ViewBackgroundHelper.applyBackground(confirmBtn, R.drawable.hh_shape_bg_btn_highlight, false, 3)
        setFooterView(bottomView)

        isCancelable = true

        //style:
        PickerStyle().apply {
            backgroundResId = R.drawable.hh_bg_intercept_dialog
            backgroundColor = 0
            cornerRadius = getDimensionPx(R.dimen._17_5_dp)
            setPickerStyle(this)
        }
    }

    override fun initView() {

        // 修改picker的高度
        val pickerView = contentView.findViewById<View>(R.id.time_picker)
        (pickerView as? ViewGroup?)?.run {
            layoutParams = layoutParams.apply {
                height = getDimensionPx(R.dimen._167_5_dp)
            }
        }
        super.initView()
    }

    fun setSelectListener(listener: OnSelectedListener? = null) {
        selectedListener = listener
    }

    fun refreshData(data: List<OrderSelectorSortType>) {
        // 数据适配提供器
        setPickerData(arrayOf<IPickerDataInject<OrderSelectorSortType>>(object : IPickerDataInject<OrderSelectorSortType> {
            override fun getData(pickedBefore: List<OrderSelectorSortType>?): List<OrderSelectorSortType>? {
                return data
            }
        })) // 刷新picker的数据
    }

    fun setSelection(selectIndex: Int) {
        // Picker views can be driven only while the dialog is shown and not being removed; before
        // that the index is kept for onViewCreated.
        val needSelect = isVisible && !isRemoving
        if (needSelect) {
            // The same index is applied to every column.
            pickerViews?.forEach {
                it.setPickedIndex(selectIndex)
            }
        } else {
            initSelectIndex = selectIndex
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        initSelectIndex?.let {
            tempSelectIndex = it
            // Posting waits until the view is attached and laid out. The pending value is cleared
            // afterwards so it is not applied again on a later view creation.
            view.post {
                setSelection(it)
                initSelectIndex = null
            }
        } ?: kotlin.run {
            // With nothing pending, the first column's current selection becomes the value
            // restored on cancel.
            tempSelectIndex = getSelectedIndexes()[0]
        }
    }

    override fun onClick(btn: View?) {
        when (btn?.id) {
            R.id.confirmBtn -> {
                dismiss()
                confirmSelection()
            }
            R.id.cancelBtn -> {
                // If this instance is shown again, the selection it opened with is restored rather
                // than the one the user scrolled to.
                initSelectIndex = tempSelectIndex
                dismiss()
            }
            else -> {}
        }
    }

    override fun onSelectConfirm(list: MutableList<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only the first column is reported, and both arguments must be non-null and non-empty.
        selectedListener?.onSortTypeSelected(list!![0], columnIndex!![0])
    }

    override fun dismiss() {
        // Dismissal runs only while the fragment is attached and not hidden. Any exception from
        // super.dismiss, such as one thrown after state is saved, is swallowed.
        if (isAdded && !isHidden) {
            runCatching {
                super.dismiss()
            }
        }
    }

    interface OnSelectedListener {
        /**
         * The caller ignores the return value.
         */
        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any?
    }
}
