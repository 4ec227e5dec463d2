/*
 * Declares an abstract OperationBase subclass with five type parameters and an empty companion
 * object.
 */
package app.base

abstract class CredentialOperation<T1, T2, R2, R1, E1> : OperationBase() {
    companion object {}
}
