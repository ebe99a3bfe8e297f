/*
 * Binds a list of TaskItem to item_task rows, showing name, reward and a status label, and passes
 * row taps to the caller's onClick. The adapter never copies or changes the list; it reads it only
 * by position and size.
 */
package com.pelnelor.app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelor.app.R
import com.pelnelor.app.data.TaskItem

class TaskAdapter(
    private val items: List<TaskItem>,
    private val onClick: (TaskItem) -> Unit
) : RecyclerView.Adapter<TaskAdapter.VH>() {

    /**
     * Looks up the three TextViews once per holder, so rebinding a recycled row skips
     * findViewById.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvTaskName)
        val reward: TextView = view.findViewById(R.id.tvReward)
        val status: TextView = view.findViewById(R.id.tvStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val t = items[position]
        holder.name.text = t.name
        // Two decimals, e.g. 1.5 becomes "+¥1.50". The default locale decides the decimal
        // separator.
        holder.reward.text = "+¥" + "%.2f".format(t.reward)
        holder.status.text = if (t.finished) "已完成" else "去完成"
        // Only the label is disabled; the row listener below is still set, so onClick also fires
        // for finished tasks.
        holder.status.isEnabled = !t.finished
        // Set on every bind, so a recycled row reports the item now at its position.
        holder.itemView.setOnClickListener { onClick(t) }
    }

    override fun getItemCount(): Int = items.size
}
