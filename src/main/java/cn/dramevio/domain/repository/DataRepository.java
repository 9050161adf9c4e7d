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
 * itself; others return typed domain entities. Most calls take the ids and filters that the
 * request sends. Some flags are boxed Boolean or Integer, so null is accepted at the type level and
 * its meaning rests with the implementation.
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
     * @param email
     * @param authToken
     * @return
     */
    Observable<Object> authLogin(String email, String authToken);

    /**
     * 获取用户信息
     *
     * @return
     */
    Observable<JSONObject> userInfo(String userId);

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
     * @param userId
     * @return
     */
    Observable<Employee> employeeProfile(String userId);

    /**
     * 获取Secken token
     *
     * @param email
     * @return
     */
    Observable<String> getTelbevoToken(String email);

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
     * @param keyword
     * @param userId
     * @param isShareCustomer
     * @param groupId
     * @param star
     * @param statusId
     * @param page
     * @param paramsInfo
     * @return
     */
    Observable<JSONObject> getCompanyList(String keyword, String userId, boolean isShareCustomer, String groupId, String star, String statusId, int page, Boolean paramsInfo, boolean containsPin);

    /**
     * 获取跟进列表
     *
     * @param companyId
     * @param customerId
     * @param page
     * @param module
     * @param createUserId
     * @param beginTime
     * @param endTime
     * @return
     */
    Observable<JSONObject> getTrailList(String companyId, String customerId, int page, String module, String createUserId, String beginTime, String endTime, boolean paramsInfo);

    /**
     * 获取客户联系人
     *
     * @param customerId
     * @param contentType
     * @return
     */
    Observable<JSONArray> getCustomerContact(String customerId, String contentType);

    /**
     * 获取邮件往来数据
     *
     * @param customerId
     * @param userId
     * @return
     */
    Observable<JSONObject> getCustomerMailList(String customerId, String userId, int page);

    /**
     * 获取EDM数据
     *
     * @param customerId
     * @param userId
     * @return
     */
    Observable<JSONObject> getCustomerEdmList(String customerId, String userId, int page);

    /**
     * 新建备注
     *
     * @param companyId
     * @param customerId
     * @param remark
     * @param fileIds
     * @return
     */
    Observable<Object> postRemark(String companyId, String customerId, String remark, String[] fileIds);

    /**
     * 获取任务详情
     *
     * @param userId
     * @return
     */
    Observable<JSONObject> getTaskDetail(String taskId, String userId);

    /**
     * 获取备注列表
     *
     * @param remarkId
     * @return
     */
    Observable<JSONObject> getRemark(String remarkId);

    /**
     * 获取客户
     *
     * @param customerId
     * @return
     */
    Observable<JSONObject> getCustomer(String customerId);

    /**
     * 获取企业
     *
     * @param companyId
     * @return
     */
    Observable<JSONObject> getCompany(String companyId);

    Observable<JSONObject> getStatistics(String companyId);

    /**
     * 获取创建人列表
     *
     * @param customerId
     * @return
     */
    Observable<JSONArray> getCreateUserList(String customerId);

    /**
     * 获取用户统计任务
     *
     * @return
     */
    Observable<JSONObject> getUserStatistics(String year, String month);

    /**
     * 我的员工时间轴
     *
     * @return
     */
    Observable<JSONObject> getSubordinateTimeLine(String userId, int curPage, int pageSize, String module, String beginTime, String endTime);

    /**
     * 我的员工状态
     *
     * @return
     */
    Observable<JSONObject> subordinateStateInfo(String userId);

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
    Observable<CompanyAddStatistics> CompanyAddStatistics(String date);

    /**
     * 星标联系人统计
     *
     * @return
     */
    Observable<JSONArray> getStarStatistics(String type);

    /**
     * 意见反馈
     *
     * @param email
     * @param content
     * @return
     */
    Observable<Object> feelBack(String email, String content);

    /**
     * Unlike the ranking queries, this takes no parameters and returns typed RankingParams rather
     * than raw JSON.
     */
    Observable<RankingParams> productionRankingListParams();// 产品参数接口

    /**
     * month is a single string here, not a RankingParams object, and each result row arrives
     * typed as a RankingListEntity.
     */
    Observable<List<RankingListEntity>> rankingList(String field, String month);// 排行榜接口

    /**
     * Shares the RankingParams type with the product parameter call, so both parameter sets have
     * the same shape.
     */
    Observable<RankingParams> rankingListParams();// 列表参数接口

    /**
     * selectDate is passed as a string, not a Date. page is a boxed Integer, so the type allows
     * null.
     */
    Observable<ProductionRankingEntity> productionRankingList(String field, String selectDate, boolean order, Integer page);//产品排行榜接口
}
