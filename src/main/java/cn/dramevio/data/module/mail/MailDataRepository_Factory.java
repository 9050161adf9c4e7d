/*
 * Dagger factory that builds a new MailDataRepository on each get(), taking the Context and
 * DataConfig from its two providers.
 */
package cn.dramevio.data.module.mail;

import android.content.Context;

import cn.dramevio.domain.repository.DataConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailDataRepository_Factory implements Factory<MailDataRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<DataConfig> configProvider;

  public MailDataRepository_Factory(Provider<Context> contextProvider, Provider<DataConfig> configProvider) {
    // The checks only run when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * Both providers are queried on every call, and a new repository is constructed each time.
   */
  @Override
  public MailDataRepository get() {
    return new MailDataRepository(contextProvider.get(), configProvider.get());
  }

  /**
   * Static creator that is equivalent to calling the constructor with the same two providers.
   */
  public static Factory<MailDataRepository> create(Provider<Context> contextProvider, Provider<DataConfig> configProvider) {
    return new MailDataRepository_Factory(contextProvider, configProvider);
  }
}
