package cn.dramevio.domain.repository;

import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.ProductionRankingEntity;
import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;
import cn.dramevio.domain.entity.statistics.StatisticsOverview;
import cn.dramevio.domain.entity.subordinate.Employee;
import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.entity.user.TokenInfo;
import cn.dramevio.domain.interactor.module.user.bean.Subordinate;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * Data access contract for the app. Every method returns an RxJava Observable, so results and
 * failures reach callers through subscribers rather than as return values or thrown exceptions.
 * Many methods return raw org.json JSONObject or JSONArray values, and the caller reads fields
 * itself; others return typed domain entities. Most calls take a timestamp string first, ahead of
 * the request parameters. Some flags are boxed Boolean or Integer, so null is accepted at the type
 * level and its meaning rests with the implementation.
 */
public interface DataRepository {

    /**
     * Chooses which mailbox getMailList reads: mail the user received, or mail the user sent.
     */
    enum MailType {
        RECEIVE,      //接收到的邮件
        SENDER        //已发送邮件
    }

    /**
     * 第三方登录授权
     *
     * @param provider
     * @param accessToken
     * @return
     */
    Observable<Object> authLogin(String provider, String accessToken);

    /**
     * 获取用户信息
     *
     * @return
     */
    Observable<JSONObject> userInfo(String timestamp);

    /**
     * 获取用户邮箱地址列表
     *
     * @return
     */
    Observable<String> getUserEmail();

    /**
     * 获取邮件列表
     *
     * @param lastTime
     * @param pageSize
     * @param type
     * @return
     */
    Observable<JSONObject> getMailList(String userId, MailType type, Date lastTime, int pageSize, int pageNo, String keyword);

    /**
     * 根据邮件ID获取邮件内容
     *
     * @param userId
     * @param mailId
     * @return
     */
    Observable<JSONObject> getMailContext(String userId, String mailId);

    /**
     * 获取该用户所有的下属
     *
     * @return
     */
    Observable<List<Subordinate>> getSubordinate();

    /**
     * 获取员工资料
     *
     * @param timestamp
     * @return
     */
    Observable<Employee> employeeProfile(String timestamp);

    /**
     * 获取Secken token
     *
     * @param token
     * @return
     */
    Observable<String> getTelbevoToken(String token);

    /**
     * 用户登录
     *
     * @param username
     * @param password
     * @return
     */
    Observable<SecuritySetting> userLogin(String username, String password);

    /**
     * 退出登录
     *
     * @return
     */
    Observable<Object> logout();

    /**
     * 获取两步验证设置状态
     *
     * @return
     */
    Observable<SecuritySetting> userSecuritySetting();

    /**
     * 获取开启声纹验证token
     *
     * @return
     */
    Observable<TokenInfo> userSecurityVoiceInput();

    /**
     * 开启/关闭声纹登录
     *
     * @param isOpen
     * @return
     */
    Observable<SecuritySetting> postSecurityVoiceInput(Boolean isOpen);

    /**
     * 获取开启人脸验证token
     *
     * @return
     */
    Observable<TokenInfo> userSecurityFaceInput();

    /**
     * 开启/关闭人脸登录
     *
     * @param isOpen
     * @return
     */
    Observable<SecuritySetting> postSecurityFaceInput(Boolean isOpen);

    /**
     * 获取企业列表
     *
     * @param timeStamp
     * @param keywd
     * @param token
     * @param type
     * @param order
     * @param desc
     * @param cursor
     * @param limit
     * @return
     */
    Observable<JSONObject> getCompanyList(String timeStamp, String keywd, boolean token, String type, String order, String desc, int cursor, Boolean limit, boolean isNeedEmployee);

    /**
     * 获取跟进列表
     *
     * @param timeStamp
     * @param keywd
     * @param cursor
     * @param type
     * @param order
     * @param desc
     * @param createUserId
     * @return
     */
    Observable<JSONObject> getTrailList(String timeStamp, String keywd, int cursor, String type, String order, String desc, String createUserId, boolean isNeedEmployee);

    /**
     * 获取客户联系人
     *
     * @param timeStamp
     * @param customer_id
     * @return
     */
    Observable<JSONArray> getCustomerContact(String timeStamp, String customer_id);

