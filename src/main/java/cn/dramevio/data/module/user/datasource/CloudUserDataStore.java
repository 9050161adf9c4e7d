/*
 * Implements UserDataStore by handing every call, with its arguments unchanged, to the UserApi
 * given in the constructor and returning that API's Observable as it is. Request timing, emitted
 * values and errors are therefore exactly those of the API. No state is kept apart from the API
 * reference, and nothing is added in the way of caching, mapping or thread scheduling.
 */
package cn.dramevio.data.module.user.datasource;

import cn.dramevio.data.module.user.entity.SubordinateEntity;
import cn.dramevio.data.module.user.net.UserApi;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class CloudUserDataStore implements UserDataStore {

    /**
     * Set once in the constructor and never checked for null, so a null API only fails when the
     * first method is called.
     */
    private final UserApi restApi;

    public CloudUserDataStore(UserApi restApi) {
        this.restApi = restApi;
    }


    @Override
    public Observable<JSONObject> employerProfile() {
        return restApi.employerProfile();
    }

    @Override
    public Observable<Object> feelback(String email, String content) {
        return restApi.feelback(email, content);
    }

    @Override
    public Observable<List<SubordinateEntity>> getSubordinate() {
        return restApi.getSubordinate();
    }

    @Override
    public Observable<JSONObject> getSubordinateTimeLine(String user_id, int curPage, int pageSize, String module, String begin, String end) {
        return restApi.getSubordinateTimeLine(user_id, curPage, pageSize, module, begin, end);
    }

    @Override
    public Observable<JSONObject> subordinate(String memberId) {
        return restApi.subordinate(memberId);
    }

    @Override
    public Observable<JSONObject> userInfo(String userId) {
        return restApi.userInfo(userId);
    }


    @Override
    public Observable<JSONObject> userLogin(String email, String password) {
        return restApi.userLogin(email, password);
    }
}
