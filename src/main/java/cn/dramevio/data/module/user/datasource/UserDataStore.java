package cn.dramevio.data.module.user.datasource;

import cn.dramevio.data.module.user.entity.SubordinateEntity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * {@link cn.dramevio.data.module.user.net.UserApi}
 */
public interface UserDataStore {

    /**
     * 获取用户信息
     * @return
     */
    Observable<JSONObject> employerProfile();

    /**
     * 反馈
     * @param email
     * @param content
     * @return
     */
    Observable<Object> feelback(String email, String content);


    /**
     * 获取下属
     * @return
     */
    Observable<List<SubordinateEntity>> getSubordinate();

    /**
     * 获取下属时间轴信息
     * @param user_id
     * @param curPage
     * @param pageSize
     * @param module
     * @param begin
     * @param end
     * @return
     */
    Observable<JSONObject> getSubordinateTimeLine(String user_id, int curPage, int pageSize, String module, String begin, String end);


    /**
     * 获取下属 信息
     * @param memberId（下属 id）
     * @return
     */
    Observable<JSONObject> subordinate(String memberId);

    /**
     * 获取用户信息
     * @param userId
     * @return
     */
    Observable<JSONObject> userInfo(String userId);


    /**
     * 用户登录
     * @param email
     * @param password
     * @return
     */
    Observable<JSONObject> userLogin(String email, String password) ;
}
