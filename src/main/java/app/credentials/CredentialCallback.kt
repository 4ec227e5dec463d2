package app.credentials

/**
 * Callback type with a result type and an error type.
 *
 * @param <R> the result type
 * @param <E> the error type
 **/
interface CredentialCallback<in R, in E>
