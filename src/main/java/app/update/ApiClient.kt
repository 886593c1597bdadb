package app.update

import android.app.Activity
import android.content.Context
import app.converter.GsonConverterFactory
import app.coroutines.Deferred
import app.http.Field
import app.http.FormUrlEncoded
import app.http.POST
import app.rest.Response
import app.rest.Retrofit
import app.util.StringHelper
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing.ForceUpdateModel
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ApiClient {
  private var httpClient: OkHttpClient
  private lateinit var apiService: UpdateApi

  /**
   * Timeouts are 10 s for the whole call and for connecting, and 50 s each for reads and writes.
   */
  init {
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
     * Sends packageName and versionCode as form fields; Gson parses the response body into
     * ForceUpdateModel.
     */
    @POST("ApkVersion")
    @FormUrlEncoded
    fun checkVersion(
      @Field("packageName") packageName: String,
      @Field("versionCode") versionCode: Double,
    ): Deferred<Response<ForceUpdateModel>>
  }

  /**
   * Builds a new service on every call; apiService holds only the latest one.
   */
  private fun createService(baseUrl: String): UpdateApi {
    val retrofit =
      Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(createHttpClient(createLoggingInterceptor()))
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    apiService = retrofit.create(UpdateApi::class.java)
    return apiService
  }

  fun Context.getBaseUrl(): String {
    // The resource holds the base URL Base64-encoded. Retrofit rejects a base URL that doesn't end
    // with a slash.
    return StringHelper.decodeBase64(getString(R.string.base_url_update))
  }

  fun getServiceForActivity(mContext: Activity): UpdateApi {
    return createService(mContext.getBaseUrl())
  }

  private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    // BODY level logs headers and the full request and response bodies.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    return loggingInterceptor
  }

  private fun createHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
    val client = OkHttpClient.Builder()
    client.addInterceptor(loggingInterceptor)
    return client.build()
  }
}
