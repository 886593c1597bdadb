/*
 * Tests the two update-check paths against a local UpdateServer started by each test. serve()
 * starts the server and records it in the server field. It also writes the server's URL into the
 * "update_base_url" setting through PrefsHelper, so ApiClient builds its Retrofit service against
 * it. UpdateTask instead gets the URL directly as an execute argument. The @After method stops
 * whatever server is still recorded; tests that stop it themselves clear the field first so it is
 * not stopped twice.
 */
package app.update

import android.app.Activity
import android.os.AsyncTask
import android.os.Looper
import app.callback.UpdateCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
            // The setting must be written before ApiClient().getServiceForActivity runs, since
            // that is where the base URL is read.
            PrefsHelper(activity).putString("update_base_url", it.url)
        }

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun retrofitPathReadsThatAnOlderVersionMustUpdate() {
        // Worked case: the server's latest version is 3.0 and the app reports 2.2, so the answer
        // must say an update is needed.
        serve(3.0)
        val response = runBlocking {
            ApiClient().getServiceForActivity(activity).checkVersion(activity.packageName, 2.2).await()
        }
        assertTrue(response.isSuccessful)
        assertTrue(response.body()!!.is_need_to_update)
    }

    @Test
    fun serverDownGivesTheRetrofitPathAnError() {
        // Starting and stopping at once leaves a setting that points at a port nobody listens on.
        serve(3.0).stop()
        server = null
        // Any IOException counts as a pass. fail() throws an AssertionError, which this catch does
        // not take, so a reply from the server still fails the test.
        try {
            runBlocking {
                ApiClient().getServiceForActivity(activity).checkVersion(activity.packageName, 2.2).await()
            }
            fail("no server, no answer")
        } catch (e: java.io.IOException) {
        }
    }

    @Test
    fun serverDownGivesTheTaskPathAFailure() {
        // The URL is kept before stopping because the task is given url + "ApkVersion" plus the
        // package name and version as string parameters.
        val url = serve(3.0).url
        stop()
        server = null
        var failure: String? = null
        UpdateTask(object : UpdateCallback {
            override fun onSuccess(response: String) = fail("no server, no answer: $response")
            override fun onFailure(message: String) { failure = message }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url + "ApkVersion", activity.packageName, "2.2")
        // Polls for at most 10 s of real time. Each 20 ms it idles the main looper so that an
        // onFailure delivered through the main thread can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (failure == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The failure message is compared exactly, so rewording it in UpdateTask breaks this test.
        assertEquals("Couldn't get json from server.", failure)
    }

}
