/*
 * Adapts ForReleaseModule.provideUpdateUtils to Dagger's Factory interface. Each get calls the
 * module method again and throws NullPointerException if it returns null. Nothing is cached here;
 * DaggerGraph wraps this factory in a ScopedProvider to share a single instance.
 */
package cn.dramevio.boss.injections;

import cn.dramevio.boss.utils.UpdateUtils;

import dagger.internal.Factory;

public final class ForReleaseModule_ProvideUpdateUtilsFactory implements Factory<UpdateUtils>  {
  private final ForReleaseModule module;

  public ForReleaseModule_ProvideUpdateUtilsFactory(ForReleaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UpdateUtils get() {
    UpdateUtils provided = module.provideUpdateUtils();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdateUtils> create(ForReleaseModule module) {
    return new ForReleaseModule_ProvideUpdateUtilsFactory(module);
  }
}
