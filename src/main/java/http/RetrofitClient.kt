/*
 * Holds one OkHttp client and one Retrofit, each built lazily on first use. Every request passes
 * an interceptor that reads the saved auth info when the request is sent, so a login or logout
 * applies to the next call without rebuilding either object.
 */
package http

import app.session.UserSession
import com.blankj.utilcode.util.Utils
import com.velbetia.keeper.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The shared Retrofit: base URL from the api_base_url setting, gson answers, and the saved token
 * sent as "token_type access_token" in the Authorization header.
 */
object RetrofitClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val auth = UserSession.loadAuthInfo()
                // With no saved auth info the request goes out unchanged, without an Authorization
                // header.
                val request = if (auth != null) {
                    chain.request().newBuilder()
                        .header("Authorization", "${auth.token_type} ${auth.access_token}")
                        .build()
                } else {
                    chain.request()
                }
                chain.proceed(request)
            }
            .build()
    }

    /**
     * Exposed as Lazy, so the base URL is read from resources only when a caller first reads
     * retrofit.value.
     */
    val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(Utils.getApp().getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
