/*
 * Implements the user repository by asking the store factory for a cloud data store on each call
 * and returning that store's Observable. Only the subordinate list is changed on the way out: it
 * is mapped from data entities to domain beans through the stored mapper. All other methods
 * forward their arguments unchanged and return the store's result type as is.
 */
package cn.dramevio.data.module.user;

import cn.dramevio.data.module.user.datasource.UserDataStoreFactory;
import cn.dramevio.data.module.user.entity.SubordinateEntity;
import cn.dramevio.data.module.user.entity.UserDataMapper;
import cn.dramevio.domain.module.user.bean.Subordinate;
import cn.dramevio.domain.module.user.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class UserDataRepository implements UserRepository {
    private final UserDataStoreFactory userDataStoreFactory;
    /**
     * Package-private rather than private; the anonymous mapper below reads it through the
     * enclosing instance.
     */
    final UserDataMapper dataMapper;
    //transform data-> domain data
    private final Func1<List<SubordinateEntity>, List<Subordinate>> SubordinateMapper = new Func1<List<SubordinateEntity>, List<Subordinate>>() {
        @Override
        public List<Subordinate> call(List<SubordinateEntity> personEntities) {
            // The field initializer that builds this Func1 runs before the constructor body
            // assigns dataMapper. That is fine because call only runs later, when the Observable
            // emits, and by then the constructor has finished.
            return dataMapper.transform(personEntities);
        }
    };

    @Inject
    public UserDataRepository(UserDataStoreFactory dataStoreFactory, UserDataMapper userDataMapper) {
        this.userDataStoreFactory = dataStoreFactory;
        this.dataMapper = userDataMapper;
    }

    //实现UserRepository抽象的方法
    @Override
    public Observable<Object> feelBack(String feedback, String contact) {
        return this.userDataStoreFactory.createCloudDataStore().feelback(feedback,contact);
    }

    @Override
    public Observable<List<Subordinate>> getSubordinate() {
        // The store is requested when this method is called, not at subscription. map applies the
        // mapper to each emitted list, and any error from the store passes through to the
        // subscriber unmapped.
        return this.userDataStoreFactory.createCloudDataStore().getSubordinate().map(SubordinateMapper);
    }

    @Override
    public Observable<JSONObject> getSubordinateTimeLine(String module, int page_no, int curPage, String status, String notify_time, String status_code) {
        // page_no and curPage are both forwarded in this order; their meaning is left to the
        // store.
        return this.userDataStoreFactory.createCloudDataStore().getSubordinateTimeLine(module,page_no,curPage,status,notify_time,status_code);
    }

    @Override
    public Observable<JSONObject> userInfo(String user) {
        return this.userDataStoreFactory.createCloudDataStore().userInfo(user);
    }

    @Override
    public Observable<Object> userLogin(String username, String password) {
        return this.userDataStoreFactory.createCloudDataStore().userLogin(username,password);
    }
}
