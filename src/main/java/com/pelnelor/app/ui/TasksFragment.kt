/*
 * Lists the user's tasks with pull-to-refresh and opens TaskDetailActivity for a tapped task. A
 * local load function runs once when the view is created and again on each swipe. It fetches the
 * tasks, installs a new TaskAdapter, and shows the empty or failure message as needed. The refresh
 * spinner is turned on before the fetch and off in finally, whatever the outcome.
 */
package com.pelnelor.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import kotlinx.coroutines.launch

class TasksFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tasks, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rv = view.findViewById<RecyclerView>(R.id.recycler)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh)
        val empty = view.findViewById<TextView>(R.id.tvEmpty)
        rv.layoutManager = LinearLayoutManager(requireContext())

        fun load() {
            refresh.isRefreshing = true
            // The scope belongs to the view lifecycle, so a pending load is cancelled when the
            // view is destroyed instead of touching stale views.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val list = ApiClient.call { tasks() }
                    // The text is reset on success because an earlier failure may have left the
                    // retry message in this view.
                    empty.text = "暂无任务"
                    empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    // Each extra key matches what TaskDetailActivity reads, and a null link is
                    // passed as an empty string, which that activity treats as nothing to load.
                    rv.adapter = TaskAdapter(list) { task ->
                        startActivity(Intent(requireContext(), TaskDetailActivity::class.java)
                            .putExtra(TaskDetailActivity.EXTRA_TASK_ID, task.id)
                            .putExtra(TaskDetailActivity.EXTRA_TASK_NAME, task.name)
                            .putExtra(TaskDetailActivity.EXTRA_TASK_LINK, task.link ?: "")
                            .putExtra(TaskDetailActivity.EXTRA_STAY, task.staySeconds)
                            .putExtra(TaskDetailActivity.EXTRA_REWARD, task.reward)
                            .putExtra(TaskDetailActivity.EXTRA_FINISHED, task.finished))
                    }
                } catch (e: Exception) {
                    // The previous adapter, if any, stays in place, so old rows remain visible
                    // under the message.
                    empty.text = "加载失败，下拉重试"
                    empty.visibility = View.VISIBLE
                } finally {
                    refresh.isRefreshing = false
                }
            }
        }
        // A swipe reruns the same load, so retrying after a failure uses the same path as the
        // first load.
        refresh.setOnRefreshListener { load() }
        load()
    }
}
