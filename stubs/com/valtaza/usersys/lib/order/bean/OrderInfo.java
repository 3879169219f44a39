// Stand-in for the sign-in service's order data: only what the app's code uses.
package com.valtaza.usersys.lib.order.bean;

import stark.common.basic.bean.BaseBean;

/**
 * The order that the app server returns for order/addOrder.
 */
public class OrderInfo extends BaseBean {
}