    /**
     * 获取邮件往来数据
     *
     * @param timeStamp
     * @param customerId
     * @return
     */
    Observable<JSONObject> getCustomerMailList(String timeStamp, String customerId, int customerPage);

    /**
     * 获取EDM数据
     *
     * @param timeStamp
     * @param customerId
     * @return
     */
    Observable<JSONObject> getCustomerEdmList(String timeStamp, String customerId, int customerPage);

    /**
     * 新建备注
     *
     * @param timestamp
     * @param targetId
     * @param remark
     * @param email
     * @return
     */
    Observable<Object> postRemark(String timestamp, String targetId, String remark, String[] email);

    /**
     * 获取任务详情
     *
     * @param targetId
     * @return
     */
    Observable<JSONObject> getTaskDetail(String timestamp, String targetId);

    /**
     * 获取备注列表
     *
     * @param timestamp
     * @return
     */
    Observable<JSONObject> getRemark(String timestamp);

    /**
     * 获取客户
     *
     * @param timestamp
     * @return
     */
    Observable<JSONObject> getCustomer(String timestamp);

    /**
     * 获取企业
     *
     * @param timestamp
     * @return
     */
    Observable<JSONObject> getCompany(String timestamp);

    Observable<JSONObject> getStatistics(String companyId);

    /**
     * 获取创建人列表
     *
     * @param timestamp
     * @return
     */
    Observable<JSONArray> getCreateUserList(String timestamp);

    /**
     * 获取用户统计任务
     *
     * @return
     */
    Observable<JSONObject> getUserStatistics(String timestamp, String lastTime);

    /**
     * 我的员工时间轴
     *
     * @return
     */
    Observable<JSONObject> getSubordinateTimeLine(String timestamp, int start, int limit, String startTime, String dueTime, String id);

    /**
     * 我的员工状态
     *
     * @return
     */
    Observable<JSONObject> subordinateStateInfo(String timestamp);

    /**
     * 统计概览
     *
     * @return
     */
    Observable<StatisticsOverview> statisticsOverview();

    /**
     * 年份统计参数
     *
     * @return
     */
    Observable<List<Param>> statisticsYearParams();

    /**
     * 月份统计参数
     *
     * @return
     */
    Observable<List<Param>> statisticsMouthParams();

    /**
     * PI统计
     *
     * @param month
     * @param page
     * @return
     */
    Observable<StatisticsEntity> statisticsPi(String month, int page);

    /**
     * 所有报价统计
     *
     * @param month
     * @param page
     * @return
     */
    Observable<StatisticsEntity> statisticsQuotation(String month, int page);

    /**
     * 所有订单统计
     *
     * @param month
     * @param page
     * @return
     */
    Observable<StatisticsEntity> statisticsOrder(String month, int page);

    /**
     * EDM统计
     *
     * @param month
     * @param page
     * @return
     */
    Observable<StatisticsEntity> statisticsEdm(String month, int page);

    /**
     * 新增客户数据
     *
     * @return
     */
    Observable<CompanyAddStatistics> CompanyAddStatistics(String timestamp);

    /**
     * 星标联系人统计
     *
     * @return
     */
    Observable<JSONArray> getStarStatistics(String timestamp);

    /**
     * 意见反馈
     *
     * @param timestamp
     * @param content
     * @return
     */
    Observable<Object> feelBack(String timestamp, String content);

    /**
     * Unlike the ranking queries, this takes no timestamp and returns typed RankingParams rather
     * than raw JSON.
     */
    Observable<RankingParams> productionRankingListParams();// 产品参数接口

    /**
     * params is a single string here, not a RankingParams object, and each result row arrives
     * typed as a RankingListEntity.
     */
    Observable<List<RankingListEntity>> rankingList(String timestamp, String params);// 排行榜接口

    /**
     * Shares the RankingParams type with the product parameter call, so both parameter sets have
     * the same shape.
     */
    Observable<RankingParams> rankingListParams();// 列表参数接口

    /**
     * selectDate is passed as a string, not a Date. who is a boxed Integer, so the type allows
     * null.
     */
    Observable<ProductionRankingEntity> productionRankingList(String timestamp, String selectDate, boolean selectedCompany, Integer who);//产品排行榜接口
}
