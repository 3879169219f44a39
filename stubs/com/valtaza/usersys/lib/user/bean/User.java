// Stand-in for the sign-in service's user data: only what the app's code uses.
package com.valtaza.usersys.lib.user.bean;

import stark.common.basic.bean.BaseBean;

/**
 * The signed-in user, as the app server returns it.
 */
public class User extends BaseBean {
}
