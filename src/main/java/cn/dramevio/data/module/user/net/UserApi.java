package cn.dramevio.data.module.user.net;

import cn.dramevio.data.module.user.entity.SubordinateEntity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface UserApi {

    /**
     * 获取企业信息
     */
    String API_URL_EMPLOYEE_PROFILE = "v1/userRead/profile";

    /**
     * 反馈
     */
    String API_URL_FEEL_BACK = "v1/help/feedBack";


    /**
     * 获取下属
     */
    String API_URL_GET_SUBORDINATES = "v1/UserRead/GetManageableList";


    /**
     * 获取下属时间轴信息
     */
    String API_URL_SUBORDINATES_TIMELINE = "v1/subordinate/timeline";

    /**
     * 获取下属 信息  userInfo subordinate(memberId)
     */
    String API_URL_SUBORDINATE_INFO = "v1/subordinateRead/profile";

    /**
     * 获取用户信息
     */
    String API_URL_USERINFO = "v1/manageRead/userInfo";


    /**
     * 用户登录
     */
    String API_URL_USER_LOGIN = "v2/userRead/login";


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
