/*
 * Builds a Retrofit client for the update server's version-check endpoint. getServiceForActivity
 * takes the base URL from the activity and calls createService. createService builds a new
 * Retrofit instance on the shared OkHttp client with a Gson converter and a Deferred call adapter,
 * stores it in apiService and returns it.
 */
package app.update

import android.app.Activity
import android.content.Context
import app.util.getUpdateUrl
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing.ForceUpdateModel
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ApiClient {
  private var httpClient: OkHttpClient
  private lateinit var apiService: UpdateApi

  init {
    // The 10-second call timeout bounds the whole call, so it ends a call before the longer read
    // and write timeouts can.
    httpClient =
      OkHttpClient.Builder()
        .callTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(50, TimeUnit.SECONDS)
        .writeTimeout(50, TimeUnit.SECONDS)
        .build()
  }

  interface UpdateApi {
    /**
     * Sends a form-encoded POST to ApkVersion under the base URL. The caller awaits the Deferred
     * for the parsed response, and versionCode goes out as its Double text, such as 12.0.
     */
    @POST("ApkVersion")
    @FormUrlEncoded
    fun checkVersion(
      @Field("packageName") packageName: String,
      @Field("versionCode") versionCode: Double,
    ): Deferred<Response<ForceUpdateModel>>
  }

  private fun createService(baseUrl: String): UpdateApi {
    val retrofit =
      Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(createHttpClient(createLoggingInterceptor()))
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    // Every call replaces apiService with a new instance.
    apiService = retrofit.create(UpdateApi::class.java)
    return apiService
  }

  fun Context.getBaseUrl(): String {
    // Retrofit rejects a base URL that doesn't end with a slash.
    return getUpdateUrl()
  }

  fun getServiceForActivity(activity: Activity): UpdateApi {
    return createService(activity.getBaseUrl())
  }

  private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    return loggingInterceptor
  }

  private fun createHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
    val client = OkHttpClient.Builder()
    client.addInterceptor(loggingInterceptor)
    return client.build()
  }
}
