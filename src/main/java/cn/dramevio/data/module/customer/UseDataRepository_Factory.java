/*
 * Supplies UseDataRepository instances to Dagger by holding one Provider per constructor argument.
 * Each get asks every provider for a value at that moment and builds a new repository from them,
 * so nothing is cached here.
 */
package cn.dramevio.data.module.customer;

import android.content.Context;

import cn.dramevio.data.module.user.datasource.UserDataStoreFactory;
import cn.dramevio.data.module.user.entity.UserDataMapper;
import cn.dramevio.domain.repository.DataConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseDataRepository_Factory implements Factory<UseDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<UserDataMapper> dataMapperProvider;

  private final Provider<DataConfig> dataConfigProvider;

  public UseDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserDataMapper> dataMapperProvider,
      Provider<DataConfig> dataConfigProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and fails with a NullPointerException on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreFactoryProvider != null;
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
    assert dataConfigProvider != null;
    this.dataConfigProvider = dataConfigProvider;
  }

  @Override
  public UseDataRepository get() {
    // Providers are read in the repository constructor's parameter order: context, data store
    // factory, mapper, config.
    return new UseDataRepository(
        contextProvider.get(),
        dataStoreFactoryProvider.get(),
        dataMapperProvider.get(),
        dataConfigProvider.get());
  }

  /**
   * Returns the instance as the Factory interface, so callers depend only on its get contract.
   */
  public static Factory<UseDataRepository> create(
      Provider<Context> contextProvider,
      Provider<UserDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserDataMapper> dataMapperProvider,
      Provider<DataConfig> dataConfigProvider) {
    return new UseDataRepository_Factory(
        contextProvider, dataStoreFactoryProvider, dataMapperProvider, dataConfigProvider);
  }
}
