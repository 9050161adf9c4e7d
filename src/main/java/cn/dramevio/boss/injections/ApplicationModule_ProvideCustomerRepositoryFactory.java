/*
 * Supplies the graph's DataRepository by passing a UseDataRepository from the given provider to
 * the module's provideCustomerRepository method. A null result is rejected with a
 * NullPointerException instead of being handed on. The get method keeps nothing between calls. In
 * DaggerGraph the factory is made through create and wrapped in a ScopedProvider, which is what
 * yields one shared repository.
 */
package cn.dramevio.boss.injections;

import cn.dramevio.data.module.customer.UseDataRepository;
import cn.dramevio.domain.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomerRepositoryFactory implements Factory<DataRepository>  {
  private final ApplicationModule module;
  private final Provider<UseDataRepository> customerDataRepositoryProvider;

  public ApplicationModule_ProvideCustomerRepositoryFactory(ApplicationModule module, Provider<UseDataRepository> customerDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert customerDataRepositoryProvider != null;
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    // Each call asks the provider again, so whether the same UseDataRepository comes back depends
    // on that provider's caching.
    DataRepository provided = module.provideCustomerRepository(customerDataRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataRepository> create(ApplicationModule module, Provider<UseDataRepository> customerDataRepositoryProvider) {
    return new ApplicationModule_ProvideCustomerRepositoryFactory(module, customerDataRepositoryProvider);
  }
}
