package helper

import android.app.Activity

/**
 * The dialogs of a screen built on com.example.jdrodi.BaseActivity, made for the activity that
 * shows them.
 */
class DialogHelper(val activity: Activity)
