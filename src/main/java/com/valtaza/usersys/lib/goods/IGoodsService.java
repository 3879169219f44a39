/*
 * Retrofit API with a GET request to goods/getGoodsList, whose wrapped goods list is delivered
 * through an RxJava Observable.
 */
package com.valtaza.usersys.lib.goods;

import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

import stark.common.basic.appserver.AppServerBaseApiRet;

public interface IGoodsService {

    @GET("goods/getGoodsList")
    Observable<AppServerBaseApiRet<List<GoodsBean>>> getGoodsList();

}
