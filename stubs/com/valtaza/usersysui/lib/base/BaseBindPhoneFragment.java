// Stand-in for the sign-in service's screens: only what the app's code calls.
package com.valtaza.usersysui.lib.base;

/**
 * Base of the user-system page that binds a phone number to the signed-in user, with a code sent to the
 * phone number; a subclass gives its layout and views.
 */
public abstract class BaseBindPhoneFragment extends BasePhoneCodeFragment {
}
