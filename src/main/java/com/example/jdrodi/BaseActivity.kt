/*
 * Abstract base activity that throttles clicks and, once content is set, runs its setup hooks in a
 * fixed order. onCreate must run first, because it fills mContext from the subclass's getContext
 * and then builds the dialog and spinner helpers from it.
 */
package com.example.jdrodi

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.jdrodi.jprogress.JProgress
import helper.DialogHelper

abstract class BaseActivity : FragmentActivity(), View.OnClickListener {

    lateinit var mContext: Activity
    lateinit var progress: JProgress
    lateinit var dialog: DialogHelper

    private var lastClickTime: Long = 0
    var clickInterval = 1000 //in millisecond

    override fun onClick(view: View) {
        // A click that comes sooner than clickInterval ms after the last accepted one returns
        // early and leaves lastClickTime unchanged. With 1000 ms, a click 600 ms later is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    abstract fun getContext(): Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = getContext()
        dialog = DialogHelper(mContext)
        progress = JProgress.create(mContext, JProgress.Style.SPIN_INDETERMINATE)
    }

    /**
     * Each call reruns toolbar, views, data, then listeners, so listeners are attached after views
     * and data are set up.
     */
    override fun setContentView(layoutID: Int) {
        super.setContentView(layoutID)

        setupToolbar()
        setupViews()
        initData()
        setupListeners()
    }
    abstract fun setupListeners()

    abstract fun initData()

    open fun setupViews() {

    }

    open fun setupToolbar() {

    }
}
