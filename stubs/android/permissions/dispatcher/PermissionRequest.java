/*
 * Stand-in for PermissionsDispatcher's PermissionRequest (not served by the registry): a request
 * held while the user is asked for a permission; proceed() continues it once granted.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();
}
