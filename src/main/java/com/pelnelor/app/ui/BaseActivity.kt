/*
 * The base activity's request runs suspend work on the lifecycle scope, maps business errors to
 * their own message and other exceptions to a network toast, and toggles an optional loading view.
 */
package com.pelnelor.app.ui

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnelor.app.data.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 统一的协程请求壳：自动 loading 切换 + 业务异常 Toast + 网络异常兜底。 */
abstract class BaseActivity : AppCompatActivity() {

    fun request(loading: View? = null, block: suspend () -> Unit): Job {
        // The loading view is shown synchronously before launch, so it appears even before the
        // coroutine starts.
        loading?.visibility = View.VISIBLE
        return lifecycleScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // 协程取消（如页面销毁）是正常控制流，重新抛出，绝不能当普通错误吞掉
                throw e
            } catch (e: ApiClient.BizException) {
                toast(e.message ?: "操作失败")
            } catch (e: Exception) {
                toast("网络异常，请检查网络后重试")
            } finally {
                // This runs on success, error and cancellation, so the loading view is always
                // hidden afterwards.
                loading?.visibility = View.GONE
            }
        }
    }

    fun toast(msg: String) =
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
