package app.credentials

/**
 * Base class for credential types.
 */
abstract class CredentialBase {

    /**
     * A named, empty companion gives the class a static-style scope.
     */
    companion object Defaults
}
