/*
 * Declares the user operations as rx Observables: login, feedback, user info, the subordinate list
 * and the subordinate timeline. Login and feedback emit plain Object, info and timeline emit
 * JSONObject, and subordinates arrive as a typed List of Subordinate.
 */
package cn.dramevio.domain.module.user.repository;

import cn.dramevio.domain.interactor.module.user.bean.Subordinate;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface UserRepository {

    /**
     * 用户登录
     *
     */
    Observable<Object> userLogin(String email, String password);

    /**
     * 意见反馈
     *
     */
    Observable<Object> feelBack(String email, String content);

    /**
     * 指定用户信息
     *
     */
    Observable<JSONObject> userInfo(String userId);


    /**
     * 管理者下面的人员级别
     *
     */
    Observable<List<Subordinate>> getSubordinate();

    /**
     * 获取下层的动态
     *
     */
    Observable<JSONObject> getSubordinateTimeLine(String user_id, int curPage, int pageSize, String  module, String begin_time, String end_time);
}
