package networking

import errors.ResultCodeSet
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.CookieManager

/** Test helper: the result codes that the interface names, and a card API client on app.server.url as the app builds it. */
object CardApiClients {
    val resultCodes: ResultCodeSet = Proxy.newProxyInstance(
        ResultCodeSet::class.java.classLoader, arrayOf(ResultCodeSet::class.java),
        InvocationHandler { proxy, method, args -> InvocationHandler.invokeDefault(proxy, method, *(args ?: arrayOf())) },
    ) as ResultCodeSet

    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("app.server.url") + "/")
        .client(OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager())).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CentralCallAdapterFactory(resultCodes))
        .build()
}
