package annotation

/**
 * Marks a route method: each value is a url pattern such as `pelnelia://products/:spu?sku=xxx`,
 * where `:name` segments and the query names become the method's [param.RouteParams].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Route(vararg val value: String)
