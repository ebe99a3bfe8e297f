/*
 * Hosts three tabs behind a bottom navigation bar by swapping one of three fragments into a single
 * container. Each fragment is built the first time its tab is chosen and is reused after that.
 */
package com.pelnelor.app.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnelor.app.R

class MainActivity : BaseActivity() {

    /**
     * lazy creates the fragment on first access, so each replace call gets the same instance.
     */
    private val tasksFragment by lazy { TasksFragment() }
    private val drawFragment by lazy { DrawFragment() }
    private val mineFragment by lazy { MineFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val nav = findViewById<BottomNavigationView>(R.id.bottomNav)
        nav.inflateMenu(R.menu.bottom_nav)
        nav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_tasks -> switchTo(tasksFragment)
                R.id.nav_draw -> switchTo(drawFragment)
                R.id.nav_mine -> switchTo(mineFragment)
            }
            // Returning true marks the tapped item as selected, even for an id not matched above.
            true
        }
        // Only on a fresh start; after recreation the fragment manager restores the container
        // itself.
        if (savedInstanceState == null) switchTo(tasksFragment)
    }

    private fun switchTo(f: Fragment) {
        // replace removes whatever fragment is in the container. commitAllowingStateLoss lets the
        // commit run after state is saved, but then the change may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, f).commitAllowingStateLoss()
    }
}
