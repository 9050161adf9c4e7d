/*
 * Dagger factory that builds a new CustomerDataRepository on each get(), using the Context from
 * its provider.
 */
package cn.dramevio.data.module.customer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDataRepository_Factory implements Factory<CustomerDataRepository> {
  private final Provider<Context> contextProvider;

  public CustomerDataRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a fresh repository; this factory does no caching of its own.
   */
  @Override
  public CustomerDataRepository get() {
    return new CustomerDataRepository(contextProvider.get());
  }

  public static Factory<CustomerDataRepository> create(Provider<Context> contextProvider) {
    return new CustomerDataRepository_Factory(contextProvider);
  }
}
