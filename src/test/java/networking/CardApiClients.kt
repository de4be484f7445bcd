package networking

import errors.ResultCodeSet
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.api.NetworkModule
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.CookieManager

/** Test helper: the result codes that the interface names, and a card API client built by the app's network module (on app.server.url). */
object CardApiClients {
    val resultCodes: ResultCodeSet = Proxy.newProxyInstance(
        ResultCodeSet::class.java.classLoader, arrayOf(ResultCodeSet::class.java),
        InvocationHandler { proxy, method, args -> InvocationHandler.invokeDefault(proxy, method, *(args ?: arrayOf())) },
    ) as ResultCodeSet

    fun retrofit(): Retrofit = NetworkModule().let {
        it.createRetrofit(OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager())).build(), it.createCentralApiCallAdapterFactory(resultCodes))
    }
}
