// Stand-in for XXPermissions' OnPermission (com.hjq.permissions): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    /** quick: a permission was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
