/*
 * Dagger factory that builds UserDataRepository from two providers. Each get() pulls a fresh value
 * from both providers and constructs a new repository, so this class itself caches nothing.
 */
package cn.dramevio.data.module.user;

import cn.dramevio.data.module.user.datasource.UserDataStoreFactory;
import cn.dramevio.data.module.user.entity.UserDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
    private final Provider<UserDataStoreFactory> dataStoreFactoryProvider;
    private final Provider<UserDataMapper> dataMapperProvider;

    public UserDataRepository_Factory(Provider<UserDataStoreFactory> dataStoreFactoryProvider, Provider<UserDataMapper> dataMapperProvider) {
        // Java assertions only run when the JVM enables them; otherwise a null provider is stored
        // and fails with a NullPointerException on the first get().
        assert dataStoreFactoryProvider != null;
        this.dataStoreFactoryProvider = dataStoreFactoryProvider;
        assert dataMapperProvider != null;
        this.dataMapperProvider = dataMapperProvider;
    }

    public static Factory<UserDataRepository> create(Provider<UserDataStoreFactory> dataStoreFactoryProvider, Provider<UserDataMapper> dataMapperProvider) {
        return new UserDataRepository_Factory(dataStoreFactoryProvider, dataMapperProvider);
    }

    @Override
    public UserDataRepository get() {
        // Provider values are read here, at each get(), not when the factory is created.
        return new UserDataRepository(dataStoreFactoryProvider.get(), dataMapperProvider.get());
    }
}
