/*
 * Defines an open credential option type that adds nothing to CredentialBase.
 */
package app.credentials

open class BasicCredentialOption : CredentialBase()
