// Stand-in for XXPermissions (not served): the obfuscated PermissionFragment inner type that
// com.daltezo.ahead.PermissionRequestHandler takes in its constructor; nothing of it is called.
package com.hjq.permissions;

public class PermissionFragment$Vx {
}
