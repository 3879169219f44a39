/*
 * Retrofit API that posts a caller-built request body to order/addOrder and delivers the returned
 * order info, wrapped in the server result type, through an RxJava Observable.
 */
package com.valtaza.usersys.lib.order;

import com.valtaza.usersys.lib.order.bean.OrderInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import stark.common.basic.appserver.AppServerBaseApiRet;

public interface IOrderService {

    @POST("order/addOrder")
    Observable<AppServerBaseApiRet<OrderInfo>> addOrder(@Body RequestBody body);

}
