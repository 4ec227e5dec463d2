/*
 * Defines an open password option type that adds nothing to CredentialOption.
 */
package app.credentials

open class PasswordCredentialOption : CredentialOption()
