package top.garvovio.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * One Retrofit for the app. The application sets [okClient] and [retrofit], then calls [init].
 */
class RetrofitWrapper private constructor() {

    lateinit var okClient: OkHttpClient

    lateinit var retrofit: Retrofit

    /**
     * Rebuilds [retrofit] on [okClient], so every service it creates sends its calls through that
     * client and its interceptors.
     */
    fun init() {
        retrofit = retrofit.newBuilder().client(okClient).build()
    }

    /**
     * Fills each field of target and of its superclasses that carries [InjectApi] with
     * retrofit.create(the field's type).
     */
    fun injectApi(target: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            type.declaredFields.filter { it.isAnnotationPresent(InjectApi::class.java) }.forEach {
                it.isAccessible = true
                it.set(target, retrofit.create(it.type))
            }
            type = type.superclass
        }
    }

    companion object {
        private val wrapper by lazy { RetrofitWrapper() }

        @JvmStatic
        fun getInstance(): RetrofitWrapper = wrapper
    }
}
