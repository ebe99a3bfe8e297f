/*
 * Runs a lucky-draw screen: when the view is created it loads recent jackpot winners into a text
 * view, and each tap on the button spins the wheel image while requesting a draw from the server.
 * Both requests run in the view lifecycle scope, and the drawing flag keeps taps from overlapping.
 */
package com.pelnelor.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import kotlinx.coroutines.launch

class DrawFragment : Fragment() {
    /**
     * Set on tap and cleared only in the draw coroutine's finally block, so a second tap during a
     * pending request is ignored.
     */
    private var drawing = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_draw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wheel = view.findViewById<ImageView>(R.id.ivWheel)
        val btn = view.findViewById<Button>(R.id.btnDraw)
        val tvResult = view.findViewById<TextView>(R.id.tvResult)
        val tvJackpot = view.findViewById<TextView>(R.id.tvJackpot)

        // Any failure here is swallowed, so the jackpot text keeps whatever the layout set.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val jp = ApiClient.call { jackpot() }
                // Lists at most ten winners, one per line.
                tvJackpot.text = if (jp.isEmpty()) "暂无中奖记录" else jp.take(10).joinToString("\n") {
                    "恭喜 ${it.phone} 抽中 ¥%.2f".format(it.amount)
                }
            } catch (_: Exception) {}
        }

        btn.setOnClickListener {
            if (drawing) return@setOnClickListener
            drawing = true
            // 1440 + 405 = 1845 degrees, which is five full turns plus 45, pivoting on the image
            // centre.
            val anim = RotateAnimation(0f, 1440f + 405f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 3000
                interpolator = AccelerateDecelerateInterpolator()
            }
            wheel.startAnimation(anim)

            // Runs alongside the three-second spin, so the result text can appear before the wheel
            // stops.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val d = ApiClient.call { draw() }
                    tvResult.text = "恭喜抽中 ¥%.2f，已存入余额".format(d.amount)
                } catch (e: ApiClient.BizException) {
                    tvResult.text = e.message
                } catch (e: Exception) {
                    tvResult.text = "网络异常，请重试"
                } finally {
                    // Runs on success and on every caught failure, so the button is usable again.
                    drawing = false
                }
            }
        }
    }
}
