// Stand-in for the sign-in service's goods data: only what the app's code uses.
package com.valtaza.usersys.lib.goods.bean;

import stark.common.basic.bean.BaseBean;

/**
 * One item of the goods list that the app server returns (goods/getGoodsList).
 */
public class GoodsBean extends BaseBean {
}
