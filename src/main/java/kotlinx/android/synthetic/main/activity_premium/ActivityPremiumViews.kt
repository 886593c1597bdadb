/*
 * Extension properties on Activity that look up premium-screen views by id on every read,
 * uncached. The content view must hold these ids: a missing one fails the non-null return type
 * with NullPointerException, and a view of another class fails the cast.
 */
package kotlinx.android.synthetic.main.activity_premium

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solneno.edge.screen.action.smart.panel.sidebar.R

// The view accessors for layout activity_premium, as the Kotlin Android Extensions plugin made them.

val Activity.constraintMain: ConstraintLayout get() = findViewById(R.id.constraintMain)
val Activity.con_start_trial: ConstraintLayout get() = findViewById(R.id.con_start_trial)
val Activity.iv_sub_close: ImageView get() = findViewById(R.id.iv_sub_close)
val Activity.tv_month_trial: TextView get() = findViewById(R.id.tv_month_trial)
val Activity.tv_free_trial: TextView get() = findViewById(R.id.tv_free_trial)
val Activity.tv_limited: TextView get() = findViewById(R.id.tv_limited)
val Activity.tv_policy: TextView get() = findViewById(R.id.tv_policy)
