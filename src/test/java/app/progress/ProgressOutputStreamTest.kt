/*
 * Checks that ProgressOutputStream reports written bytes to both a RequestBatch's callbacks and
 * the current request's callback. Before building the stream, the test starts the Facebook SDK. It
 * wires a batch callback and a request callback that each record (current, max) pairs. It gives
 * the stream a tracker map that links the request to its tracker. Writes then go to a
 * ByteArrayOutputStream sink, and the test checks when reports appear and that every byte reaches
 * the sink.
 */
package app.progress

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressOutputStreamTest {

    @Test
    fun writesReachTheBatchAndTheCurrentRequestOnceTheSdkHasStarted() {
        FacebookSdk.setApplicationId("1234567890")
        // The behaviour under test depends on a started SDK; the assertion on the next line fails
        // fast if initialization did not take.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        assertTrue(FacebookSdk.isInitialized())

        val batchReports = mutableListOf<Pair<Long, Long>>()
        val requestReports = mutableListOf<Pair<Long, Long>>()
        val batch = RequestBatch()
        batch.callbacks.add(object : RequestBatch.OnProgressCallback {
            override fun onBatchProgress(batch: RequestBatch, current: Long, max: Long) {
                batchReports.add(current to max)
            }
        })
        val request = GraphRequest()
        request.callback = object : GraphRequest.OnProgressCallback {
            override fun onProgress(current: Long, max: Long) { requestReports.add(current to max) }
            override fun onCompleted(response: GraphResponse) {}
        }
        // The tracker expects 100 bytes, the same as the stream's maximum given below, so 40 + 60
        // written bytes land exactly on that maximum.
        val tracker = ProgressTracker(null, request).apply { addExpectedBytes(100) }
        val sink = ByteArrayOutputStream()
        val stream = ProgressOutputStream(sink, batch, mapOf(request to tracker), 100)
        // Writes are counted against the request set here; its tracker is the one looked up from
        // the map passed to the constructor.
        stream.setCurrentRequest(request)

        // 40 bytes stay under the SDK's threshold and under the maximum: nothing is reported yet
        stream.write(ByteArray(40))
        assertEquals(emptyList<Pair<Long, Long>>(), batchReports)
        assertEquals(emptyList<Pair<Long, Long>>(), requestReports)

        // reaching the maximum reports the full count to both, synchronously (no handler)
        stream.write(ByteArray(60))
        // Closing before the assertions means any report still pending at close would also have
        // been counted in the lists.
        stream.close()
        assertEquals(listOf(100L to 100L), batchReports)
        assertEquals(listOf(100L to 100L), requestReports)
        // Progress reporting must not swallow data: all 100 written bytes reach the underlying
        // sink.
        assertEquals(100, sink.size())
    }
}
