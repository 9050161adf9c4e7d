package cn.dramevio.boss;

import dagger.internal.Factory;

/**
 * Stateless enum singleton factory whose get builds a new UIThread on every call.
 */
public enum UIThread_Factory implements Factory<UIThread> {
  INSTANCE;

  @Override
  public UIThread get() {  
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }
}
