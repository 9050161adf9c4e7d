/*
 * Supplies UserDataStoreFactory instances to dependency injection from a context provider and a
 * config provider. create wraps the two providers, and each get() call reads both providers again
 * and builds a new factory, so nothing is cached here.
 */
package cn.dramevio.data.module.user.datasource;

import android.content.Context;

import cn.dramevio.domain.repository.DataConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreFactory_Factory implements Factory<UserDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DataConfig> dataConfigProvider;

  public UserDataStoreFactory_Factory(
      Provider<Context> contextProvider, Provider<DataConfig> dataConfigProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataConfigProvider != null;
    this.dataConfigProvider = dataConfigProvider;
  }

  public static Factory<UserDataStoreFactory> create(
      Provider<Context> contextProvider, Provider<DataConfig> dataConfigProvider) {
    return new UserDataStoreFactory_Factory(contextProvider, dataConfigProvider);
  }

  @Override
  public UserDataStoreFactory get() {
    return new UserDataStoreFactory(contextProvider.get(), dataConfigProvider.get());
  }
}
