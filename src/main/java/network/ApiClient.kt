/*
 * Builds one Retrofit lazily on the first retrofit() call, with OkHttp timeouts and Moshi JSON
 * conversion. The base URL is read from resources at that moment.
 */
package network

import com.ralberex.calendar.application.AppApplication
import com.ralberex.luckcalendar.R
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求客户端。服务端地址来自资源 R.string.api_base_url。
 */
object ApiClient {
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        // Needs AppApplication.instance set first; Retrofit throws here if the base URL's path
        // does not end in a slash.
        Retrofit.Builder()
            .baseUrl(AppApplication.instance.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }

    fun retrofit(): Retrofit = retrofit
}
