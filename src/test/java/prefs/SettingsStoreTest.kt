package prefs

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsWhatIsPutAndTellsTheListener() {
        val changed = ArrayList<String?>()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> changed.add(key) }
        context.getSharedPreferences(SettingsStore.getPrefName(), 0)
            .registerOnSharedPreferenceChangeListener(listener)

        SettingsStore.putInt(context, "column", 3)
        SettingsStore.putBoolean(context, "doubletap", true)
        SettingsStore.putString(context, "apps", "true")
        SettingsStore.putFloat(context, "density", 2f)

        assertEquals(3, SettingsStore.getInt(context, "column", 2))
        assertTrue(SettingsStore.getBoolean(context, "doubletap"))
        assertEquals("true", SettingsStore.getString(context, "apps", "false"))
        assertEquals(listOf("column", "doubletap", "apps", "density"), changed)
    }

    @Test
    fun absentKeysGiveTheDefaults() {
        assertEquals(2, SettingsStore.getIntOrDefault(context, "shape", 2))
        assertEquals(0, SettingsStore.getInt(context, SettingsStore.subsCountKey()))
        assertFalse(SettingsStore.hasKey(context, "background_image"))
        assertEquals(null, SettingsStore.getSavedString(context, "background_image"))
        assertEquals("99", SettingsStore.getString(context, "opacity", "99"))
    }
}
