/*
 * A marker interface that adds nothing to AppServerErr and is marked deprecated.
 */
package com.valtaza.usersys.lib.base;

import androidx.annotation.Keep;

import stark.common.basic.appserver.AppServerErr;

@Deprecated
@Keep
public interface Err extends AppServerErr {

}
