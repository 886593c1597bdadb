/*
 * Keeps the force-update JSON string in preferences under one key and parses it back into a
 * ForceUpdateModel with Gson. Returns null when nothing, or only blanks, is stored.
 */
package app.update

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing.ForceUpdateModel

object ForceUpdateStorage {
  @JvmStatic
  fun Context.getForceUpdate(): ForceUpdateModel? {
    val jsonString = PrefsHelper(this).getString("key_force_update", "")
    return if (jsonString.isNullOrEmpty() || jsonString.isBlank()) {
      null
    } else {
      val type = object : TypeToken<ForceUpdateModel>() {}.type
      Gson().fromJson(jsonString, type)
    }
  }

  @JvmStatic
  fun Context.saveForceUpdate(appCenterData: String) {
    PrefsHelper(this).putString("key_force_update", appCenterData)
  }
}
