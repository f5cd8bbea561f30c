package top.garvovio.http

/**
 * Marks a field that [RetrofitWrapper.injectApi] fills with the Retrofit service of the field's type.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectApi
