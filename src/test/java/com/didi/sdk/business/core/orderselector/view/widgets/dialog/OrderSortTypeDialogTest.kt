/*
 * Shows OrderSortTypeDialog with three sort types and drives its single wheel picker. Confirm
 * reports the picked type and index to the listener and closes the dialog. Cancel closes without
 * reporting, and the selection set before showing stays for the next showing.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSortTypeDialogTest {
    private val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
    private val types = listOf(OrderSelectorSortType(1, "Nearest"), OrderSelectorSortType(2, "Latest"), OrderSelectorSortType(3, "Best fare"))
    private val picks = mutableListOf<Pair<Int, Int>>()
    private val listener = object : OrderSortTypeDialog.OnSelectedListener {
        // Records each pick as a pair of type and index.
        override fun onSortTypeSelected(item: OrderSelectorSortType, index: Int) = picks.add(item.type to index)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks go through the dialog's content view, then the looper idles so the dismissal
     * transaction runs.
     */
    private fun click(dialog: OrderSortTypeDialog, id: Int) {
        dialog.contentView.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun showListsTheSortTypesAndConfirmReportsThePick() {
        val dialog = OrderSortTypeDialog.show(fm, types, listener)
        idle()
        // The dialog must hold exactly one wheel, filled with the names in list order.
        val wheel = dialog.pickerViews!!.single()
        assertArrayEquals(arrayOf("Nearest", "Latest", "Best fare"), wheel.displayedValues)
        assertEquals("Sort orders by", dialog.contentView.findViewById<TextView>(R.id.titleView).text.toString())
        wheel.setPickedIndex(2)
        click(dialog, R.id.confirmBtn)
        // Index 2 is "Best fare", type 3, so the listener receives 3 to 2.
        assertEquals(listOf(3 to 2), picks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancelKeepsTheEarlierSelectionForTheNextShowing() {
        val dialog = OrderSortTypeDialog(listener).apply { refreshData(types) }
        dialog.setSelection(1)
        dialog.show(fm, "sort")
        idle()
        // A selection set before show is applied to the wheel when the dialog opens.
        assertEquals(1, dialog.getSelectedIndexes()[0])
        dialog.pickerViews!!.single().setPickedIndex(2)
        click(dialog, R.id.cancelBtn)
        assertFalse(dialog.isAdded)
        dialog.show(fm, "sort")
        idle()
        // The wheel was moved to 2 before cancel, yet the dialog shows 1 again when reopened, and
        // no pick was reported.
        assertEquals(1, dialog.getSelectedIndexes()[0])
        assertEquals(emptyList<Pair<Int, Int>>(), picks)
    }
}
