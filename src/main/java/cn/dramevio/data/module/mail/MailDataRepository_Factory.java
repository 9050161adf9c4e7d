package cn.dramevio.data.module.mail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailDataRepository_Factory implements Factory<MailDataRepository> {
  private final Provider<Context> contextProvider;

  public MailDataRepository_Factory(Provider<Context> contextProvider) {
    // The check only runs when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MailDataRepository get() {
    return new MailDataRepository(contextProvider.get());
  }

  public static Factory<MailDataRepository> create(Provider<Context> contextProvider) {
    return new MailDataRepository_Factory(contextProvider);
  }
}
