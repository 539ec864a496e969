/*
 * Lists orders as rows with name and status, and passes taps on the row and on its confirm,
 * express and detail buttons to callbacks the screen sets. setData swaps in a copy of the list and
 * redraws all rows; each bind ties the four click handlers to that row's position and order.
 */
package com.norbelia.total.adapter.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.GoodsOrder

/**
 * Rows of orders; each listener gets the row's position and order.
 */
class OrderAdapter(private val activity: Activity) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * Starts empty, so no rows show before setData.
     */
    private var items: List<GoodsOrder> = ArrayList()
    /**
     * Each listener is optional; a tap with none set does nothing.
     */
    private var onItemClick: ((Int, GoodsOrder) -> Unit)? = null
    private var onConfirm: ((Int, GoodsOrder) -> Unit)? = null
    private var onExpress: ((Int, GoodsOrder) -> Unit)? = null
    private var onDetail: ((Int, GoodsOrder) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, GoodsOrder) -> Unit) { onItemClick = listener }
    fun setOnConfirmListener(listener: (Int, GoodsOrder) -> Unit) { onConfirm = listener }
    fun setOnExpressListener(listener: (Int, GoodsOrder) -> Unit) { onExpress = listener }
    fun setOnDetailListener(listener: (Int, GoodsOrder) -> Unit) { onDetail = listener }

    fun setData(data: List<GoodsOrder>) {
        // Copies the list but not the orders, so changing an order's status in place shows only
        // after a rebind.
        items = ArrayList(data)
        // Redraws every row, since no finer change is known.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_order, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.goods_name
        // The status number fills the order_status placeholder, e.g. status 3 gives that string
        // with 3 in it.
        holder.status.text = activity.getString(R.string.order_status, item.status)
        // The position is fixed at bind time; it stays right because setData redraws every row.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position, item) }
        holder.confirm.setOnClickListener { onConfirm?.invoke(position, item) }
        holder.express.setOnClickListener { onExpress?.invoke(position, item) }
        holder.detail.setOnClickListener { onDetail?.invoke(position, item) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up the row's views once, when the row is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_goods_name)
        val status: TextView = view.findViewById(R.id.tv_order_status)
        val confirm: View = view.findViewById(R.id.btn_confirm)
        val express: View = view.findViewById(R.id.btn_express)
        val detail: View = view.findViewById(R.id.btn_detail)
    }
}
