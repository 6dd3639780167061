/*
 * A sort option pairing a server type code with a label that toString returns, for pickers that
 * show items by toString.
 */
package com.didi.sdk.business.core.orderselector.model

/** One way to sort the order list: its [type] for the server and its [name], the picker's label. */
class OrderSelectorSortType(val type: Int, val name: String) {
    override fun toString(): String = name
}
