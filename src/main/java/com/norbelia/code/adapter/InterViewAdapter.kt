/*
 * Shows interview questions in a RecyclerView. setItems swaps in a new list and clearItems empties
 * it, and both redraw every row. Each row shows the problem, level, language, an optional company
 * tag and the update day. Clicks are forwarded through OnItemClickListener with the row position,
 * the item and the problem text view. The listener has to be set before rows are bound, since
 * binding attaches a click handler only when one exists.
 */
package com.norbelia.code.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.code.R
import com.norbelia.code.bean.InterView
import com.norbelia.total.utils.TimeUtils

class InterViewAdapter : RecyclerView.Adapter<InterViewAdapter.ViewHolder>() {
    private var items = arrayListOf<InterView>()

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * The holder's layout position is read at click time, so the item matches where the row sits
     * now. The listener is non-null here because the click handler is attached only when one was
     * set. The problem text view is passed on as the view.
     */
    private fun handleItemClick(holder: ViewHolder, adapter: InterViewAdapter, view: View) {
        val position = holder.layoutPosition

        adapter.onItemClickListener!!.onItemClick(position, adapter.items[position], holder.problemView)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: InterView, view: View)
    }

    /**
     * 创建RecycleViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_interview, parent, false)
        return ViewHolder(view)
    }

    /**
     * 设置ViewHolder显示内容
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 绑定点击监听
        if (onItemClickListener != null) {
            // Rows bound before setOnItemClickListener is called get no click handler until they
            // are bound again.
            holder.itemView.setOnClickListener {
                handleItemClick(holder, this, it)
            }
        }
        val item = items[position]
        holder.problemView.text = item.problem
        holder.levelView.text = item.level
        holder.languageView.text = item.language
        // An empty or null company hides the tag with GONE so it takes no space. The else branch
        // must set VISIBLE again, because a recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(item.company)) {
            holder.companyView.visibility = View.GONE
        } else {
            holder.companyView.visibility = View.VISIBLE
            holder.companyView.text = item.company
        }
        // Multiplying by 1000 treats update_time as seconds and turns it into a millisecond
        // string, e.g. 1600000000 becomes "1600000000000", which is then formatted to the day
        // only.
        holder.timeView.text =
            TimeUtils.formatTime(
                (item.update_time * 1000).toString(),
                TimeUtils.TimeFormat.ONLY_DAY
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val problemView: TextView = itemView.findViewById(R.id.tv_problem)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val languageView: TextView = itemView.findViewById(R.id.tv_language)
        val levelView: TextView = itemView.findViewById(R.id.tv_level)
        val companyView: TextView = itemView.findViewById(R.id.tv_company)
        override fun toString(): String {
            return super.toString() + " '" + timeView.text + "'"
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * The caller's list is kept itself rather than a copy, so clearItems also empties that same
     * list.
     */
    fun setItems(values: ArrayList<InterView>) {
        items = values
        notifyDataSetChanged()
    }
}
