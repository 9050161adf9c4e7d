/*
 * Turns the module's PostExecutionThread binding into a Factory. get() first takes a UIThread from
 * the injected provider, passes it to the module and rejects a null answer. Whether that UIThread
 * is shared depends on the provider handed in.
 */
package cn.dramevio.boss.injections;

import cn.dramevio.boss.UIThread;
import cn.dramevio.domain.executor.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Asks the module for its PostExecutionThread with the one that the provider gives; get() repeats the call every time.
 */
public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread>  {
  private final ApplicationModule module;
  private final Provider<UIThread> uIThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uIThreadProvider) {
    assert module != null;
    this.module = module;
    assert uIThreadProvider != null;
    this.uIThreadProvider = uIThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The provider is asked before the module, so an exception from the provider is thrown here
    // and the module is never called.
    PostExecutionThread provided = module.providePostExecutionThread(uIThreadProvider.get());
    // The module returns its argument unchanged, so this fires exactly when the provider gave
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module, Provider<UIThread> uIThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uIThreadProvider);
  }
}
