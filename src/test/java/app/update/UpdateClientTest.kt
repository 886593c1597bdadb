package app.update

import android.app.Activity
import android.os.AsyncTask
import android.os.Looper
import app.callback.UpdateCallback
import app.update.ForceUpdateStorage.getForceUpdate
import app.update.ForceUpdateStorage.saveForceUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import updateserver.UpdateServer

@RunWith(RobolectricTestRunner::class)
class UpdateClientTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var server: UpdateServer? = null

    /** Starts the local update server on a free port and points the app's setting at it. */
    private fun serve(latestVersion: Double): UpdateServer =
        UpdateServer(latestVersion).start().also {
            server = it
            PrefsHelper(activity).putString("update_base_url", it.url)
        }

    @After
    fun stop() {
        server?.stop()
    }

    /** Runs the AsyncTask path to its callback; returns (succeeded, text). */
    private fun runUpdateTask(): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        val task = UpdateTask(object : UpdateCallback {
            override fun onSuccess(response: String) { result = true to response }
            override fun onFailure(message: String) { result = false to message }
        })
        task.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            PrefsHelper(activity).getString("update_base_url", "") + "ApkVersion",
            activity.packageName, "2.2"
        ).get()
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun retrofitPathReadsThatAnOlderVersionMustUpdate() {
        serve(3.0)
        val response = runBlocking {
            ApiClient().getServiceForActivity(activity).checkVersion(activity.packageName, 2.2).await()
        }
        assertTrue(response.isSuccessful)
        assertTrue(response.body()!!.is_need_to_update)
    }

    @Test
    fun updateTaskPathStoresAnAnswerThatNoUpdateIsNeeded() {
        serve(2.2)
        val (ok, text) = runUpdateTask()
        assertTrue(ok)
        activity.saveForceUpdate(text)
        val model = activity.getForceUpdate()!!
        assertTrue(model.status)
        assertFalse(model.is_need_to_update)
    }

    @Test
    fun serverDownGivesTheErrorPathOnBothClients() {
        serve(3.0).stop()
        server = null
        assertFalse(runUpdateTask().first)
        try {
            runBlocking {
                ApiClient().getServiceForActivity(activity).checkVersion(activity.packageName, 2.2).await()
            }
            fail("no server, no answer")
        } catch (e: java.io.IOException) {
        }
    }

}
