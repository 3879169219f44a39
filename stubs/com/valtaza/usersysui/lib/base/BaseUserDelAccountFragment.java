// Stand-in for the sign-in service's screens: only what the app's code calls.
package com.valtaza.usersysui.lib.base;

/**
 * Base of the user-system page that deletes the signed-in user's account, with a code sent to the
 * phone number; a subclass gives its layout and views.
 */
public abstract class BaseUserDelAccountFragment extends BasePhoneCodeFragment {
}
