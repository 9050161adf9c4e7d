package cn.dramevio.data.module.user.datasource;

import android.content.Context;

import cn.dramevio.data.module.user.net.UserApiImpl;
import cn.dramevio.domain.repository.DataConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the user data stores; the only one is the store backed by the server.
 */
@Singleton
public class UserDataStoreFactory {

    private final Context context;
    private final DataConfig dataConfig;

    @Inject
    public UserDataStoreFactory(Context context, DataConfig dataConfig) {
        this.context = context;
        this.dataConfig = dataConfig;
    }

    public UserDataStore createCloudDataStore() {
        return new CloudUserDataStore(new UserApiImpl(context, dataConfig));
    }
}
