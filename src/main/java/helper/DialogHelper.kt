package helper

import android.app.Activity

/**
 * Made by com.example.jdrodi.BaseActivity for its screen: holds the activity that the screen's
 * dialogs belong to.
 */
class DialogHelper(val activity: Activity)
