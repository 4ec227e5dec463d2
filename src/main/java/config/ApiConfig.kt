package config

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R

/**
 * Server and build settings. Each value is read when used: the Java system property
 * `pelnelia.<name>` if set (the start command and the tests set `pelnelia.api.url` to the local stub
 * server), else the resource of the same name in res/values/config.xml.
 */
object ApiConfig {

    /** The shop server's address without trailing slash, e.g. http://127.0.0.1:8080/api. */
    @JvmStatic
    val baseUrl: String
        get() = string("api.url", R.string.api_base_url).trimEnd('/')

    @JvmStatic
    val ENDPOINT: String
        get() = baseUrl

    @JvmStatic
    val S3_BUCKET_NAME: String
        get() = string("s3.bucket.name", R.string.api_s3_bucket_name)

    @JvmStatic
    val S3_IMAGE_FOLDER: String
        get() = string("s3.image.folder", R.string.api_s3_image_folder)

    @JvmStatic
    val COGNITO_IDENTITY_POOL_ID: String
        get() = string("cognito.identity.pool.id", R.string.api_cognito_identity_pool_id)

    @JvmStatic
    val AWS_PROTOCOL: String
        get() = string("aws.protocol", R.string.api_aws_protocol)

    /** Null when no credentials are set. */
    @JvmStatic
    val authUsername: String?
        get() = string("auth.username", R.string.api_auth_username).ifEmpty { null }

    @JvmStatic
    val authPassword: String?
        get() = string("auth.password", R.string.api_auth_password).ifEmpty { null }

    /** Debug builds show server error details and turn on WebView debugging. */
    @JvmStatic
    fun isDebugMode(): Boolean = bool("debug.mode", R.bool.api_debug_mode)

    /** The test environment: test hosts and the Google Pay test environment. */
    @JvmStatic
    fun isTestEnvironment(): Boolean = bool("test.environment", R.bool.api_test_environment)

    @JvmStatic
    fun hasCountryCode(): Boolean = getCountryCode() != null

    @JvmStatic
    fun getCountryCode(): String? = string("country.code", R.string.api_country_code).ifEmpty { null }

    private fun string(name: String, res: Int): String =
        System.getProperty("pelnelia.$name") ?: MyApp.getAppContext().getString(res)

    private fun bool(name: String, res: Int): Boolean =
        System.getProperty("pelnelia.$name")?.toBoolean() ?: MyApp.getAppContext().resources.getBoolean(res)
}
