/*
 * Shows the account page: each time the fragment resumes it fetches the profile and fills in the
 * nickname, phone, balance and invite code, and its rows open the wallet, team, real-name,
 * reward-rules and settings screens. The fetch runs in the view's lifecycle scope, so it belongs
 * to the current view. Any failure, whether in the request or in binding the fields, is swallowed,
 * and the fields keep whatever text they had.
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
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import kotlinx.coroutines.launch

/** 我的页：展示用户信息与功能入口 */
class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the values, such as the balance, when the user
        // returns from a screen opened here.
        loadProfile()
    }

    private fun loadProfile() {
        // The view is null before it is created or after it is destroyed; in that case nothing is
        // fetched.
        val root = view ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the request ends the coroutine quietly, so the fields keep their
            // previous values.
            val p = try { ApiClient.call { profile() } } catch (_: Exception) { return@launch }
            try {
                root.run {
                    findViewById<TextView>(R.id.tvNickname).text = p.nickname
                    findViewById<TextView>(R.id.tvPhone).text = p.phone
                    // The balance is shown with two decimals after the ¥ sign, so 12.5 becomes
                    // ¥12.50.
                    findViewById<TextView>(R.id.tvBalance).text = String.format("¥%.2f", p.balance)
                    findViewById<TextView>(R.id.tvInviteCode).text = "邀请码：${p.inviteCode}"
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached once per created view. Only the reward-rules row passes extras,
        // which are the document code and the screen title.
        view.findViewById<View>(R.id.rowWallet).setOnClickListener {
            startActivity(Intent(requireContext(), WalletActivity::class.java))
        }
        view.findViewById<View>(R.id.rowTeam).setOnClickListener {
            startActivity(Intent(requireContext(), TeamActivity::class.java))
        }
        view.findViewById<View>(R.id.rowRealName).setOnClickListener {
            startActivity(Intent(requireContext(), RealNameActivity::class.java))
        }
        view.findViewById<View>(R.id.rowAgreement).setOnClickListener {
            startActivity(Intent(requireContext(), AgreementActivity::class.java)
                .putExtra(AgreementActivity.EXTRA_CODE, "REWARD_RULES")
                .putExtra(AgreementActivity.EXTRA_TITLE, "奖励规则"))
        }
        view.findViewById<View>(R.id.rowSettings).setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }
}
