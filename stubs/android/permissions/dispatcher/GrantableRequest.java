/*
 * Stand-in for PermissionsDispatcher's GrantableRequest (not served by the registry): a request
 * held while the user is asked for a permission; grant() carries it out once granted.
 */
package permissions.dispatcher;

public interface GrantableRequest {
    void grant();
}
